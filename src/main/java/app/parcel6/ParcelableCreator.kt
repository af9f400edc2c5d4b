/*
 * Rebuilds parcelled model objects of many unrelated types from a single creator class. Each
 * instance is fixed to an integer index, and both createFromParcel and newArray switch on that
 * index to choose the type. Parcel has no field names, so every branch must read fields in exactly
 * the order and encoding its writer used. Optional values sit behind an int flag, where 0 means
 * null. Nested values are read through other creators or readParcelable, and these advance the
 * same parcel position.
 */
package app.parcel6

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import app.messaging.TextSource
import app.parcel8.CardOrderOption

import app.ui.style.GenericSimpleStyle
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.profile.Address
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.models.api.rewards.RewardsOperatingHours
import com.alleria.models.api.rewards.StackedOffer
import com.alleria.models.api.rewards.StackedOfferTerms
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.onboarding.locations.api.milero.MileRoCoordinatorOutput
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorInput
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorStateHolder
import com.alleria.support.impl.model.LocalTimeRange
import com.alleria.support.impl.model.Schedule
import com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.util.Locale

/**
 * The index is the only state and the only selector. It must match T, because both casts at the
 * end are unchecked. An index outside 0 to 28 falls through to the last branch of each switch.
 */
class ParcelableCreator<T>(val index: Int) : Parcelable.Creator<T> {

