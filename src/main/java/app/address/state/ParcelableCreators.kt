/*
 * Rebuilds many of the app's model objects from an Android Parcel, with each ParcelableCreators
 * instance fixed to one type code. newArray and createFromParcel switch on that same code, so both
 * must stay in step: codes 0 to 28 map to specific classes and any other value falls to
 * ExclusiveOffer. Each branch reads fields in the exact order the matching writer put them, so
 * moving one read shifts every later field. Nested objects come from other types' CREATOR or from
 * readParcelable, and lists are a count followed by that many records.
 */
package app.address.state

import account.model.CardTier
import android.os.Parcel
import android.os.Parcelable
import app.parcel6.OfferLink
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.plaid.PlaidInstitution
import com.alleria.models.api.plaid.PlaidMetadata
import com.alleria.models.api.profile.Address
import com.alleria.onboarding.weltafen.api.ClaimWalletAccountDeepLink
import com.alleria.models.api.profile.AddressLookup
import com.alleria.models.api.profile.AddressSuggestion
import com.alleria.models.api.profile.UserDetails
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorInput
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorStateHolder
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetInput
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryOutput
import com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import savedstate.CountHolder
import savedstate.FlagHolder

// One creator shared by several Parcelable types; [type] selects which one is built.
class ParcelableCreators(val type: Int) : Parcelable.Creator<Any> {

