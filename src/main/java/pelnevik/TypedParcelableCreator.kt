/*
 * Turns parcel data back into one of many app types, chosen by the kind number the creator was
 * built with. createFromParcel reads each type's fields in the exact order and width its
 * constructor expects. It uses presence ints for nullable values and readList for counted lists.
 * Cases 18 to 20 instead loop over tagged fields through ParcelReader until an end position is
 * reached. newArray returns an empty typed array for the same kind. Both methods branch on
 * identical kind values, so one creator instance produces objects of a single type.
 */
package pelnevik

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheKey
import app.onboarding.persona.PayoutParcelable
import app.onboarding.persona.PersonaFlowMode
import app.parcel6.ItemModel
import parcels.ParcelReader
import androidx.fragment.app.L0_2
import com.alleria.account.core.impl.coordinator.AccountCoordinatorStateHolder
import com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorStateHolder
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.persona.PersonaStateHolder
import com.alleria.rewards.impl.landing.RewardsLandingOutput
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.rewards.impl.map.RewardsMapInput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import com.alleria.wallet.card.api.shared.landing.CardLandingInput
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersInput
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.LinkedHashMap
import savedstate.ParcelValue
import com.google.android.gms.common.ConnectionResult as Payload
import models.SearchFilter
import com.google.android.gms.common.Feature as SearchItem
import values.ParcelableInteger
import advancecoordinator.AdvancePromptType as AtmScreenState
import com.alleria.models.api.profile.ThemeSetting as AppearanceMode

/**
 * Kinds 0 to 28 each map to one type, and any other value, negative ones included, falls through
 * to RewardsMapInput in both methods. Adding a type therefore needs a branch with the same number
 * in each when.
 */
class TypedParcelableCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                // The int read here is discarded, and consuming it keeps the parcel position
                // aligned for whatever follows. Each such case returns the existing object instead
                // of building a new one.
                parcel.readInt()
                return CardOrderConfirmationOutput.CloseClicked
            }
            1 -> {
                parcel.readInt()
                return CardOrderConfirmationOutput.Submit
            }
            // value is assigned twice, so what remains is the next string read from the parcel,
            // which may be null.
            2 -> return ParcelValue(parcel).apply { value = "false"; value = parcel.readString() }
            // A leading int acts as a presence flag. 0 yields a null appearance mode, and any
            // other value means an enum name follows. valueOf throws IllegalArgumentException for
            // a name it does not know.
            3 -> return AccountCoordinatorStateHolder(
                if (parcel.readInt() == 0) null else AppearanceMode.valueOf(parcel.readString()!!)
            )
            // Six reads in constructor order: int, double, string, enum name, an int turned into a
            // boolean (non-zero is true), then a final string. Swapping any two would misread
            // every later field.
            4 -> return PayAdvanceCoordinatorStateHolder(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                AtmScreenState.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
            5 -> {
                parcel.readInt()
                return RewardsLandingOutput.BackClicked
            }
            // The list comes first, as a count and its entries read by readList with the click
            // class as owner, followed by the required camera position.
            6 -> return RewardsLandingOutput.MapFullScreenClicked(
                readList(
                    RewardsLandingOutput.MapFullScreenClicked::class.java,
                    parcel
                ),
                parcel.readParcelable<CameraPosition>(RewardsLandingOutput.MapFullScreenClicked::class.java.classLoader)!!
            )
            // Both parcelables are asserted non-null, so a null item or location throws
            // NullPointerException.
            7 -> return RewardsLandingOutput.OfferItemClicked(
                parcel.readParcelable<ItemModel>(RewardsLandingOutput.OfferItemClicked::class.java.classLoader)!!,
                parcel.readParcelable<LatLng>(RewardsLandingOutput.OfferItemClicked::class.java.classLoader)!!
            )
            8 -> return RewardsLandingOutput.ViewAllExclusiveOffersClicked(
                readList(
                    RewardsLandingOutput.ViewAllExclusiveOffersClicked::class.java,
                    parcel
                )
            )
            9 -> return RewardsLandingOutput.ViewAllNearbyOffersClicked(
                readList(
                    RewardsLandingOutput.ViewAllNearbyOffersClicked::class.java,
                    parcel
                ),
                parcel.readParcelable<LatLng>(RewardsLandingOutput.ViewAllNearbyOffersClicked::class.java.classLoader)!!
            )
            10 -> return RewardsLandingOutput.ViewAllOnlineOffersClicked(
                readList(
                    RewardsLandingOutput.ViewAllOnlineOffersClicked::class.java,
                    parcel
                )
            )
            11 -> {
                parcel.readInt()
                return RewardsLandingOutput.ViewEarnedRewardsClicked
            }
            // After a string, a boolean int and a location come four optional lists, each behind
            // its own flag int. For example, a flag of 0 gives null without reading a count, while
            // 1 is followed by a count and that many entries.
            12 -> return RewardsLandingStateHolder(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable<LatLng>(RewardsLandingStateHolder::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else readList(RewardsLandingStateHolder::class.java, parcel),
                if (parcel.readInt() == 0) null else readList(RewardsLandingStateHolder::class.java, parcel),
                if (parcel.readInt() == 0) null else readList(RewardsLandingStateHolder::class.java, parcel),
                if (parcel.readInt() == 0) null else readList(RewardsLandingStateHolder::class.java, parcel)
            )
            // Each boolean is stored as an int where only 0 reads as false, so the ints 0 then 5
            // give false, true.
            13 -> return CardLandingInput(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
            14 -> {
                parcel.readInt()
                return CardLandingOutput.ButtonClicked
            }
            15 -> {
                parcel.readInt()
                return CardLandingOutput.CloseClicked
            }
            // The Ach is read before the BankPartner, and both are required, so a null throws
            // NullPointerException.
            16 -> return AccountNumbersInput(
                parcel.readParcelable<Ach>(AccountNumbersInput::class.java.classLoader)!!,
                parcel.readParcelable<BankPartner>(AccountNumbersInput::class.java.classLoader)!!
            )
            17 -> {
                parcel.readInt()
                return AccountNumbersOutput.CloseClicked
            }
            18 -> {
                // The value returned by readHeader marks where this object's data ends. The loop
                // below reads tagged fields until dataPosition reaches it.
                val objectEnd = ParcelReader.readHeader(parcel)
                var statusCode = 0
                var resolution = 0
                var statusMessage: String? = null
                var pendingIntent: PendingIntent? = null

                // Fields may arrive in any order or be absent. Each known id sets its own
                // variable, ids other than 1 to 4 go to skipUnknownField, and a missing field
                // keeps its default of 0 or null.
                while (parcel.dataPosition() < objectEnd) {
                    val header = parcel.readInt()

                    // The field id sits in the low 16 bits of the header
                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> {
                            statusCode =
                                    ParcelReader.readInt(header, parcel)
                        }
                        '\u0002' -> {
                            resolution =
                                    ParcelReader.readInt(header, parcel)
                        }
                        '\u0003' -> {
                            pendingIntent =
                                    ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR)
                        }
                        '\u0004' -> {
                            statusMessage =
                                    ParcelReader.readString(
                                        header,
                                        parcel
                                    )
                        }
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }
                // finishObject receives the same end position that bounded the loop. The
                // constructor then gets the values of fields 2, 3 and 4, in that order.
                ParcelReader.finishObject(
                    objectEnd,
                    parcel
                )
                // Field 1 is the version code, which the public constructor sets itself (always 1);
                // field 2 is the status code.
                return Payload(
                    resolution,
                    pendingIntent,
                    statusMessage
                )
            }
            19 -> {
                // Same tagged layout, with ids 1 to 3. timeRangeStart starts at -1 and rateFactor
                // at 0, so an absent field passes those values on.
                val objectEnd = ParcelReader.readHeader(parcel)
                var name: String? = null
                var timeRangeStart: Long = -1
                var rateFactor = 0

                while (parcel.dataPosition() < objectEnd) {
                    val header = parcel.readInt()

                    when ((header and 0xFFFF).toChar()) {
                        '\u0001' -> {
                            name =
                                    ParcelReader.readString(header, parcel)
                        }
                        '\u0002' -> {
                            rateFactor =
                                    ParcelReader.readInt(header, parcel)
                        }
                        '\u0003' -> {
                            timeRangeStart =
                                    ParcelReader.readLong(header, parcel)
                        }
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                // name is asserted non-null in the call below, so a parcel with no field 1 throws
                // NullPointerException.
                ParcelReader.finishObject(objectEnd, parcel)

                // The constructor takes the fields in id order: name, the int, then the long.
                return SearchItem(
                    name!!,
                    rateFactor,
                    timeRangeStart
                )
            }
            20 -> {
                // timeRangeStartIndex holds the end position from readHeader and only bounds the
                // loop; it is not a field value.
                val timeRangeStartIndex = ParcelReader.readHeader(parcel)
                var name: String? = null
                var num = 0
                var rateFactor = 0
                var isAvailable = false
                var offerId: Long = -1

                // Ids 1 to 5 map to isAvailable, name, rateFactor, num and offerId. Unlike case
                // 19, a missing name stays null and is passed on as null, and offerId defaults to
                // -1.
                while (parcel.dataPosition() < timeRangeStartIndex) {
                    val readInt: Int = parcel.readInt()

                    when ((readInt and 0xFFFF).toChar()) {
                        '\u0001' -> {
                            isAvailable =
                                    ParcelReader.readBoolean(readInt, parcel)
                        }
                        '\u0002' -> {
                            name =
                                    ParcelReader.readString(readInt, parcel)
                        }
                        '\u0003' -> {
                            rateFactor =
                                    ParcelReader.readInt(readInt, parcel)
                        }
                        '\u0004' -> {
                            num =
                                    ParcelReader.readInt(readInt, parcel)
                        }
                        '\u0005' -> {
                            offerId =
                                    ParcelReader.readLong(readInt, parcel)
                        }
                        else -> ParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                ParcelReader.finishObject(
                    timeRangeStartIndex,
                    parcel
                )

                // Arguments follow the field ids 1 to 5 in order.
                return SearchFilter(
                    isAvailable,
                    name,
                    rateFactor,
                    num,
                    offerId
                )
            }
            21 -> {
                // Whatever the constructor set is replaced by the result of readValue. A null
                // entry leaves value null, and a non-Int object makes the cast throw
                // ClassCastException.
                val parcelableInteger = ParcelableInteger(parcel)
                parcelableInteger.value =
                    parcel.readValue(ParcelableInteger::class.java.classLoader) as Int?
                return parcelableInteger
            }
            22 -> {
                val key = parcel.readString()!!
                // The layout is a key string, an entry count, then that many pairs of key and
                // value strings, each read with !!. A negative count makes the LinkedHashMap
                // constructor throw IllegalArgumentException.
                val size = parcel.readInt()
                return CacheKey(
                    key,
                    LinkedHashMap<String, String>(size).apply {
                        // Pairs keep their parcel order in the LinkedHashMap. A repeated key
                        // overwrites, so size 2 with pairs (a,1) and (a,2) yields the single entry
                        // a=2.
                        repeat(size) {
                            this[parcel.readString()!!] = parcel.readString()!!
                        }
                    }
                )
            }
            23 -> {
                // The mode name is read before the three boolean ints and the nullable string,
                // matching the constructor's argument order.
                val viewMode = PersonaFlowMode.valueOf(parcel.readString()!!)
                return PersonaFlowType.Onboarding(
                    viewMode,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }
            24 -> {
                val personaFlowMode = PersonaFlowMode.valueOf(parcel.readString()!!)
                return PersonaFlowType.Upgrade(personaFlowMode)
            }
            25 -> {
                // The flow type is read as a nested parcelable with this class's loader and
                // asserted non-null.
                return PersonaInput(parcel.readParcelable<PersonaFlowType>(PersonaInput::class.java.classLoader)!!)
            }
            26 -> {
                parcel.readInt()
                return PersonaOutput.Canceled
            }
            27 -> {
                // The string may be null and is passed through unchecked, as in kind 28.
                return PersonaOutput.Finished(parcel.readString())
            }
            28 -> {
                return PersonaStateHolder(parcel.readString())
            }
            else -> {
                // Reached for every kind outside 0 to 28, and it requires a non-null camera
                // position.
                return RewardsMapInput(parcel.readParcelable<CameraPosition>(RewardsMapInput::class.java.classLoader)!!)
            }
        }
    }

    // Reads a count followed by that many entries; L0_2.f fills one entry and returns the next index.
    private fun <T> readList(owner: Class<*>, parcel: Parcel): ArrayList<T> {
        // A count of 0 skips the loop and returns an empty list. A negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        val count = parcel.readInt()
        val list = ArrayList<T>(count)
        var index = 0
        // The loop stops only when index equals count exactly, so each call must return an index
        // that eventually lands on count.
        while (index != count) {
            index = L0_2.f(owner, parcel, list, index, 1)
        }
        return list
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Each array's runtime element type is the concrete class for that kind. The unchecked
        // cast to Array<Any?> compiles, but storing an object of another type in it throws
        // ArrayStoreException at runtime.
        when (this.kind) {
            0 -> return arrayOfNulls<CardOrderConfirmationOutput.CloseClicked>(size) as Array<Any?>
            1 -> return arrayOfNulls<CardOrderConfirmationOutput.Submit>(size) as Array<Any?>
            2 -> return arrayOfNulls<ParcelValue>(size) as Array<Any?>
            3 -> return arrayOfNulls<AccountCoordinatorStateHolder>(size) as Array<Any?>
            4 -> return arrayOfNulls<PayAdvanceCoordinatorStateHolder>(size) as Array<Any?>
            5 -> return arrayOfNulls<RewardsLandingOutput.BackClicked>(size) as Array<Any?>
            6 -> return arrayOfNulls<RewardsLandingOutput.MapFullScreenClicked>(size) as Array<Any?>
            7 -> return arrayOfNulls<RewardsLandingOutput.OfferItemClicked>(size) as Array<Any?>
            8 -> return arrayOfNulls<RewardsLandingOutput.ViewAllExclusiveOffersClicked>(size) as Array<Any?>
            9 -> return arrayOfNulls<RewardsLandingOutput.ViewAllNearbyOffersClicked>(size) as Array<Any?>
            10 -> return arrayOfNulls<RewardsLandingOutput.ViewAllOnlineOffersClicked>(size) as Array<Any?>
            11 -> return arrayOfNulls<RewardsLandingOutput.ViewEarnedRewardsClicked>(size) as Array<Any?>
            12 -> return arrayOfNulls<RewardsLandingStateHolder>(size) as Array<Any?>
            13 -> return arrayOfNulls<CardLandingInput>(size) as Array<Any?>
            14 -> return arrayOfNulls<CardLandingOutput.ButtonClicked>(size) as Array<Any?>
            15 -> return arrayOfNulls<CardLandingOutput.CloseClicked>(size) as Array<Any?>
            16 -> return arrayOfNulls<AccountNumbersInput>(size) as Array<Any?>
            17 -> return arrayOfNulls<AccountNumbersOutput.CloseClicked>(size) as Array<Any?>
            // Payload and SearchItem are the import aliases used in kinds 18 and 19, so these
            // arrays match the objects those cases build.
            18 -> return arrayOfNulls<Payload>(size) as Array<Any?>
            19 -> return arrayOfNulls<SearchItem>(size) as Array<Any?>
            20 -> return arrayOfNulls<SearchFilter>(size) as Array<Any?>
            21 -> return arrayOfNulls<ParcelableInteger>(size) as Array<Any?>
            22 -> return arrayOfNulls<CacheKey>(size) as Array<Any?>
            23 -> return arrayOfNulls<PersonaFlowType.Onboarding>(size) as Array<Any?>
            24 -> return arrayOfNulls<PersonaFlowType.Upgrade>(size) as Array<Any?>
            25 -> return arrayOfNulls<PersonaInput>(size) as Array<Any?>
            26 -> return arrayOfNulls<PersonaOutput.Canceled>(size) as Array<Any?>
            27 -> return arrayOfNulls<PersonaOutput.Finished>(size) as Array<Any?>
            28 -> return arrayOfNulls<PersonaStateHolder>(size) as Array<Any?>
            else -> return arrayOfNulls<RewardsMapInput>(size) as Array<Any?>
        }
    }

}
