package app.parcel6

import android.os.Parcelable

/**
 * An offer shown in the rewards lists and map: its merchant name, program, discount text, logo and
 * the icon drawn when there is no logo.
 */
interface ItemModel : Parcelable {
    fun name(): String

    val programType: DetailsKind

    val discountText: String?

    val logoUrl: String?

    val iconResId: Int
}