	/**
	 * The array keeps its real element type at runtime even after the unchecked cast to
	 * Array<Any?>, so storing an object of a different class in it would throw
	 * ArrayStoreException.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun newArray(size: Int): Array<Any?> = when (type) {
		0 -> arrayOfNulls<AddressConfirmationOutput.SecondaryButtonClicked>(size) as Array<Any?>
		1 -> arrayOfNulls<PlaidAccount>(size) as Array<Any?>
		2 -> arrayOfNulls<PlaidConnection>(size) as Array<Any?>
		3 -> arrayOfNulls<PlaidInstitution>(size) as Array<Any?>
		4 -> arrayOfNulls<PlaidMetadata>(size) as Array<Any?>
		5 -> arrayOfNulls<WeltaFenCoordinatorInput>(size) as Array<Any?>
		6 -> arrayOfNulls<WeltaFenCoordinatorStateHolder>(size) as Array<Any?>
		7 -> arrayOfNulls<InstantCardNameEntryOutput.BackClicked>(size) as Array<Any?>
		8 -> arrayOfNulls<InstantCardNameEntryOutput.CloseClicked>(size) as Array<Any?>
		9 -> arrayOfNulls<InstantCardNameEntryOutput.Continue>(size) as Array<Any?>
		10 -> arrayOfNulls<AccountFeatureListInput>(size) as Array<Any?>
		11 -> arrayOfNulls<AccountFeatureListOutput.ContinueClicked>(size) as Array<Any?>
		12 -> arrayOfNulls<CountHolder>(size) as Array<Any?>
		13 -> arrayOfNulls<FlagHolder>(size) as Array<Any?>
		14 -> arrayOfNulls<UpdateAddressCoordinatorOutput.Cancel>(size) as Array<Any?>
		15 -> arrayOfNulls<UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress>(
			size
		) as Array<Any?>
		16 -> arrayOfNulls<Address>(size) as Array<Any?>
		17 -> arrayOfNulls<AddressLookup>(size) as Array<Any?>
		18 -> arrayOfNulls<AddressSuggestion>(size) as Array<Any?>
		19 -> arrayOfNulls<UserDetails>(size) as Array<Any?>
		20 -> arrayOfNulls<ContactSupportBottomSheetInput>(size) as Array<Any?>
		21 -> arrayOfNulls<ContactSupportBottomSheetOutput.ChatClicked>(size) as Array<Any?>
		22 -> arrayOfNulls<ContactSupportBottomSheetOutput.CloseClicked>(size) as Array<Any?>
		23 -> arrayOfNulls<ContactSupportBottomSheetOutput.FaqClicked>(size) as Array<Any?>
		24 -> arrayOfNulls<ContactSupportBottomSheetOutput.PhoneClicked>(size) as Array<Any?>
		25 -> arrayOfNulls<InstantCardNumberEntryOutput.BackClicked>(size) as Array<Any?>
		26 -> arrayOfNulls<InstantCardNumberEntryOutput.CloseClicked>(size) as Array<Any?>
		27 -> arrayOfNulls<InstantCardNumberEntryOutput.Continue>(size) as Array<Any?>
		28 -> arrayOfNulls<WalletOnboardingCoordinatorInput>(size) as Array<Any?>
		else -> arrayOfNulls<ExclusiveOffer>(size) as Array<Any?>
	}

	/**
	 * Any code outside 0 to 28, negative ones included, builds an ExclusiveOffer. Each read marked
	 * with !! throws NullPointerException if the parcel held null at that position.
	 */
	override fun createFromParcel(parcel: Parcel): Any = when (type) {
		// The boolean is stored as an int, where any non-zero value means true.
		0 -> AddressConfirmationOutput.SecondaryButtonClicked(
			parcel.readParcelable<Address>(AddressConfirmationOutput.SecondaryButtonClicked::class.java.classLoader)!!,
			parcel.readInt() != 0
		)
		// Each nullable number is a presence int followed by the value only when that int is
		// non-zero. For example, the ints 1, 42 give 42, while a single 0 gives null and consumes
		// just that one int. The trailing Long uses the same scheme.
		1 -> PlaidAccount(
			parcel.readString(),
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			if (parcel.readInt() != 0) {
				parcel.readLong()
			} else {
				null
			}
		)
		// The accounts are a count followed by that many PlaidAccount records read inline, with no
		// null marker per element. A count of 0 gives an empty list, and the final string is read
		// only after the whole list.
		2 -> PlaidConnection(
			parcel.readLong(),
			parcel.readString(),
			parcel.readString(),
			mutableListOf<PlaidAccount>().also { list ->
				repeat(parcel.readInt()) { list.add(PlaidAccount.CREATOR.createFromParcel(parcel)) }
			},
			parcel.readString()
		)
		3 -> PlaidInstitution(
			parcel.readString(),
			parcel.readString()
		)
		// The institution is read inline with no presence marker, so it is never null here, and
		// the account list follows it.
		4 -> PlaidMetadata(
			parcel.readString(),
			PlaidInstitution.CREATOR.createFromParcel(parcel),
			mutableListOf<PlaidAccount>().also { list ->
				repeat(parcel.readInt()) { list.add(PlaidAccount.CREATOR.createFromParcel(parcel)) }
			}
		)
		5 -> WeltaFenCoordinatorInput(
			parcel.readParcelable<ClaimWalletAccountDeepLink>(WeltaFenCoordinatorInput::class.java.classLoader)!!
		)
		// Only the first readParcelable is forced non-null. The third and seventh values may come
		// back null, and the two strings marked with !! must be present.
		6 -> WeltaFenCoordinatorStateHolder(
			parcel.readParcelable<ClaimWalletAccountDeepLink>(WeltaFenCoordinatorStateHolder::class.java.classLoader)!!,
			parcel.readString(),
			parcel.readParcelable(WeltaFenCoordinatorStateHolder::class.java.classLoader),
			parcel.readString(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readParcelable(WeltaFenCoordinatorStateHolder::class.java.classLoader)
		)
		// The object is a singleton, so the int that follows is read and thrown away. This keeps
		// the read position in step with what the writer put into the parcel.
		7 -> InstantCardNameEntryOutput.BackClicked.also {
			parcel.readInt()
		}
		8 -> InstantCardNameEntryOutput.CloseClicked.also {
			parcel.readInt()
		}
		9 -> InstantCardNameEntryOutput.Continue(
			parcel.readString()!!
		)
		// CardTier.valueOf throws IllegalArgumentException if the stored name does not match any
		// constant.
		10 -> AccountFeatureListInput(
			CardTier.valueOf(parcel.readString()!!),
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0
		)
		11 -> AccountFeatureListOutput.ContinueClicked.also {
			parcel.readInt()
		}
		// The object is built with its no-argument constructor, and then its count is filled from
		// a single int.
		12 -> CountHolder().also {
			it.count = parcel.readInt()
		}
		// The parcel goes to the FlagHolder constructor before the flag byte is read, so anything
		// that constructor consumes comes first in the parcel. A byte of 0 gives false, and any
		// other byte gives true.
		13 -> FlagHolder(parcel).also {
			it.flag = parcel.readByte() != 0.toByte()
		}
		14 -> UpdateAddressCoordinatorOutput.Cancel.also {
			parcel.readInt()
		}
		15 -> UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress(
			parcel.readParcelable<Address>(UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress::class.java.classLoader)!!
		)
		// Two required strings and five optional ones are followed by three int-encoded booleans.
		16 -> Address(
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0
		)
		// Each suggestion is read inline through AddressSuggestion.CREATOR, and their number comes
		// from a count stored just before them.
		17 -> AddressLookup(
			parcel.readString()!!,
			parcel.readString(),
			mutableListOf<AddressSuggestion>().also { list ->
				repeat(
					parcel.readInt()
				) { list.add(AddressSuggestion.CREATOR.createFromParcel(parcel)) }
			})
		// An int comes first, then an Address read inline with no null marker.
		18 -> AddressSuggestion(
			parcel.readInt(), Address.CREATOR.createFromParcel(parcel)
		)
		19 -> UserDetails(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!
		)
		20 -> ContactSupportBottomSheetInput(
			parcel.readInt() != 0,
			parcel.readInt() != 0
		)
		// As with the other singleton outputs, the placeholder int is consumed and its value
		// ignored.
		21 -> ContactSupportBottomSheetOutput.ChatClicked.also {
			parcel.readInt()
		}
		22 -> ContactSupportBottomSheetOutput.CloseClicked.also {
			parcel.readInt()
		}
		23 -> ContactSupportBottomSheetOutput.FaqClicked.also {
			parcel.readInt()
		}
		24 -> ContactSupportBottomSheetOutput.PhoneClicked.also {
			parcel.readInt()
		}
		25 -> InstantCardNumberEntryOutput.BackClicked.also {
			parcel.readInt()
		}
		26 -> InstantCardNumberEntryOutput.CloseClicked.also {
			parcel.readInt()
		}
		27 -> InstantCardNumberEntryOutput.Continue(
			parcel.readString()!!
		)
		// The first field may be null. The five ints after it each decode to a boolean that is
		// true when non-zero.
		28 -> WalletOnboardingCoordinatorInput(
			parcel.readParcelable(WalletOnboardingCoordinatorInput::class.java.classLoader),
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0
		)
		else  -> {
			// The name is written before the discount in the parcel.
			val id = parcel.readString()
			// Read in parcel order, which is also the constructor's: name, then discount.
			val amount = parcel.readDouble()
			// OfferLink.valueOf throws IllegalArgumentException for an unknown name, and the
			// string before it must not be null.
			ExclusiveOffer(
				id!!,
				amount,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				OfferLink.valueOf(parcel.readString()!!)
			)
		}
	}

}
