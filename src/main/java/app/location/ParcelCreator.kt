/*
 * Rebuilds many unrelated types from a Parcel, with the constructor id choosing which one.
 * createFromParcel reads each type's fields in a fixed order that must match the order they were
 * written in, so moving any read shifts every later field. Most branches read raw ints, strings,
 * serializables and nested parcelables directly. The Scope and Status branches instead walk a
 * header-tagged field layout through ParcelReader up to a computed end position. newArray switches
 * on the same ids, so a type added or moved in one when must be matched in the other.
 */
package app.location

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import account.model.MarqetaComponentTheme
import app.parcel6.DetailsKind
import app.parcel6.OfferCategory
import app.ui2.ParcelReader
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsOutput
import com.alleria.debugdrawer.api.analytics.AnalyticsEvent
import com.alleria.debugdrawer.api.logging.LoggingEvent
import com.alleria.ewa.core.api.model.SectionHeader
import com.alleria.ewa.core.api.model.Transaction as Transaction2
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.base.api.resetpasscode.coordinator.ResetPasscodeCoordinatorOutput
import com.alleria.rewards.impl.map.RewardsMapOutput
import com.alleria.rewards.impl.map.RewardsMapStateHolder
import com.alleria.rewards.impl.searchlist.RewardsListInput
import com.alleria.rewards.impl.searchlist.RewardsListOutput
import com.alleria.rewards.impl.searchlist.RewardsListStateHolder
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import com.alleria.wallet.card.impl.addupdatecard.CardFormData
import com.alleria.wallet.card.impl.addupdatecard.PaymentCardFormEntry
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import java.time.ZonedDateTime

/**
 * Holds no state beyond id. Ids 0 to 28 each select one type, and any other id, negative or
 * larger, falls to the Paycard branch.
 */
