package Mh

/** R8 name of Play services' TaskCompletionSource. */
typealias h_2 = com.google.android.gms.tasks.TaskCompletionSource<Any?>