  /**
   * Reads one record from the parcel's current position and leaves the position just after it, so
   * records can be read back to back. A null string under !! throws NullPointerException, and an
   * unknown enum name makes valueOf throw IllegalArgumentException. A serialized value of another
   * type fails its cast with ClassCastException.
   */
  private fun createAny(source: Parcel): Any {
    return when (index) {
      0 -> {
        FeaturedOffer(
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!
        )
      }
      1 -> {
        // Optional fields use the flag pattern. One int is read first: 0 gives null and reads
        // nothing more, and anything else means the value follows. For example, the ints 1 then 42
        // give 42 for the optional Int argument. The last argument has no !!, so a null
        // StackedOffer is accepted, and its concrete class is resolved through InStoreOffer's
        // class loader.
        InStoreOffer(
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
          source.readDouble(),
          source.readDouble(),
          source.readSerializable() as LocalDate,
          if (source.readInt() == 0) null else RewardsOperatingHours.CREATOR.createFromParcel(source),
          source.readString()!!,
          if (source.readInt() == 0) null else source.readDouble(),
          if (source.readInt() == 0) null else source.readInt(),
          source.readString()!!,
          DetailsKind.valueOf(source.readString()!!),
          OfferLink.valueOf(source.readString()!!),
          if (source.readInt() == 0) null else OfferCategory.valueOf(source.readString()!!),
          source.readInt() != 0,
          source.readParcelable<StackedOffer>(InStoreOffer::class.java.classLoader)
        )
      }
      // Matches MastercardStackedOffer.writeToParcel field for field. A parcel holding the double
      // 15.0 and then the int 0 yields an offer of 15.0 with null terms, and nothing more is read.
      2 -> {
        MastercardStackedOffer(
          source.readDouble(),
          if (source.readInt() == 0) null else parcelableCreator<StackedOfferTerms>().createFromParcel(source)
        )
      }
      3 -> {
        // The optional Double and the optional Int each carry their own flag, so two flags can
        // appear in a row when both are null.
        OnlineOffer(
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readSerializable() as LocalDate,
          if (source.readInt() == 0) null else source.readDouble(),
          if (source.readInt() == 0) null else source.readInt(),
          source.readString()!!,
          DetailsKind.valueOf(source.readString()!!),
          source.readString()!!
        )
      }
      4 -> {
        // The optional status is stored as a flag followed by the enum's name, not its ordinal.
        Reward(
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          if (source.readInt() == 0) null else RewardStatus.valueOf(source.readString()!!),
          source.readInt(),
          source.readInt(),
          if (source.readInt() == 0) null else source.readDouble(),
          source.readString()!!
        )
      }
      5 -> {
        // The list is prefixed with a count, and then that many Reward records are read
        // consecutively. A count of 2 reads two records, and 0 yields an empty list. A negative
        // count makes the ArrayList constructor throw IllegalArgumentException.
        RewardsHistoryDetailedItem(
          source.readSerializable() as YearMonth,
          RewardsHistoryType.valueOf(source.readString()!!),
          source.readInt(),
          source.readSerializable() as LocalDate,
          source.readInt().let { count ->
            ArrayList<Reward>(count).apply {
              repeat(count) { add(Reward.CREATOR.createFromParcel(source)) }
            }
          }
        )
      }
      6 -> {
        RewardsOperatingHours(
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!
        )
      }
      7 -> {
        // Both fields are required. The TextSource class stored in the parcel is looked up through
        // StackedOfferTerms' class loader.
        StackedOfferTerms(
          source.readParcelable<TextSource>(StackedOfferTerms::class.java.classLoader)!!,
          source.readString()!!
        )
      }
      8 -> {
        ContactSupportCoordinatorInput(
          source.readString()!!,
          source.readString()!!,
          source.readInt() != 0
        )
      }
      9 -> {
        // The nested OrganizationSettings is required. A null written in its place throws here
        // rather than leaving a holder with a missing value.
        ContactSupportCoordinatorStateHolder(
          source.readString()!!,
          source.readString()!!,
          source.readInt() != 0,
          source.readParcelable<OrganizationSettings>(ContactSupportCoordinatorStateHolder::class.java.classLoader)!!
        )
      }
      10 -> {
        // Reads one int and ignores its value, so the position moves past it before the single
        // object instance is returned. Without this read, every later read on the same parcel
        // would be shifted.
        source.readInt()
        CardOrderSelectionOutput.CloseClicked
      }
      11 -> {
        CardOrderSelectionOutput.Continue(
          CardOrderOption.valueOf(source.readString()!!)
        )
      }
      12 -> {
        KycPrecursorInput(
          source.readInt() != 0
        )
      }
      13 -> {
        // Same discarded int as index 10, before returning the object instance.
        source.readInt()
        KycPrecursorOutput.CloseClicked
      }
      14 -> {
        source.readInt()
        KycPrecursorOutput.ContinueClicked
      }
      15 -> {
        // The view state comes first through readParcelable and the style follows as an enum name,
        // so swapping them would break decoding.
        KycStatusInput(
          source.readParcelable<KycStatusViewState>(KycStatusInput::class.java.classLoader)!!,
          GenericSimpleStyle.valueOf(source.readString()!!)
        )
      }
      16 -> {
        // Indexes 16, 17 and 18 share one layout, a single required view state, and differ only in
        // which wrapper they build.
        KycStatusOutput.CloseClicked(
          source.readParcelable<KycStatusViewState>(KycStatusOutput.CloseClicked::class.java.classLoader)!!
        )
      }
      17 -> {
        KycStatusOutput.ContinueClicked(
          source.readParcelable<KycStatusViewState>(KycStatusOutput.ContinueClicked::class.java.classLoader)!!
        )
      }
      18 -> {
        KycStatusOutput.TertiaryClicked(
          source.readParcelable<KycStatusViewState>(KycStatusOutput.TertiaryClicked::class.java.classLoader)!!
        )
      }
      19 -> {
        // Reads three plain ints, two flagged optional ints, one plain int and two booleans stored
        // as ints. For example, a flag of 1 followed by 7 gives 7 for the first optional int.
        KycStatusViewState.AdditionalInfo(
          source.readInt(),
          source.readInt(),
          source.readInt(),
          if (source.readInt() == 0) null else source.readInt(),
          if (source.readInt() == 0) null else source.readInt(),
          source.readInt(),
          source.readInt() != 0,
          source.readInt() != 0
        )
      }
      20 -> {
        // In the parcel the flag comes before the text, as in the constructor.
        val values = IntArray(5) { source.readInt() }
        val flag = source.readInt() != 0
        KycStatusViewState.Failed(
          values[0],
          values[1],
          values[2],
          values[3],
          values[4],
          flag,
          source.readString()!!
        )
      }
      21 -> {
        // Booleans are decoded as any nonzero int meaning true, so a stored 2 reads as true just
        // like 1.
        KycStatusViewState.NeedsReview(
          source.readInt(),
          source.readInt(),
          source.readInt(),
          source.readInt(),
          source.readInt() != 0,
          source.readInt() != 0,
          source.readString()!!,
          source.readString()!!
        )
      }
      22 -> {
        KycStatusViewState.StillProcessing(
          source.readInt(),
          source.readInt(),
          source.readInt(),
          source.readInt(),
          source.readInt() != 0,
          source.readInt() != 0
        )
      }
      23 -> {
        // The same four ints and two booleans as StillProcessing, followed by four required
        // strings.
        KycStatusViewState.UnderAge(
          source.readInt(),
          source.readInt(),
          source.readInt(),
          source.readInt(),
          source.readInt() != 0,
          source.readInt() != 0,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readString()!!
        )
      }
      24 -> {
        // The doubles are interleaved with strings, so reading them out of sequence would misread
        // the bytes rather than fail cleanly.
        SearchLocation(
          source.readString()!!,
          source.readString()!!,
          source.readDouble(),
          source.readString()!!,
          source.readDouble(),
          source.readString()!!,
          source.readString()!!,
          source.readString()!!
        )
      }
      25 -> {
        source.readInt()
        MileRoCoordinatorOutput.Canceled
      }
      26 -> {
        MileRoCoordinatorOutput.Success(
          source.readString()!!
        )
      }
      27 -> {
        // Two LocalTime values, each stored through Java serialization in the parcel.
        LocalTimeRange(
          source.readSerializable() as LocalTime,
          source.readSerializable() as LocalTime
        )
      }
      28 -> {
        // Two serialized ZoneIds and a Locale come first, then seven optional ranges, each with
        // its own flag. For example, flags 1,0,0,0,0,0,1 build the first and last ranges, leave
        // five null and read two range records in total.
        Schedule(
          source.readSerializable() as ZoneId,
          source.readSerializable() as ZoneId,
          source.readSerializable() as Locale,
          if (source.readInt() == 0) null else parcelableCreator<LocalTimeRange>().createFromParcel(source),
          if (source.readInt() == 0) null else parcelableCreator<LocalTimeRange>().createFromParcel(source),
          if (source.readInt() == 0) null else parcelableCreator<LocalTimeRange>().createFromParcel(source),
          if (source.readInt() == 0) null else parcelableCreator<LocalTimeRange>().createFromParcel(source),
          if (source.readInt() == 0) null else parcelableCreator<LocalTimeRange>().createFromParcel(source),
          if (source.readInt() == 0) null else parcelableCreator<LocalTimeRange>().createFromParcel(source),
          if (source.readInt() == 0) null else parcelableCreator<LocalTimeRange>().createFromParcel(source)
        )
      }
      else -> {
        // Any index outside 0 to 28, negative ones included, lands here. One int is skipped and
        // the object instance is returned.
        source.readInt()
        WalletRequirementsCoordinatorOutput.Success
      }
    }
  }

