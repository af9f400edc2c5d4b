package app.parcel4

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList

/** What the move-funds bottom sheet shows for one kind of account: its rows, in display order. */
interface MoveFundsInput : Parcelable {
    val items: ImmutableList<Any?>
}
