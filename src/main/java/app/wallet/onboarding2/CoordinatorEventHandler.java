/*
 * Routes child-screen outputs from the coordinator activity into its view model through a single
 * callback class. The variant, fixed at construction, picks which output type the callback
 * expects. invoke casts the event to that type, wraps it in the matching action, passes it to
 * getViewModel().dispatchAction and then returns Unit. Variants 0 through 15 each have a case, and
 * any other value, including 16, falls through to the passcode case. One activity can hold many
 * instances, one per variant.
 */
package app.wallet.onboarding2;

import actions.ActionEvent;
import address.AddressEvent;
import approval.AccountApprovedOutput;
import bank.LinkBankOutput;
import business.BusinessTypeOutput;
import com.alleria.confettisuccess.api.ConfettiSuccessOutput$ContinueClicked;
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity;
import country.CardCountrySelectionOutput;
import dob.DobEntryOutput;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kyc.KycOutput;
import app.parcelables.SheetAction;
import app.parcelables.SheetContentEvent;
import app.passcode.PasscodeEntryOutput;
import primer.BusinessTypePrimerOutput;
import primer.TermsPrimerOutput;
import app.terms.TermsEffect;
import surface.SurfaceTokens;
import verification.VerificationEvent;

public final class CoordinatorEventHandler implements Function1 {
   /**
    * Selects the case in invoke; it never changes after construction, so an instance always
    * expects the same event type.
    */
   public final int variant;
   /**
    * The activity whose view model receives every dispatched action; getViewModel is called on
    * each invoke.
    */
   public final WalletOnboardingCoordinatorActivity activity;

   public CoordinatorEventHandler(WalletOnboardingCoordinatorActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   /**
    * The event must match the type for this variant, or the cast throws ClassCastException before
    * anything is dispatched; for example, an instance built with variant 1 expects a
    * DobEntryOutput and sends DobEntered.
    */
   public final Object invoke(Object event) {
      int variant = this.variant;
      // Every case returns this same Unit instance, so the result carries no data.
      Unit unit = Unit.INSTANCE;
      WalletOnboardingCoordinatorActivity activity = this.activity;
      switch (variant) {
         // Address output becomes ActionState2.
         case 0: {
            AddressEvent addressEvent = (AddressEvent)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new ActionState2(addressEvent));
            return unit;
         }
         case 1: {
            DobEntryOutput dobEntryOutput = (DobEntryOutput)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new DobEntered(dobEntryOutput));
            return unit;
         }
         // SurfaceTokens are wrapped in ConfettiEventState2, while case 3 turns the confetti
         // screen's continue click into CardConfirmationEvent.
         case 2: {
            SurfaceTokens surfaceTokens = (SurfaceTokens)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new ConfettiEventState2(surfaceTokens));
            return unit;
         }
         case 3: {
            ConfettiSuccessOutput$ContinueClicked clicked = (ConfettiSuccessOutput$ContinueClicked)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new CardConfirmationEvent(clicked));
            return unit;
         }
         // Country and business-type choices become CardCountrySelected and BusinessTypeSelected.
         case 4: {
            CardCountrySelectionOutput countrySelection = (CardCountrySelectionOutput)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new CardCountrySelected(countrySelection));
            return unit;
         }
         case 5: {
            BusinessTypeOutput businessType = (BusinessTypeOutput)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new BusinessTypeSelected(businessType));
            return unit;
         }
         // KYC and approval outputs map to KycCompleted and AccountApproved.
         case 6: {
            KycOutput kycOutput = (KycOutput)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new KycCompleted(kycOutput));
            return unit;
         }
         case 7: {
            AccountApprovedOutput approvedOutput = (AccountApprovedOutput)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new AccountApproved(approvedOutput));
            return unit;
         }
         // Terms primer, bank-link and terms-effect outputs each get their own action type.
         case 8: {
            TermsPrimerOutput termsPrimerOutput = (TermsPrimerOutput)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new TermsPrimerCompleted(termsPrimerOutput));
            return unit;
         }
         case 9: {
            LinkBankOutput linkBankOutput = (LinkBankOutput)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new BankLinked(linkBankOutput));
            return unit;
         }
         case 10: {
            TermsEffect termsEffect = (TermsEffect)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new TermsEffectReceived(termsEffect));
            return unit;
         }
         // Business-type primer output becomes BusinessTypePrimerCompleted.
         case 11: {
            BusinessTypePrimerOutput businessTypePrimerOutput = (BusinessTypePrimerOutput)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new BusinessTypePrimerCompleted(businessTypePrimerOutput));
            return unit;
         }
         // Sheet actions and sheet content events stay separate, as SheetActionReceived and
         // SheetContentReceived.
         case 12: {
            SheetAction sheetAction = (SheetAction)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new SheetActionReceived(sheetAction));
            return unit;
         }
         case 13: {
            SheetContentEvent sheetContentEvent = (SheetContentEvent)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new SheetContentReceived(sheetContentEvent));
            return unit;
         }
         // A VerificationEvent is sent as CardPanActionEvent, and case 15 forwards an ActionEvent
         // as ActionEventReceived.
         case 14: {
            VerificationEvent verificationEvent = (VerificationEvent)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new CardPanActionEvent(verificationEvent));
            return unit;
         }
         case 15: {
            ActionEvent actionEvent = (ActionEvent)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new ActionEventReceived(actionEvent));
            return unit;
         }
         // Catch-all case: any variant outside 0 to 15 casts to PasscodeEntryOutput, so a
         // mismatched variant number shows up here as a ClassCastException rather than as a
         // missing case.
         default: {
            PasscodeEntryOutput passcodeEntryOutput = (PasscodeEntryOutput)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new PasscodeEntered(passcodeEntryOutput));
            return unit;
         }
      }
   }
}