class ParcelCreator(val id: Int) : Parcelable.Creator<Any> {
	override fun createFromParcel(parcel: Parcel) = when (id) {
		// Output objects are returned as the existing instance. The one int is read only to move
		// the read position past it, and its value is ignored.
		0 -> RewardsMapOutput.BackClicked
			.also { parcel.readInt() }
		1 -> RewardsMapOutput.ItemClicked(
			itemModel = parcel.readParcelable(RewardsMapOutput.ItemClicked::class.java.classLoader),
			userLocation = parcel.readParcelable(RewardsMapOutput.ItemClicked::class.java.classLoader),
		)
		2 -> RewardsMapOutput.ViewOnlineOffersClicked
			.also { parcel.readInt() }
		// Booleans are stored as ints: zero is false and any other value, such as 1 or -1, is
		// true.
		3 -> RewardsMapStateHolder(
			isFirstMapFetch = parcel.readInt() != 0,
			isInitialized = parcel.readInt() != 0,
			hasLocationPermission = parcel.readInt() != 0,
			userLocation = parcel.readParcelable(RewardsMapStateHolder::class.java.classLoader),
			rewardsCache = parcel.readParcelable(RewardsMapStateHolder::class.java.classLoader),
		)
		4 -> SetPinInput(
			activeCard = parcel.readParcelable(SetPinInput::class.java.classLoader),
			showCloseDialog = parcel.readInt() != 0,
		)
		5 -> SetPinOutput.Failure(parcel.readParcelable(SetPinOutput.Failure::class.java.classLoader))
		6 -> SetPinOutput.Success(parcel.readParcelable(SetPinOutput.Success::class.java.classLoader))
		// Fields may arrive in any order and unknown ids are skipped, so a field that never
		// appears keeps its default: version 0 and a null scope URI.
		7 -> {
			// Safe-parcel layout: each field header carries its field id in the low 16 bits
			val end = ParcelReader.validateObjectHeader(parcel)
			var scopeUri: String? = null
			var version = 0
			// The loop stops once the position reaches end, the bound returned by
			// validateObjectHeader.
			while (parcel.dataPosition() < end) {
				val header = parcel.readInt()
				// toChar keeps only the low 16 bits, so a header of 0x00080002 becomes 0x0002 and
				// takes the scope URI case.
				when (header.toChar()) {
					'\u0001' -> version = ParcelReader.readInt(header, parcel)
					'\u0002' -> scopeUri = ParcelReader.createString(header, parcel)
					else -> ParcelReader.skipUnknownField(header, parcel)
				}
			}
			// Called with the same end bound as the loop, after every field is read and before the
			// object is built.
			ParcelReader.ensureAtEnd(end, parcel)
			Scope(version, scopeUri)
		}
		// Uses the same tagged layout as Scope. Missing fields leave statusCode 0 and a null
		// message, intent and connection result.
		8 -> {
			val end = ParcelReader.validateObjectHeader(parcel)
			var statusMessage: String? = null
			var connectionResult: ConnectionResult? = null
			var statusCode = 0
			var pendingIntent: PendingIntent? = null
			while (parcel.dataPosition() < end) {
				// Codes 3 and 4 hold nested parcelables, read through PendingIntent.CREATOR and
				// ConnectionResult.CREATOR and cast to the nullable types.
				val header = parcel.readInt()
				when (header.toChar()) {
					'\u0001' -> statusCode = ParcelReader.readInt(header, parcel)
					'\u0002' -> statusMessage = ParcelReader.createString(header, parcel)
					'\u0003' -> pendingIntent =
						ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
					'\u0004' -> connectionResult =
						ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR) as ConnectionResult?
					else -> ParcelReader.skipUnknownField(header, parcel)
				}
			}
			ParcelReader.ensureAtEnd(end, parcel)
			Status(statusCode, statusMessage, pendingIntent, connectionResult)
		}
		9 -> LegalDocumentsOutput.CloseClicked
			.also { parcel.readInt() }
		10 -> AnalyticsEvent(
			name = parcel.readString(),
			properties = if (parcel.readInt() == 0) null else {
				parcel.readInt().let { count ->
					ArrayList(count).apply {
						repeat(count) {
							add(parcel.readSerializable())
						}
					}
				}
			},
			timestamp = parcel.readString(),
		)
		11 -> SectionHeader(
			title = parcel.readString()
		)
		12 -> Transaction2(
			timestamp = parcel.readString(),
			transaction = parcel.readParcelable(Transaction2::class.java.classLoader),
		)
		// A new cache instance is built rather than restored from the parcel, and the int read
		// here is discarded.
		13 -> RollingMapResultsCache<Nothing>()
			.also { parcel.readInt() }
		// The nullable Int uses a presence flag. For ints 1 then 42 the result is 42, while a 0
		// flag yields null without a second read.
		14 -> SignUpRedirectInput(
			titleResId = parcel.takeIf { it.readInt() != 0 }?.readInt(),
			titleString = parcel.readString(),
			description = parcel.readString(),
			bulletPoints = parcel.createStringArrayList(),
			logoUrl = parcel.readString(),
			ctaButtonText = parcel.readString(),
			showSchedule = parcel.readInt() != 0,
		)
		15 -> SignUpRedirectOutput.ButtonClicked
			.also { parcel.readInt() }
		16 -> SignUpRedirectOutput.CloseClicked
			.also { parcel.readInt() }
		17 -> SignUpRedirectOutput.GetHelpClicked
			.also { parcel.readInt() }
		// Enums are restored by name. A null string throws at the !!, and an unknown name makes
		// valueOf throw IllegalArgumentException.
		18 -> RewardsListInput(
			category = OfferCategory.valueOf(parcel.readString()!!),
			userLocation = parcel.readParcelable(RewardsListInput::class.java.classLoader),
		)
		19 -> RewardsListOutput.BackClicked
			.also { parcel.readInt() }
		20 -> RewardsListOutput.ItemClicked(
			itemModel = parcel.readParcelable(RewardsListOutput.ItemClicked::class.java.classLoader),
			userLocation = parcel.readParcelable(RewardsListOutput.ItemClicked::class.java.classLoader),
		)
		// Both lists are length-prefixed: the count is read first, then exactly that many
		// elements, so a count of 0 gives an empty list and reads nothing more.
		21 -> RewardsListStateHolder(
			offers = parcel.readInt().let { count ->
				ArrayList<DetailsKind>(count).apply {
					repeat(count) {
						add(DetailsKind.valueOf(parcel.readString()!!))
					}
				}
			},
			category = OfferCategory.valueOf(parcel.readString()!!),
			page = parcel.readInt(),
			selectedTab = parcel.readInt(),
			isFirstFetch = parcel.readInt() != 0,
			userLocation = parcel.readParcelable(RewardsListStateHolder::class.java.classLoader),
			inStoreItems = parcel.readInt().let { count ->
				ArrayList(count).apply {
					repeat(count) {
						add(parcel.readParcelable(RewardsListStateHolder::class.java.classLoader))
					}
				}
			},
		)
		22 -> BillPayGuideInput(
			cardAccount = parcel.readParcelable(BillPayGuideInput::class.java.classLoader),
			defaultAppUrl = parcel.readString(),
			appInfo = parcel.readParcelable(BillPayGuideInput::class.java.classLoader),
			theme = MarqetaComponentTheme.valueOf(parcel.readString()!!),
		)
		23 -> BillPayGuideOutput.CloseClicked
			.also { parcel.readInt() }
		// The serializable is cast to Throwable?, so a null value stays null, while a
		// non-Throwable value fails the cast.
		24 -> LoggingEvent(
			priority = parcel.readInt(),
			tag = parcel.readString(),
			message = parcel.readString(),
			throwable = parcel.readSerializable() as Throwable?,
			threadName = parcel.readString(),
		)
		25 -> ResetPasscodeCoordinatorOutput.Success
			.also { parcel.readInt() }
		26 -> CardFormData(
			cardHolderName = parcel.readString(),
			cardNumber = parcel.readString(),
			expirationDate = parcel.readString(),
			cvv = parcel.readString(),
			address = parcel.readString(),
			city = parcel.readString(),
			state = parcel.readString(),
			postalCode = parcel.readString(),
		)
		27 -> PaymentCardFormEntry(
			label = parcel.readString(),
			isValid = parcel.readInt() != 0,
			currentValue = parcel.readString(),
		)
		// The Minor branch reads three tokens, then the same four fields, in the same order, that
		// the Paycard fallback reads.
		28 -> MoveFundsBottomSheetInput.Minor(
			minorCardAccountToken = parcel.readString(),
			parentAccountToken = parcel.readString(),
			cardToken = parcel.readString(),
			showAddAccount = parcel.readInt() != 0,
			isMinorAccount = parcel.readInt() != 0,
			currentBalance = parcel.readInt(),
			dailyCutoffTime = parcel.readSerializable() as ZonedDateTime?,
		)
		else -> MoveFundsBottomSheetInput.Paycard(
			showAddAccount = parcel.readInt() != 0,
			isMinorAccount = parcel.readInt() != 0,
			currentBalance = parcel.readInt(),
			dailyCutoffTime = parcel.readSerializable() as ZonedDateTime?,
		)
	}

	/**
	 * Returns an array of the class that createFromParcel builds for the same id, filled with
	 * nulls, with size passed straight through.
	 */
	override fun newArray(size: Int): Array<out Any?> = when (id) {
		0 -> arrayOfNulls<RewardsMapOutput.BackClicked>(size)
		1 -> arrayOfNulls<RewardsMapOutput.ItemClicked>(size)
		2 -> arrayOfNulls<RewardsMapOutput.ViewOnlineOffersClicked>(size)
		3 -> arrayOfNulls<RewardsMapStateHolder>(size)
		4 -> arrayOfNulls<SetPinInput>(size)
		5 -> arrayOfNulls<SetPinOutput.Failure>(size)
		6 -> arrayOfNulls<SetPinOutput.Success>(size)
		7 -> arrayOfNulls<Scope>(size)
		8 -> arrayOfNulls<Status>(size)
		9 -> arrayOfNulls<LegalDocumentsOutput.CloseClicked>(size)
		10 -> arrayOfNulls<AnalyticsEvent>(size)
		11 -> arrayOfNulls<SectionHeader>(size)
		12 -> arrayOfNulls<Transaction2>(size)
		// The array uses a star projection, while createFromParcel builds a
		// RollingMapResultsCache<Nothing>.
		13 -> arrayOfNulls<RollingMapResultsCache<*>>(size)
		14 -> arrayOfNulls<SignUpRedirectInput>(size)
		15 -> arrayOfNulls<SignUpRedirectOutput.ButtonClicked>(size)
		16 -> arrayOfNulls<SignUpRedirectOutput.CloseClicked>(size)
		17 -> arrayOfNulls<SignUpRedirectOutput.GetHelpClicked>(size)
		18 -> arrayOfNulls<RewardsListInput>(size)
		19 -> arrayOfNulls<RewardsListOutput.BackClicked>(size)
		20 -> arrayOfNulls<RewardsListOutput.ItemClicked>(size)
		21 -> arrayOfNulls<RewardsListStateHolder>(size)
		22 -> arrayOfNulls<BillPayGuideInput>(size)
		23 -> arrayOfNulls<BillPayGuideOutput.CloseClicked>(size)
		24 -> arrayOfNulls<LoggingEvent>(size)
		25 -> arrayOfNulls<ResetPasscodeCoordinatorOutput.Success>(size)
		26 -> arrayOfNulls<CardFormData>(size)
		27 -> arrayOfNulls<PaymentCardFormEntry>(size)
		// Any id other than 0 to 28 falls to the Paycard array, matching createFromParcel's
		// fallback.
		28 -> arrayOfNulls<MoveFundsBottomSheetInput.Minor>(size)
		else -> arrayOfNulls<MoveFundsBottomSheetInput.Paycard>(size)
	}
}
