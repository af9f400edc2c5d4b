package xh

import android.os.Parcel

/** The service proxy of that client (R8 copy): [c] obtains a request parcel, [e] transacts it with a code. */
interface p_2 {
    fun c(): Parcel

    fun e(code: Int, parcel: Parcel)
}
