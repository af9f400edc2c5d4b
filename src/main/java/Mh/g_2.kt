package Mh

/** R8 name of Play services' Task. */
typealias g_2 = com.google.android.gms.tasks.Task<Any?>
