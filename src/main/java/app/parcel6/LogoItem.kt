package app.parcel6

import android.os.Parcelable

/** Something shown with a merchant or organisation logo. */
interface LogoItem : Parcelable {
    /** The address of the logo image; null when the item has none. */
    val logoUrl: String?
}
