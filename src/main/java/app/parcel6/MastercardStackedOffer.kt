/*
 * Holds a discount percent and optional terms, and writes them to a Parcel as the double, then an
 * int flag for the terms, then the terms' own fields. ParcelableCreator reads them back in that
 * same order.
 */
package app.parcel6

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.rewards.StackedOffer
import com.alleria.models.api.rewards.StackedOfferTerms

/**
 * A Mastercard stacked offer with its discount percent and optional terms.
 */
data class MastercardStackedOffer(
  val discountPercent: Double,
  override val stackedOfferTerms: StackedOfferTerms?,
) : StackedOffer() {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeDouble(discountPercent)
    val terms = stackedOfferTerms
    if (terms == null) {
      dest.writeInt(0)
      return
    }
    // A 1 tells the reader that terms follow. A 0, written above, ends the record with null terms.
    dest.writeInt(1)
    terms.writeToParcel(dest, flags)
  }

  override fun toString(): String =
    "MastercardStackedOffer(discountPercent=$discountPercent, terms=$stackedOfferTerms)"

  companion object {
    /**
     * Index 2 only ever builds MastercardStackedOffer.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MastercardStackedOffer> =
      ParcelableCreator(2)
  }
}
