package Ro

/** R8 name of okhttp3.ResponseBody (Ro = okhttp3). */
typealias O_2 = okhttp3.ResponseBody
