/*
 * Rebuilds landing, PIN-entry, transfer, card-wallet, onboarding and savings values from a Parcel
 * for one shared creator, choosing the class by the integer type given at construction.
 * createFromParcel reads each class's fields one after another, so the order of reads must match
 * the order used by the writer. newArray returns a typed array of the same class for the same type
 * number. Types 0 to 28 each have their own branch, and any other value, whether negative or above
 * 28, falls through to the savings confirmation state holder in both methods.
 */
package com.alleria.wallet.valsavex.impl.landing

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetOutput
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetStateHolder
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryCompleted
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryFailed
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryReason
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementOutput
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationInput
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationOutput
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationStateHolder
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayInput
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayOutput
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayStateHolder
import com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptOutput
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessOutput
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialInput
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialOutput
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationInput
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationOutput
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationStateHolder

// One creator shared by several parcelable classes; [type] selects which class is read.
@Suppress("UNCHECKED_CAST")
public class OutputCreator<T>(public val type: Int) : Parcelable.Creator<T> {
  /**
   * Because T is erased, this unchecked cast cannot be checked at run time, so a creator whose
   * type number names a different class than T fails only later, where the caller uses the result.
   */
  public override fun createFromParcel(parcel: Parcel): T = createAny(parcel) as T

