/*
 * Rebuilds parcelable models from a Parcel and allocates typed arrays of them, covering statements
 * list, contact support, Ewa main, account-already-active and SSN entry types. A creator is bound
 * to one type index. createFromParcel and newArray must share the same index-to-class mapping, 0
 * to 28, with the else branch acting as the last type. Each branch reads fields in the exact order
 * and encoding they were written, so changing a constructor's fields requires changing the
 * matching read sequence.
 */
package com.alleria.account.statements.impl.list

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredInput
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredOutput
import com.alleria.ewa.core.api.model.EwaTransactionItem
import com.alleria.ewa.core.impl.main.EwaMainDateInfo
import com.alleria.ewa.core.impl.main.EwaMainDetails
import com.alleria.ewa.core.impl.main.EwaMainEmptyState
import com.alleria.ewa.core.impl.main.EwaMainInput
import com.alleria.ewa.core.impl.main.EwaMainMessage
import com.alleria.ewa.core.impl.main.EwaMainOutput
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.ewa.core.impl.main.EwaMainStringFlag
import com.alleria.ewa.core.impl.main.EwaMainTransactionItem
import com.alleria.ewa.core.impl.main.TrackingModel
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.wallet.CardAccount
import com.alleria.onboarding.weltafen.impl.alreadyactive.AccountAlreadyActiveFragment
import com.alleria.onboarding.weltafen.impl.alreadyactive.`AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$CloseClicked` as AlreadyActiveCloseClicked
import com.alleria.onboarding.weltafen.impl.alreadyactive.`AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$ContinueClicked` as AlreadyActiveContinueClicked
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryInput
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryOutput
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.parcelize.parcelableCreator

/**
 * [android.os.Parcelable.Creator] shared by several parcelable types; [type] selects which one is read or allocated.
 */
