package app.parcel6

import android.os.Parcelable

/** Something shown with a merchant or organisation logo. */
interface LogoItem : Parcelable
