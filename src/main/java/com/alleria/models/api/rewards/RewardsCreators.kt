/*
 * Reads each rewards model back from a Parcel, with one creator object per type, consuming values
 * in exactly the order that type's writeToParcel writes them. Arguments are passed by position, so
 * any change to a writer's order or field count must be mirrored here. Nullable nested values and
 * numbers are preceded by an int flag where 0 means null, enums travel as their name, and dates
 * travel as serialized objects. RewardsHistoryDetailedItemCreator reuses RewardCreator for its
 * list, and InStoreOfferCreator reuses RewardsOperatingHoursCreator.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.DetailsKind
import app.parcel6.OfferCategory
import app.parcel6.OfferLink
import app.parcel6.RewardStatus
import app.parcel6.RewardsHistoryType
import com.alleria.models.api.profile.Address
import java.time.LocalDate
import java.time.YearMonth
import java.util.ArrayList

/*
 * The CREATORs of the rewards models, one per type. Each reads what the type's writeToParcel
 * writes (the shared app.parcel6.ParcelableCreator kind it replaces is given), so the models no
 * longer depend on the screens that shared creator also builds.
 */

/** FeaturedOffer (as app.parcel6.ParcelableCreator kind 0). */
object FeaturedOfferCreator : Parcelable.Creator<FeaturedOffer> {
    /**
     * Each readString()!! marks a field that must not be null; a null in that position throws
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): FeaturedOffer = FeaturedOffer(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun newArray(size: Int): Array<FeaturedOffer?> = arrayOfNulls(size)
}

/** InStoreOffer (as app.parcel6.ParcelableCreator kind 1). */
object InStoreOfferCreator : Parcelable.Creator<InStoreOffer> {
    /**
     * Address and operating hours are read inline after their flag: a flag of 0 reads nothing more
     * and gives null, while 1 hands the following bytes to the creator. An unknown enum name makes
     * valueOf throw IllegalArgumentException. The last value uses readParcelable, which expects a
     * class name before the StackedOffer body, unlike the inline bodies.
     */
    override fun createFromParcel(parcel: Parcel): InStoreOffer = InStoreOffer(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readSerializable() as LocalDate?,
        if (parcel.readInt() == 0) null else RewardsOperatingHoursCreator.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        DetailsKind.valueOf(parcel.readString()!!),
        OfferLink.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else OfferCategory.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readParcelable<StackedOffer>(InStoreOffer::class.java.classLoader)
    )

    override fun newArray(size: Int): Array<InStoreOffer?> = arrayOfNulls(size)
}

/** OnlineOffer (as app.parcel6.ParcelableCreator kind 3). */
object OnlineOfferCreator : Parcelable.Creator<OnlineOffer> {
    /**
     * The same flag and enum rules as InStoreOffer apply here, without the address, hours or
     * category fields.
     */
    override fun createFromParcel(parcel: Parcel): OnlineOffer = OnlineOffer(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as LocalDate?,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        DetailsKind.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun newArray(size: Int): Array<OnlineOffer?> = arrayOfNulls(size)
}

/** Reward (as app.parcel6.ParcelableCreator kind 4). */
object RewardCreator : Parcelable.Creator<Reward> {
    /**
     * The status is read by name behind a flag, while the two plain ints after it are always
     * present.
     */
    override fun createFromParcel(parcel: Parcel): Reward = Reward(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RewardStatus.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<Reward?> = arrayOfNulls(size)
}

/** RewardsHistoryDetailedItem (as app.parcel6.ParcelableCreator kind 5): the rewards are a count, then that many bodies. */
object RewardsHistoryDetailedItemCreator : Parcelable.Creator<RewardsHistoryDetailedItem> {
    /**
     * The YearMonth cast has no null branch, unlike the LocalDate. The rewards come as a count
     * followed by that many Reward bodies read by RewardCreator, so a count of 2 consumes two
     * bodies and a count of 0 gives an empty list.
     */
    override fun createFromParcel(parcel: Parcel): RewardsHistoryDetailedItem = RewardsHistoryDetailedItem(
        parcel.readSerializable() as YearMonth,
        RewardsHistoryType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readSerializable() as LocalDate?,
        parcel.readInt().let { count ->
            ArrayList<Reward>(count).apply {
                repeat(count) { add(RewardCreator.createFromParcel(parcel)) }
            }
        }
    )

    override fun newArray(size: Int): Array<RewardsHistoryDetailedItem?> = arrayOfNulls(size)
}

/** RewardsOperatingHours (as app.parcel6.ParcelableCreator kind 6). */
object RewardsOperatingHoursCreator : Parcelable.Creator<RewardsOperatingHours> {
    override fun createFromParcel(parcel: Parcel): RewardsOperatingHours = RewardsOperatingHours(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns a typed array of nulls, as Parcelable.Creator requires when arrays of this type are
     * read from a Parcel.
     */
    override fun newArray(size: Int): Array<RewardsOperatingHours?> = arrayOfNulls(size)
}