  /**
   * Allocates a null-filled array whose runtime component type follows the index, so the unchecked
   * cast in newArray yields a real array of that type. A size of 0 gives an empty array, and a
   * negative size throws NegativeArraySizeException.
   */
  private fun newArrayAny(size: Int): Array<out Any?> {
    return when (index) {
      0 -> arrayOfNulls<FeaturedOffer>(size)
      1 -> arrayOfNulls<InStoreOffer>(size)
      2 -> arrayOfNulls<MastercardStackedOffer>(size)
      3 -> arrayOfNulls<OnlineOffer>(size)
      4 -> arrayOfNulls<Reward>(size)
      5 -> arrayOfNulls<RewardsHistoryDetailedItem>(size)
      6 -> arrayOfNulls<RewardsOperatingHours>(size)
      7 -> arrayOfNulls<StackedOfferTerms>(size)
      8 -> arrayOfNulls<ContactSupportCoordinatorInput>(size)
      9 -> arrayOfNulls<ContactSupportCoordinatorStateHolder>(size)
      10 -> arrayOfNulls<CardOrderSelectionOutput.CloseClicked>(size)
      11 -> arrayOfNulls<CardOrderSelectionOutput.Continue>(size)
      12 -> arrayOfNulls<KycPrecursorInput>(size)
      13 -> arrayOfNulls<KycPrecursorOutput.CloseClicked>(size)
      14 -> arrayOfNulls<KycPrecursorOutput.ContinueClicked>(size)
      15 -> arrayOfNulls<KycStatusInput>(size)
      16 -> arrayOfNulls<KycStatusOutput.CloseClicked>(size)
      17 -> arrayOfNulls<KycStatusOutput.ContinueClicked>(size)
      18 -> arrayOfNulls<KycStatusOutput.TertiaryClicked>(size)
      19 -> arrayOfNulls<KycStatusViewState.AdditionalInfo>(size)
      20 -> arrayOfNulls<KycStatusViewState.Failed>(size)
      21 -> arrayOfNulls<KycStatusViewState.NeedsReview>(size)
      22 -> arrayOfNulls<KycStatusViewState.StillProcessing>(size)
      23 -> arrayOfNulls<KycStatusViewState.UnderAge>(size)
      24 -> arrayOfNulls<SearchLocation>(size)
      25 -> arrayOfNulls<MileRoCoordinatorOutput.Canceled>(size)
      26 -> arrayOfNulls<MileRoCoordinatorOutput.Success>(size)
      27 -> arrayOfNulls<LocalTimeRange>(size)
      28 -> arrayOfNulls<Schedule>(size)
      else -> arrayOfNulls<WalletRequirementsCoordinatorOutput.Success>(size)
    }
  }

    /** The [createAny] result as the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = createAny(source) as T

    /** The [newArrayAny] result as an array of the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = newArrayAny(size) as Array<T?>
}