public class MultiTypeParcelCreator(private val type: Int): Parcelable.Creator<Any> {
	/**
	 * Booleans are stored as ints, and any non-zero value reads as true. Every readString()!!
	 * throws NullPointerException if the parcel held a null string at that position.
	 */
	override fun createFromParcel(parcel: Parcel): Any = when (type) {
		0 -> StatementCellElement.StatementItemElement(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,)
		// The second int is a presence marker. For ints 1, 0, 0, 1 the result has true, a null
		// group with no group bytes read, false, then true. A non-zero marker instead makes the
		// group's own creator consume its fields before the last two flags.
		1 -> StatementsListInput(parcel.readInt() != 0, parcel.readInt().takeIf { it != 0 }?.run {parcelableCreator<StatementCellElement.StatementGroupElement>().createFromParcel(parcel)}, parcel.readInt() != 0, parcel.readInt() != 0,)
		2 -> {
			// Singleton cases read one int and discard its value so the parcel position moves past
			// it; the same object is returned whatever the int holds.
			parcel.readInt()
			StatementsListOutput.BackClicked
		}

		3 -> StatementsListOutput.NavigateToCreateStatement(parcel.readInt() != 0, parcel.readInt() != 0,)
		// The nested statement item is read inline through its own creator, with no presence
		// marker, so it is never null here.
		4 -> StatementsListOutput.NavigateToStatementWebView(parcelableCreator<StatementCellElement.StatementItemElement>().createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0,)
		5 -> StatementsListOutput.NavigateToStatementYear(parcelableCreator<StatementCellElement.StatementGroupElement>().createFromParcel(parcel))
		6 -> StatementsListStateHolder(parcel.readInt() != 0, parcel.readInt() != 0,)
		7 -> ContactSupportRequiredInput(parcel.readInt() != 0,)
		8 -> {
			parcel.readInt()
			ContactSupportRequiredOutput.BackClicked
		}

		9 -> {
			parcel.readInt()
			ContactSupportRequiredOutput.CloseClicked
		}

		10 -> {
			parcel.readInt()
			ContactSupportRequiredOutput.ContactSupportClicked
		}

		// Nested parcelables are read with the owning class's class loader so their classes
		// resolve; the !! throws if null was stored.
		11 -> EwaMainTransactionItem(parcel.readParcelable<EwaTransactionItem>(EwaMainTransactionItem::class.java.classLoader)!!)
		12 -> EwaMainStringFlag(parcel.readInt() != 0, parcel.readString()!!,)
		// Field order is a double, three nullable strings, five LocalDate values, five flags, two
		// ints, then the callback. A date or callback written as null reads back as null.
		13 -> EwaMainDetails(parcel.readDouble(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as LocalDate?, parcel.readSerializable() as LocalDate?, parcel.readSerializable() as LocalDate?, parcel.readSerializable() as LocalDate?, parcel.readSerializable() as LocalDate?, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readSerializable() as Function0<Unit>?,)
		// Locals are needed because Kotlin evaluates constructor arguments left to right, so
		// reading inline would take the string first.
		14 -> {
			// the three ints come before the string in the parcel
			val firstInt = parcel.readInt()
			val secondInt = parcel.readInt()
			val thirdInt = parcel.readInt()
			EwaMainDateInfo(parcel.readString()!!, firstInt, secondInt, thirdInt,)
		}

		15 -> {
			parcel.readInt()
			EwaMainEmptyState
		}

		16 -> EwaMainMessage(parcel.readInt(), parcel.readString()!!, parcel.readString()!!,)
		17 -> EwaMainInput(parcel.readParcelable<QualificationsInfo>(EwaMainInput::class.java.classLoader)!!)
		18 -> {
			parcel.readInt()
			EwaMainOutput.BackClicked
		}

		19 -> {
			parcel.readInt()
			EwaMainOutput.NavigateToHelp
		}

		20 -> EwaMainOutput.NavigateToQualifications(parcel.readParcelable<QualificationsInput>(EwaMainOutput.NavigateToQualifications::class.java.classLoader)!!, parcel.readInt() != 0, )
		21 -> EwaMainOutput.NavigateToTransactionDetails(parcel.readParcelable<EwaTransaction>(EwaMainOutput.NavigateToTransactionDetails::class.java.classLoader)!!)
		22 -> {
			parcel.readInt()
			EwaMainOutput.NavigateToTransactions
		}

		// The tracking list is prefixed by its count, so a count of 2 makes two TrackingModel
		// reads before the next flag; a count of 0 yields an empty mutable list.
		23 -> EwaMainStateHolder(
			mutableListOf<TrackingModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<TrackingModel>().createFromParcel(parcel)) } },
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readInt().takeIf { it != 0 }?.run {EwaMainDetails.CREATOR.createFromParcel(parcel)},
			parcel.readString()!!,
			parcel.readDouble(),
			parcel.readDouble(),
			parcel.readSerializable() as BigDecimal,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			run {
				// The count is read before the loop and sizes the list; the loop ends only when
				// the index returned by L0_2.f equals it, so a count of 0 skips the call entirely.
				val count = parcel.readInt()
				val list = ArrayList<EwaMainStateHolder>(count)
				var index = 0
				// fills the list through the shared parcel helper
				while (index != count) index = L0_2.f(EwaMainStateHolder::class.java, parcel, list, index, 1)
				list
			},
			run {
				// A second list with the same count-prefixed layout follows directly after the
				// first.
				val count = parcel.readInt()
				val list = ArrayList<EwaMainStateHolder>(count)
				var index = 0
				while (index != count) index = L0_2.f(EwaMainStateHolder::class.java, parcel, list, index, 1)
				list
			},
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readInt(),
			parcel.readParcelable<CardAccount>(EwaMainStateHolder::class.java.classLoader),
			parcel.readInt() != 0,
			parcel.readInt() != 0,
		)
		// Unlike most branches, these two strings are read without !! and stay nullable.
		24 -> TrackingModel(parcel.readString(), parcel.readDouble(), parcel.readString(),)
		25 -> {
			parcel.readInt()
			AlreadyActiveCloseClicked
		}

		26 -> {
			parcel.readInt()
			AlreadyActiveContinueClicked
		}

		27 -> SsnEntryInput(parcel.readString()!!)
		28 -> {
			parcel.readInt()
			SsnEntryOutput.BackClicked
		}

		else -> {
			// The else branch also catches any type outside 0 to 28, including negatives, and
			// reads it as SsnEntryOutput.CloseClicked.
			parcel.readInt()
			SsnEntryOutput.CloseClicked
		}

	}

	/**
	 * Each array has the concrete element type for the same index used in createFromParcel, with
	 * every slot null; size 0 gives an empty array.
	 */
	override fun newArray(size: Int): Array<out Any?> = when (type) {
		0 -> arrayOfNulls<StatementCellElement.StatementItemElement>(size)
		1 -> arrayOfNulls<StatementsListInput>(size)
		2 -> arrayOfNulls<StatementsListOutput.BackClicked>(size)
		3 -> arrayOfNulls<StatementsListOutput.NavigateToCreateStatement>(size)
		4 -> arrayOfNulls<StatementsListOutput.NavigateToStatementWebView>(size)
		5 -> arrayOfNulls<StatementsListOutput.NavigateToStatementYear>(size)
		6 -> arrayOfNulls<StatementsListStateHolder>(size)
		7 -> arrayOfNulls<ContactSupportRequiredInput>(size)
		8 -> arrayOfNulls<ContactSupportRequiredOutput.BackClicked>(size)
		9 -> arrayOfNulls<ContactSupportRequiredOutput.CloseClicked>(size)
		10 -> arrayOfNulls<ContactSupportRequiredOutput.ContactSupportClicked>(size)
		11 -> arrayOfNulls<EwaMainTransactionItem>(size)
		12 -> arrayOfNulls<EwaMainStringFlag>(size)
		13 -> arrayOfNulls<EwaMainDetails>(size)
		14 -> arrayOfNulls<EwaMainDateInfo>(size)
		15 -> arrayOfNulls<EwaMainEmptyState>(size)
		16 -> arrayOfNulls<EwaMainMessage>(size)
		17 -> arrayOfNulls<EwaMainInput>(size)
		18 -> arrayOfNulls<EwaMainOutput.BackClicked>(size)
		19 -> arrayOfNulls<EwaMainOutput.NavigateToHelp>(size)
		20 -> arrayOfNulls<EwaMainOutput.NavigateToQualifications>(size)
		21 -> arrayOfNulls<EwaMainOutput.NavigateToTransactionDetails>(size)
		22 -> arrayOfNulls<EwaMainOutput.NavigateToTransactions>(size)
		23 -> arrayOfNulls<EwaMainStateHolder>(size)
		24 -> arrayOfNulls<TrackingModel>(size)
		25 -> arrayOfNulls<AlreadyActiveCloseClicked>(size)
		26 -> arrayOfNulls<AlreadyActiveContinueClicked>(size)
		27 -> arrayOfNulls<SsnEntryInput>(size)
		28 -> arrayOfNulls<SsnEntryOutput.BackClicked>(size)
		else -> arrayOfNulls<SsnEntryOutput.CloseClicked>(size)

	}

}