    /**
     * Each branch returns a new instance of one class; strings are read as nullable, and those a
     * constructor requires are forced with !!, which throws NullPointerException when a null
     * string was stored.
     */
    private fun createAny(parcel: Parcel): Any = when(type) {
    0 -> {
      // A null account makes this cast throw, so a non-null EbtCardAccount must always be written
      // here; the class loader of ValsaVexLandingStateHolder resolves the parcelable class.
      val account = parcel.readParcelable<EbtCardAccount>(ValsaVexLandingStateHolder::class.java.classLoader)
        as EbtCardAccount
      // Booleans are stored as ints: 0 reads as false, and 1 or any other non-zero value reads as
      // true.
      val flag = parcel.readInt() != 0
      val sessionToken = parcel.readString()
      // There is no cast here, so a null pending transfer is accepted, unlike the account above.
      val pendingTransfer = parcel.readParcelable<EbtTransferRequestData>(ValsaVexLandingStateHolder::class.java.classLoader)
      ValsaVexLandingStateHolder(account, flag, sessionToken, pendingTransfer)
    }
    1 -> {
      // All three strings are passed on as read, nulls included; type 2 uses the same layout for
      // PinEntryFailed.
      val firstText = parcel.readString()
      val secondText = parcel.readString()
      val thirdText = parcel.readString()
      PinEntryCompleted(firstText, secondText, thirdText)
    }
    2 -> {
      val firstText = parcel.readString()
      val secondText = parcel.readString()
      val thirdText = parcel.readString()
      PinEntryFailed(firstText, secondText, thirdText)
    }
    3 -> {
      // The reason is stored by name; valueOf needs the exact constant name, and a null string
      // fails at !! before the lookup happens.
      val reason = PinEntryReason.valueOf(parcel.readString()!!)
      ValsaVexPinEntryBottomSheetOutput.CloseClicked(reason)
    }
    4 -> {
      val balanceCheckData = parcel.readParcelable<BalanceCheckData>(ValsaVexPinEntryBottomSheetOutput.ContinueWithBalanceCheck::class.java.classLoader)
        as BalanceCheckData
      ValsaVexPinEntryBottomSheetOutput.ContinueWithBalanceCheck(balanceCheckData)
    }
    5 -> {
      // For singleton outputs, one int is read and discarded so the parcel position moves past it,
      // and the object is returned whatever that value was; types 7 to 9, 11, 12, 16, 19 to 21,
      // 23, 26 and 27 do the same.
      parcel.readInt()
      ValsaVexPinEntryBottomSheetOutput.ContinueWithTransfer
    }
    6 -> {
      val firstText = parcel.readString()
      val secondText = parcel.readString()
      val thirdText = parcel.readString()
      val fourthText = parcel.readString()
      val fifthText = parcel.readString()
      // The two ints sit between the fifth string and the reason name, so a writer must place them
      // in exactly that position.
      val firstNumber = parcel.readInt()
      val secondNumber = parcel.readInt()
      val reason = PinEntryReason.valueOf(parcel.readString()!!)
      val lastText = parcel.readString()
      // Only the first and last strings are required; the middle three may be null and are passed
      // through as read.
      ValsaVexPinEntryBottomSheetStateHolder(firstText!!, secondText, thirdText, fourthText, fifthText, firstNumber,
          secondNumber, reason, lastText!!)
    }
    7 -> {
      parcel.readInt()
      ValsaVexTransferAgreementOutput.BackClicked
    }
    8 -> {
      parcel.readInt()
      ValsaVexTransferAgreementOutput.CloseClicked
    }
    9 -> {
      parcel.readInt()
      ValsaVexTransferAgreementOutput.ContinueClicked
    }
    10 -> {
      val text = parcel.readString()
      // The int follows the text and comes before the transfer data, which must be non-null or the
      // cast throws.
      val number = parcel.readInt()
      val transferData = parcel.readParcelable<EbtTransferRequestData>(ValsaVexTransferConfirmationInput::class.java.classLoader)
        as EbtTransferRequestData
      ValsaVexTransferConfirmationInput(text!!, number, transferData)
    }
    11 -> {
      parcel.readInt()
      ValsaVexTransferConfirmationOutput.BackClicked
    }
    12 -> {
      parcel.readInt()
      ValsaVexTransferConfirmationOutput.CloseClicked
    }
    13 -> {
      val transferData = parcel.readParcelable<EbtTransferRequestData>(ValsaVexTransferConfirmationOutput.Continue::class.java.classLoader)
        as EbtTransferRequestData
      ValsaVexTransferConfirmationOutput.Continue(transferData)
    }
    14 -> {
      val firstText = parcel.readString()
      // Here the int sits between the two required strings, a different layout from type 10 even
      // though both carry EbtTransferRequestData.
      val number = parcel.readInt()
      val secondText = parcel.readString()
      val transferData = parcel.readParcelable<EbtTransferRequestData>(ValsaVexTransferConfirmationStateHolder::class.java.classLoader)
        as EbtTransferRequestData
      ValsaVexTransferConfirmationStateHolder(firstText!!, number, secondText!!, transferData)
    }
    15 -> {
      val firstText = parcel.readString()
      val secondText = parcel.readString()
      // The first string is required, while the second may be null.
      AddCardToGooglePayInput(firstText!!, secondText)
    }
    16 -> {
      parcel.readInt()
      AddCardToGooglePayOutput.Canceled
    }
    17 -> {
      val account = parcel.readParcelable<CardAccount>(AddCardToGooglePayOutput.Finished::class.java.classLoader)
        as CardAccount
      AddCardToGooglePayOutput.Finished(account)
    }
    18 -> {
      val firstText = parcel.readString()
      val secondText = parcel.readString()
      // The account is read in the middle, after two strings and before two optional ones.
      val account = parcel.readParcelable<CardAccount>(AddCardToGooglePayStateHolder::class.java.classLoader)
        as CardAccount
      val thirdText = parcel.readString()
      val fourthText = parcel.readString()
      AddCardToGooglePayStateHolder(firstText!!, secondText, account, thirdText, fourthText)
    }
    19 -> {
      parcel.readInt()
      GooglePayPromptOutput.AddCardToGooglePayClicked
    }
    20 -> {
      parcel.readInt()
      GooglePayPromptOutput.AddToGooglePayLaterClicked
    }
    21 -> {
      parcel.readInt()
      GooglePaySuccessOutput.ContinueClicked
    }
    22 -> {
      val number = parcel.readInt()
      val flag = parcel.readInt() != 0
      WalletRequirementsInitialInput(number, flag)
    }
    23 -> {
      parcel.readInt()
      WalletRequirementsInitialOutput.ContinueFromInitialScreen
    }
    24 -> {
      // CashOut and Contribute share the same layout, an int followed by a required string, so
      // types 24 and 25 differ only in the class that the type number picks.
      val number = parcel.readInt()
      val text = parcel.readString()
      SavingsConfirmationInput.CashOut(number, text!!)
    }
    25 -> {
      val number = parcel.readInt()
      val text = parcel.readString()
      SavingsConfirmationInput.Contribute(number, text!!)
    }
    26 -> {
      parcel.readInt()
      SavingsConfirmationOutput.BackClicked
    }
    27 -> {
      parcel.readInt()
      SavingsConfirmationOutput.CloseClicked
    }
    28 -> {
      val number = parcel.readInt()
      // Goal and account are both resolved with the Continue class's loader, and both must be
      // non-null.
      val goal = parcel.readParcelable<SavingsGoal>(SavingsConfirmationOutput.Continue::class.java.classLoader) as SavingsGoal
      val account = parcel.readParcelable<CardAccount>(SavingsConfirmationOutput.Continue::class.java.classLoader) as CardAccount
      // The parcel holds number, goal, account, the constructor's order.
      SavingsConfirmationOutput.Continue(number, goal, account)
    }
    else -> {
      // This branch handles type 29 and also any unlisted value such as -1, so a creator built
      // with a wrong number reads two ints and a required string here.
      val firstNumber = parcel.readInt()
      val secondNumber = parcel.readInt()
      val text = parcel.readString()
      SavingsConfirmationStateHolder(firstNumber, secondNumber, text!!)
    }
  }

