/*
 * Packs a numeric selector, a target and a payload into one zero-argument function, so that one
 * class can serve as many small callbacks. invoke switches on the selector and casts the two
 * stored objects to the types that case expects. It then forwards them to a static helper, builds
 * and returns a value, or calls a Function1 with an output object and returns Unit. The selector
 * and the stored types must agree: a mismatched pair is accepted at construction and only fails
 * with ClassCastException when invoke runs.
 */
package com.alleria.scanner.impl.barcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.wallet.addfunds.AddFundsOption;
import app.wallet.addfunds.InfoSection;
import account.actions.BillPayGuideViewState;
import account.actions.HandleAccountNumberClick;
import app.event2.ChatApi;
import chat.ChatMessageModel;
import app.event2.LoadMoreMessages;
import chatinput.ChatInput;
import conversation.ConversationSession;
import app.conversation.action.LoadMoreMessagesResult;
import editprofile.TooltipsFinished;
import events.ItemClick;
import events.ItemData;
import input.FocusTarget;
import mapping.MappingKey;
import messaging.MessagePayload;
import movefunds.MoveFundsOption;
import app.parcel4.SheetConfig;
import permission.PermissionStatus;
import fenrerel.FenreRelState;
import recycler.ItemHandler;
import recycler.ItemHolder;
import account.flow.FlowEvent;
import resetflow.FlowResult;
import app.signature.SignatureView;
import app.tooltip.TooltipQueue;
import app.ui2.ContextUtils;
import upgrade.UpgradeResult;
import upgrade.UpgradeState;

