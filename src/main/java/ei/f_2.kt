package ei

import android.os.Parcelable

/**
 * The nested saved state that hi.f_2 carries (a library class copied by R8 under this name; which
 * library it is, is not known). ParcelFactory kind 6 reads it back with readParcelable.
 */
interface f_2 : Parcelable