  /**
   * Returns an array whose element class matches the class createAny builds for the same type, so
   * typed-array reads get a correctly typed array; the cast to Array<T?> is unchecked, like the
   * one in createFromParcel.
   */
  public override fun newArray(size: Int): Array<T?> = newAnyArray(size) as Array<T?>

    /**
     * Every slot starts as null and is later filled with values produced by createFromParcel.
     */
    private fun newAnyArray(size: Int): Array<out Any?> = when(type) {
    0 -> arrayOfNulls<ValsaVexLandingStateHolder>(size)
    1 -> arrayOfNulls<PinEntryCompleted>(size)
    2 -> arrayOfNulls<PinEntryFailed>(size)
    3 -> arrayOfNulls<ValsaVexPinEntryBottomSheetOutput.CloseClicked>(size)
    4 -> arrayOfNulls<ValsaVexPinEntryBottomSheetOutput.ContinueWithBalanceCheck>(size)
    5 -> arrayOfNulls<ValsaVexPinEntryBottomSheetOutput.ContinueWithTransfer>(size)
    6 -> arrayOfNulls<ValsaVexPinEntryBottomSheetStateHolder>(size)
    7 -> arrayOfNulls<ValsaVexTransferAgreementOutput.BackClicked>(size)
    8 -> arrayOfNulls<ValsaVexTransferAgreementOutput.CloseClicked>(size)
    9 -> arrayOfNulls<ValsaVexTransferAgreementOutput.ContinueClicked>(size)
    10 -> arrayOfNulls<ValsaVexTransferConfirmationInput>(size)
    11 -> arrayOfNulls<ValsaVexTransferConfirmationOutput.BackClicked>(size)
    12 -> arrayOfNulls<ValsaVexTransferConfirmationOutput.CloseClicked>(size)
    13 -> arrayOfNulls<ValsaVexTransferConfirmationOutput.Continue>(size)
    14 -> arrayOfNulls<ValsaVexTransferConfirmationStateHolder>(size)
    15 -> arrayOfNulls<AddCardToGooglePayInput>(size)
    16 -> arrayOfNulls<AddCardToGooglePayOutput.Canceled>(size)
    17 -> arrayOfNulls<AddCardToGooglePayOutput.Finished>(size)
    18 -> arrayOfNulls<AddCardToGooglePayStateHolder>(size)
    19 -> arrayOfNulls<GooglePayPromptOutput.AddCardToGooglePayClicked>(size)
    20 -> arrayOfNulls<GooglePayPromptOutput.AddToGooglePayLaterClicked>(size)
    21 -> arrayOfNulls<GooglePaySuccessOutput.ContinueClicked>(size)
    22 -> arrayOfNulls<WalletRequirementsInitialInput>(size)
    23 -> arrayOfNulls<WalletRequirementsInitialOutput.ContinueFromInitialScreen>(size)
    24 -> arrayOfNulls<SavingsConfirmationInput.CashOut>(size)
    25 -> arrayOfNulls<SavingsConfirmationInput.Contribute>(size)
    26 -> arrayOfNulls<SavingsConfirmationOutput.BackClicked>(size)
    27 -> arrayOfNulls<SavingsConfirmationOutput.CloseClicked>(size)
    28 -> arrayOfNulls<SavingsConfirmationOutput.Continue>(size)
    else -> arrayOfNulls<SavingsConfirmationStateHolder>(size)
  }
}