import com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorActivity;
import com.alleria.account.velvinex.impl.permission.NotificationPermissionBottomSheetFragment;
import com.alleria.account.velvinex.impl.permission.NotificationPermissionFragment;
import com.alleria.models.api.wallet.Card;
import com.alleria.models.api.wallet.savings.SavingsGoal;
import com.alleria.navigation.api.base.BaseNavigationActivity;
import com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorActivity;
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment;
import com.alleria.wallet.core.impl.coordinator.NavigationEvent;
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment;
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingViewState;
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment;
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryAction;
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput$Canceled;
import com.alleria.wallet.managefunds.impl.addfunds.AddFundsBottomSheetFragment;
import com.alleria.wallet.managefunds.impl.movefunds.MoveFundsBottomSheetFragment;
import com.alleria.wallet.managefunds.impl.otcwithdrawal.OtcWithdrawalFragment;
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity;
import com.alleria.wallet.savings.impl.edit.SavingsEditOutput$EditGoalClicked;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class CallbackDispatcher implements Function0 {
   /**
    * Chooses the switch case; any value outside 0 to 28 reaches the default branch, which expects
    * a String payload.
    */
   public final int kind;
   /**
    * Usually the receiver of the result (a Function1 callback, queue, activity or fragment),
    * though some cases read data from it instead.
    */
   public final Object target;
   public final Object payload;
   /**
    * This overload and the next take target and payload in opposite orders, so a caller must use
    * the one that matches the argument order it passes.
    */
   public CallbackDispatcher(int kind, Function1 target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   public CallbackDispatcher(int kind, Object payload, Object target) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Fields are copied to locals once so each case reads the same snapshot.
      int kind = this.kind;
      final Unit unit = Unit.INSTANCE;
      final Object target = this.target;
      final Object value = payload;
      switch (kind) {
         case 0: {
            final ScannerConfig config = (ScannerConfig) value;
            final Function1 callback = (Function1) target;
            // Only an InstantScannerConfig yields DialogEffect; every other config, including any
            // subclass not matching, yields DetailType.
            if (config instanceof InstantScannerConfig) {
               callback.invoke(DialogEffect.INSTANCE);
            } else {
               callback.invoke(DetailType.INSTANCE);
            }
            return unit;
         }
         case 1: {
            final SignatureView view = (SignatureView) value;
            final Function1 callback = (Function1) target;
            // Dereferences the view so a null view throws NullPointerException here, before any
            // bitmap work.
            view.getClass();
            final Matrix matrix = new Matrix();
            // A -90 degree rotation swaps the dimensions, so a 300x100 signature becomes a 100x300
            // bitmap; the true flag asks createBitmap to filter the result.
            matrix.postRotate(-90.0f);
            final Bitmap source = view.bitmap;
            Bitmap rotated;
            if (source != null) {
               rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            } else {
               rotated = null;
            }
            // With no captured bitmap nothing is emitted, so the callback only ever sees a real
            // rotated image.
            if (rotated != null) {
               callback.invoke(new com.alleria.signature.impl.SignatureCaptured(rotated));
            }
            return unit;
         }
         case 2: {
            final com.alleria.transactiondetails.impl.details.DetailsCategory category = (com.alleria.transactiondetails.impl.details.DetailsCategory) value;
            final Function1 callback = (Function1) target;
            final int index;
            // A null category maps to -1, which matches neither branch below and produces no
            // output.
            if (category == null) {
               index = -1;
            } else {
               index = com.alleria.transactiondetails.impl.details.D_2.$SwitchMap$com$alleria$transactiondetails$impl$details$c_2[category.ordinal()];
            }

            // Index 1 emits the primary output, 2 or 3 the secondary one, and any other index
            // (including -1) emits nothing.
            if (index != 1) {
               if (index == 2 || index == 3) {
                  callback.invoke(com.alleria.transactiondetails.impl.details.SecondaryCategoryOutput.INSTANCE);
               }
            } else {
               callback.invoke(com.alleria.transactiondetails.impl.details.PrimaryCategoryOutput.INSTANCE);
            }
            return unit;
         }
         case 3:
            return WalletCoordinatorFragment.forwardCardActivationWarningDialog((WalletCoordinatorFragment) value, (NavigationEvent) target);
         case 4: {
            final com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionViewState viewState = (com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionViewState) value;
            final Function1 callback = (Function1) target;
            // The action fires only when the age group is not MINOR and the view is not
            // restricted; either condition alone suppresses it.
            if (viewState.addEmployerPillLayout != com.alleria.wallet.directdeposit.impl.employerselection.UserAgeGroup.MINOR && !viewState.isRestricted) {
               callback.invoke(com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionAction.INSTANCE);
            }
            return unit;
         }
         case 5: {
            final ValsaVexLandingViewState state = (ValsaVexLandingViewState) value;
            final TooltipQueue queue = (TooltipQueue) target;
            // The tooltip tour advances only when the balance has not yet been checked for the
            // tour and a free check is available; otherwise 4 is passed to the queue's index state
            // instead.
            if (!state.hasCheckedBalanceForTour && state.hasFreeBalanceCheck) {
               queue.moveToNext();
            } else {
               queue.indexState.m(4);
            }
            return unit;
         }
         case 6:
            return ValsaVexPinEntryBottomSheetFragment.handleEffectAction((ValsaVexPinEntryBottomSheetFragment) value, (PinEntryAction) target);
         case 7:
            ContextUtils.hideKeyboard((Context) value, (FocusTarget) target);
            return unit;
         case 8: {
            final Function1 callback = (Function1) target;
            final SavingsGoal goal = (SavingsGoal) value;
            callback.invoke(new SavingsEditOutput$EditGoalClicked(goal));
            return unit;
         }
         case 9: {
            final List list = (List) value;
            final LoadMoreMessagesResult result = (LoadMoreMessagesResult) target;
            // Copies the conversation id out of the result so the new LoadMoreMessages carries
            // both the fetched list and the conversation it belongs to.
            return new LoadMoreMessages(list, result.conversationId);
         }
         case 10: {
            final MessagePayload message = (MessagePayload) value;
            final ConversationSession conversation = (ConversationSession) target;
            // Message id, text and timestamp come from the payload, while the participant id comes
            // from the session, so the model mixes both sources.
            return new ChatMessageModel(message.id, message.text, conversation.participantId, message.timestamp);
         }
         case 11: {
            final Function1 callback = (Function1) target;
            callback.invoke((ItemClick) value);
            return unit;
         }
         case 12: {
            final TooltipQueue queue = (TooltipQueue) value;
            final Function1 callback = (Function1) target;
            // The index state receives 0 before TooltipsFinished is reported, so listeners
            // reacting to the finish see the reset queue.
            queue.indexState.m(0);
            callback.invoke(TooltipsFinished.INSTANCE);
            return unit;
         }
         case 13:
            return com.braze.models.g_2.a(value, (JSONArray) target);
         case 14: {
            final UpgradeState state = (UpgradeState) value;
            final BaseNavigationActivity activity = (AccountTypeUpgradeCoordinatorActivity) target;
            int initialFlag = AccountTypeUpgradeCoordinatorActivity.INITIAL_FLAG;
            // The state must actually be an UpgradeResult or this cast throws; the activity is
            // finished only when that result is marked finished.
            if (((UpgradeResult) state).finished) {
               activity.finish();
            }

            return unit;
         }
         case 15:
            return AddFundsBottomSheetFragment.onRowClick((AddFundsBottomSheetFragment) value, (AddFundsOption) target);
         case 16:
            return AddFundsBottomSheetFragment.onRowActionClick((InfoSection) value, (AddFundsBottomSheetFragment) target);
         case 17:
            ((ChatApi) value).onInput((ChatInput) target);
            return unit;
         case 18: {
            final ItemHolder holder = (ItemHolder) value;
            final ItemData data = (ItemData) target;
            final ItemHandler handler = holder.handler;
            // A holder with no handler silently drops the item data.
            if (handler != null) {
               handler.invoke(data);
            }

            return unit;
         }
         case 19: {
            final MappingKey item = (MappingKey) value;
            final Vm.d_2 kClass = (Vm.d_2) target;
            return Am.s_2.l(new Pair(item, kClass));
         }
         case 20: {
            final Function1 callback = (Function1) target;
            final BillPayGuideViewState state = (BillPayGuideViewState) value;
            // Wraps the view state's account number button state in the click action sent to the
            // callback.
            callback.invoke(new HandleAccountNumberClick(state.accountNumberButtonState));
            return unit;
         }
         case 21:
            return MoveFundsBottomSheetFragment.onRowClick((MoveFundsBottomSheetFragment) value, (MoveFundsOption) target);
         case 22:
            return MoveFundsBottomSheetFragment.sendRowOutput((SheetConfig) value, (MoveFundsBottomSheetFragment) target);
         case 23:
            return NotificationPermissionBottomSheetFragment.permissionResultEntry((PermissionStatus) value, (NotificationPermissionBottomSheetFragment) target);
         case 24:
            return NotificationPermissionFragment.permissionResultEntry((PermissionStatus) value, (NotificationPermissionFragment) target);
         case 25: {
            final FlowEvent state = (FlowEvent) value;
            final BaseNavigationActivity activity = (ResetPasscodeCoordinatorActivity) target;
            boolean resumed = ResetPasscodeCoordinatorActivity.resumed;
            // Same pattern as case 14: the event must be a FlowResult, and the activity closes
            // only once the flow reports finished.
            if (((FlowResult) state).finished) {
               activity.finish();
            }

            return unit;
         }
         case 26:
            return OtcWithdrawalFragment.launchLearnMoreUrl((OtcWithdrawalFragment) value, (String) target);
         case 27:
            return SetPinFragment.onCloseDialogConfirmed((SetPinFragment) value, (Card) target);
         case 28: {
            final FenreRelState state = (FenreRelState) value;
            final BaseNavigationActivity activity = (PlaidCoordinatorActivity) target;
            int noFlags = PlaidCoordinatorActivity.NO_FLAGS;
            // An exited state closes the activity with the Canceled output; any other state leaves
            // it open.
            if (state.exited) {
               activity.finishWithOutput(PlaidCoordinatorOutput$Canceled.instance);
            }

            return unit;
         }
         default:
            return com.braze.models.outgoing.event.a_2.b((String) value, (com.braze.enums.h_2) target);
      }
   }
}
