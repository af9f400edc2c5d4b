package app.parcel4

import android.os.Parcelable

/** The option the user picked on the move-funds bottom sheet. */
interface MoveFundsOutput : Parcelable
