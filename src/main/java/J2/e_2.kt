package J2

/** R8 name of Play services' ListenerHolder (the callback a binder call reports to). */
typealias e_2 = com.google.android.gms.common.api.internal.ListenerHolder<Any?>
