package Mh

/** R8 name of Play services' SuccessContinuation. */
typealias f_2<T, R> = com.google.android.gms.tasks.SuccessContinuation<T, R>
