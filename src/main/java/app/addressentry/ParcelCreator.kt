/*
 * Rebuilds many unrelated Parcelable types from one Parcelable.Creator, and the constructor id
 * chooses which type to read. createFromParcel and newArray switch on the same id: ids 0 through
 * 28 name fixed types, and any other id falls back to UpdateAddressCoordinatorInput in both. Each
 * branch reads its fields in a fixed order that must match the order they were written, since a
 * Parcel stores no field names, so one misplaced read shifts every later value. Id 15 reads a
 * record of headed fields instead.
 */
package app.addressentry

import app.parcel.ParcelReader
import app.secondaryaddress.SecondaryAddressResult
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryStateHolder
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchInput
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressInput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressOutput
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorInput
import com.alleria.models.api.sso.SsoValidation
import com.alleria.models.api.sso.SsoValidationAction
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import com.alleria.support.impl.model.Schedule
import com.alleria.support.impl.torredor.TorreDorInput
import com.alleria.support.impl.torredor.TorreDorOutput
import com.alleria.support.impl.torredor.TorreDorStateHolder

/**
 * The id is fixed per instance, so one creator always yields one type. The cast to Target is
 * unchecked, so an id that disagrees with Target fails where the caller uses the result, not here.
 */
class ParcelCreator<Target>(
  private val id: Int,
) : android.os.Parcelable.Creator<Target> {

  @Suppress("UNCHECKED_CAST")
  override fun createFromParcel(parcel: android.os.Parcel): Target = when (id) {
    // Booleans are stored as ints, and any nonzero value reads as true. Each of the five strings
    // may be null.
    0 -> AddressEntryInput(
        prefilledPlaceId = parcel.readString(),
        prefilledAptNumber = parcel.readString(),
        prefilledStreetAddress = parcel.readString(),
        entryPoint = parcel.readString(),
        proxyWorkflow = parcel.readString(),
        shouldHideCloseButton = parcel.readInt() != 0,
        shouldHideSkipButton = parcel.readInt() != 0,
    )
    // Singleton outputs carry no data but still consume one int, which moves the parcel position
    // past the value stored for them.
    1 -> AddressEntryOutput.BackClicked.also { parcel.readInt() }
    2 -> AddressEntryOutput.CloseClicked.also { parcel.readInt() }
    // readParcelable expects a class name before the object's data and uses the given class loader
    // to resolve it, so a null that was written comes back as a null address.
    3 -> AddressEntryOutput.ContinueNormally(
        address = parcel.readParcelable(
            AddressEntryOutput.ContinueNormally::class.java.classLoader
        )
    )
    4 -> AddressEntryOutput.NavigateToAddressConfirmation(
        address = parcel.readParcelable(
            AddressEntryOutput.NavigateToAddressConfirmation::class.java.classLoader
        )
    )
    5 -> AddressEntryOutput.NavigateToPoBoxBlocker.also { parcel.readInt() }
    // The two nested parcelables are read back to back with raltaRel first, so swapping the reads
    // would exchange the two values.
    6 -> AddressEntryOutput.NavigateToRaltaRel(
        raltaRel = parcel.readParcelable(
            AddressEntryOutput.NavigateToRaltaRel::class.java.classLoader
        ),
        originalAddress = parcel.readParcelable(
            AddressEntryOutput.NavigateToRaltaRel::class.java.classLoader
        )
    )
    7 -> AddressEntryStateHolder(
        isContinueButtonEnabled = parcel.readInt() != 0,
        addressVerificationResult = parcel.readParcelable(
            AddressEntryStateHolder::class.java.classLoader
        )
    )
    8 -> LocationPasscodeInput(
        supportNumber = parcel.readString(),
        shouldHideCloseButton = parcel.readInt() != 0,
    )
    9 -> LocationPasscodeOutput.BackClicked.also { parcel.readInt() }
    10 -> LocationPasscodeOutput.CloseClicked.also { parcel.readInt() }
    // passcode is non-null, so reading a null string here throws NullPointerException.
    11 -> LocationPasscodeOutput.PasscodeVerified(
        passcode = parcel.readString()!!
    )
    // Schedule is read inline through its own CREATOR, with no class name in front, and must come
    // before supportNumber. Id 14 reads the same two fields in the same order.
    12 -> TorreDorInput(
        schedule = Schedule.CREATOR.createFromParcel(parcel),
        supportNumber = parcel.readString(),
    )
    13 -> TorreDorOutput.CloseClicked.also { parcel.readInt() }
    14 -> TorreDorStateHolder(
        schedule = Schedule.CREATOR.createFromParcel(parcel),
        supportNumber = parcel.readString(),
    )
    15 -> run {
      // Each field starts with a header whose low 16 bits hold the field id.
      val end = ParcelReader.readPartialHeader(parcel)
      // Each default stays for any field the record lacks, so an empty record yields status 0 and
      // every other value null.
      var status = 0
      var countryCode: String? = null
      var city: String? = null
      var city1: String? = null
      var smartFilters: java.util.ArrayList<app.searchitem.SearchItem>? = null
      var suggestion: app.search.SearchResult? = null
      // The loop stops at the end position taken from the partial header rather than at the
      // parcel's end, so data after this record is left for later reads.
      while (parcel.dataPosition() < end) {
        val header = parcel.readInt()
        // For example, a header whose low 16 bits are 3 fills countryCode whatever its upper bits
        // hold. Ids 2 and 5, and any id past 8, are handed to skipUnknownField.
        when (header.toChar()) {
          '\u0001' ->
            status = ParcelReader.readIntField(header, parcel)
          '\u0003' ->
            countryCode = ParcelReader.readStringField(header, parcel)
          '\u0004' ->
            city = ParcelReader.readStringField(header, parcel)
          '\u0006' ->
            city1 = ParcelReader.readStringField(header, parcel)
          '\u0007' ->
            suggestion = ParcelReader.readParcelableField(
                parcel, header, app.search.SearchResult.CREATOR
            ) as app.search.SearchResult?
          '\u0008' ->
            smartFilters = ParcelReader.readTypedList(parcel, header, app.searchitem.SearchItem.CREATOR)
          else ->
            ParcelReader.skipUnknownField(header, parcel)
        }
      }
      // Receives the same end value that bounded the loop, closing the record opened by
      // readPartialHeader.
      ParcelReader.finishPartialHeader(end, parcel)
      // Arguments follow the constructor's order, not the field ids: smartFilters (id 8) is passed
      // before suggestion (id 7).
      app.search.SearchResult(
          status,
          countryCode,
          city,
          city1,
          smartFilters,
          suggestion
      )
    }
    16 -> AddressSearchInput(
        shouldHideCloseButton = parcel.readInt() != 0,
    )
    17 -> AddressSearchOutput.AddressGroupClicked(
        suggestion = parcel.readParcelable(
            AddressSearchOutput.AddressGroupClicked::class.java.classLoader
        ),
        placesInAptBuilding = run {
          // A count comes first, then that many parcelables. The list is presized to the count,
          // and a negative count makes the ArrayList constructor throw IllegalArgumentException.
          val size = parcel.readInt()
          java.util.ArrayList<com.alleria.models.api.profile.AddressSuggestion>(
              size,
          ).also { list ->
            repeat(size) {
              // A null element throws NullPointerException through !!, so the list never holds
              // nulls.
              list += parcel.readParcelable(
                  AddressSearchOutput.AddressGroupClicked::class.java.classLoader
              )!!
            }
          }
        },
    )
    18 -> AddressSearchOutput.AddressItemClicked(
        address = parcel.readParcelable(
            AddressSearchOutput.AddressItemClicked::class.java.classLoader
        ),
    )
    19 -> AddressSearchOutput.CloseClicked.also { parcel.readInt() }
    20 -> AddressSearchOutput.EnterAddressManuallyClicked(
        prefilledText = parcel.readString(),
    )
    21 -> SelectSecondaryAddressInput(
        suggestion = parcel.readParcelable(SelectSecondaryAddressInput::class.java.classLoader),
        placesInAptBuilding = run {
          val size = parcel.readInt()
          java.util.ArrayList<com.alleria.models.api.profile.AddressSuggestion>(
              size,
          ).also { list ->
            repeat(size) {
              list += parcel.readParcelable(
                  SelectSecondaryAddressInput::class.java.classLoader
              )!!
            }
          }
        },
    )
    22 -> SelectSecondaryAddressOutput.BackClicked.also { parcel.readInt() }
    23 -> SelectSecondaryAddressOutput.CloseClicked.also { parcel.readInt() }
    24 -> SelectSecondaryAddressOutput.NavigateToManualUpdateAddress(
        suggestion = parcel.readParcelable(
            SelectSecondaryAddressOutput.NavigateToManualUpdateAddress::class.java.classLoader
        ),
    )
    25 -> SelectSecondaryAddressOutput.NavigateToUpdateAddress(
        address = parcel.readParcelable(
            SelectSecondaryAddressOutput.NavigateToUpdateAddress::class.java.classLoader
        ),
    )
    // country is the only string allowed to be null, and a null in any other throws
    // NullPointerException. event is read inline between locale and firebaseToken.
    26 -> SsoValidation(
        username = parcel.readString()!!,
        password = parcel.readString()!!,
        timeZone = parcel.readString()!!,
        country = parcel.readString(),
        locale = parcel.readString()!!,
        event = SsoValidationAction.CREATOR.createFromParcel(parcel),
        firebaseToken = parcel.readString()!!,
    )
    // The enum is stored by constant name, and valueOf throws IllegalArgumentException for any
    // name it lacks.
    27 -> SsoValidationAction.valueOf(
        parcel.readString()!!
    )
    // All reading for this type is left to its parcel constructor.
    28 -> SecondaryAddressResult(
        parcel
    )
    else -> UpdateAddressCoordinatorInput(
        shouldCampusAddressBeInitialDestination = parcel.readInt() != 0,
        originAddress = parcel.readParcelable(
            UpdateAddressCoordinatorInput::class.java.classLoader
        ),
    )
  } as Target

  /**
   * Uses the same id-to-type map as createFromParcel, so each array's element type matches what
   * that id produces. Every slot starts out null.
   */
  override fun newArray(size: Int): Array<Target?> = when (id) {
    0 -> arrayOfNulls<AddressEntryInput>(size)
    1 -> arrayOfNulls<AddressEntryOutput.BackClicked>(size)
    2 -> arrayOfNulls<AddressEntryOutput.CloseClicked>(size)
    3 -> arrayOfNulls<AddressEntryOutput.ContinueNormally>(size)
    4 -> arrayOfNulls<AddressEntryOutput.NavigateToAddressConfirmation>(size)
    5 -> arrayOfNulls<AddressEntryOutput.NavigateToPoBoxBlocker>(size)
    6 -> arrayOfNulls<AddressEntryOutput.NavigateToRaltaRel>(size)
    7 -> arrayOfNulls<AddressEntryStateHolder>(size)
    8 -> arrayOfNulls<LocationPasscodeInput>(size)
    9 -> arrayOfNulls<LocationPasscodeOutput.BackClicked>(size)
    10 -> arrayOfNulls<LocationPasscodeOutput.CloseClicked>(size)
    11 -> arrayOfNulls<LocationPasscodeOutput.PasscodeVerified>(size)
    12 -> arrayOfNulls<TorreDorInput>(size)
    13 -> arrayOfNulls<TorreDorOutput.CloseClicked>(size)
    14 -> arrayOfNulls<TorreDorStateHolder>(size)
    15 -> arrayOfNulls<app.search.SearchResult>(size)
    16 -> arrayOfNulls<AddressSearchInput>(size)
    17 -> arrayOfNulls<AddressSearchOutput.AddressGroupClicked>(size)
    18 -> arrayOfNulls<AddressSearchOutput.AddressItemClicked>(size)
    19 -> arrayOfNulls<AddressSearchOutput.CloseClicked>(size)
    20 -> arrayOfNulls<AddressSearchOutput.EnterAddressManuallyClicked>(size)
    21 -> arrayOfNulls<SelectSecondaryAddressInput>(size)
    22 -> arrayOfNulls<SelectSecondaryAddressOutput.BackClicked>(size)
    23 -> arrayOfNulls<SelectSecondaryAddressOutput.CloseClicked>(size)
    24 -> arrayOfNulls<SelectSecondaryAddressOutput.NavigateToManualUpdateAddress>(size)
    25 -> arrayOfNulls<SelectSecondaryAddressOutput.NavigateToUpdateAddress>(size)
    26 -> arrayOfNulls<SsoValidation>(size)
    27 -> arrayOfNulls<SsoValidationAction>(size)
    28 -> arrayOfNulls<SecondaryAddressResult>(size)
    else -> arrayOfNulls<UpdateAddressCoordinatorInput>(size)
  } as Array<Target?>
}
