package app.banner2

import com.google.android.gms.internal.measurement.J1_2

/**
 * One connection banner: its click listener, what it shows, and its state listener. Built from a
 * [J1_2] builder (kind 14), as CoordinatorStateReducer does; the listeners' types are not given by any caller.
 */
class ConnectionBannerItem(
    val clickListener: Any?,
    val state: ConnectionBannerState,
    val stateListener: Any?,
) {
    constructor(builder: J1_2) : this(builder.c, builder.d as ConnectionBannerState, builder.b)
}
