/*
 * Turns a fixed index into one UI event and passes it to the onEvent callback, so a single class
 * can back many no-argument click handlers across several screens. The index is set once in the
 * constructor and picks a branch on every invoke. Each branch sends exactly one event and returns
 * Unit, and the events range over the connected-accounts, disconnect, account main, workplaces,
 * statements, disputes, onboarding, scanner, signature and transaction-details screens.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import kotlin.Unit;

import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectBack;
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectCancel;
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectConfirm;
import com.alleria.account.core.impl.main.AccountMainOpenHelp;
import com.alleria.account.core.impl.main.AccountMainOpenProfile;
import com.alleria.account.core.impl.main.AccountMainOpenSettings;
import com.alleria.account.core.impl.main.AccountMainRefresh;
import com.alleria.account.core.impl.main.HandleAccountTypeBottomSheet;
import com.alleria.account.core.impl.workplaces.WorkplaceAdd;
import com.alleria.account.core.impl.workplaces.WorkplaceRemove;
import com.alleria.account.velvinex.impl.controls.VelviNexOpen;
import com.alleria.account.statements.impl.create.CreateStatementOpen;
import com.alleria.account.statements.impl.list.StatementListItemClick;
import com.alleria.account.statements.impl.list.StatementListRetry;
import com.alleria.disputes.impl.disputecenter.DisputeCenterOpen;
import com.alleria.ewa.core.impl.main.EwaMainOpen;
import com.alleria.onboarding.weltafen.impl.ssn.SsnBack;
import com.alleria.onboarding.weltafen.impl.ssn.SsnContinue;
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerBack;
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerDone;
import com.alleria.signature.impl.SignatureDone;
import com.alleria.transactiondetails.impl.details.TransactionDetailsBack;
import com.alleria.transactiondetails.impl.details.TransactionDetailsDefault;
import com.alleria.transactiondetails.impl.details.TransactionDetailsDispute;
import com.alleria.transactiondetails.impl.details.TransactionDetailsShare;




public final class ConnectedAccountsActionHandler implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 onEvent;

    @Override
    public final Object invoke() {
        // There is no bounds check: negative indexes and any index above 28 reach the default
        // branch rather than failing.
        switch (this.index) {
            // Only index 0 builds a ConnectedAccountsEvent that carries an action,
            // ModifyValsaVexCard.
            case 0:
                ConnectedAccountsEvent connectedAccountsEvent = new ConnectedAccountsEvent(ConnectedAccountsAction.ModifyValsaVexCard.INSTANCE);
                this.onEvent.invoke(connectedAccountsEvent);
                return Unit.INSTANCE;
            // Indexes 1 and 2 both send a ConnectedAccountsEvent whose action is null, so the
            // receiver cannot tell them apart.
            case 1:
                ConnectedAccountsEvent connectedAccountsEvent2 = new ConnectedAccountsEvent(null);
                this.onEvent.invoke(connectedAccountsEvent2);
                return Unit.INSTANCE;
            case 2:
                ConnectedAccountsEvent connectedAccountsEvent3 = new ConnectedAccountsEvent(null);
                this.onEvent.invoke(connectedAccountsEvent3);
                return Unit.INSTANCE;
            // Indexes 3 to 5 send the disconnect flow's singleton events: confirm, cancel and
            // back.
            case 3:
                this.onEvent.invoke(DisconnectConfirm.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onEvent.invoke(DisconnectCancel.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onEvent.invoke(DisconnectBack.INSTANCE);
                return Unit.INSTANCE;
            // Indexes 6 to 8 send account-main navigation singletons for settings, help and
            // profile.
            case 6:
                this.onEvent.invoke(AccountMainOpenSettings.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onEvent.invoke(AccountMainOpenHelp.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onEvent.invoke(AccountMainOpenProfile.INSTANCE);
                return Unit.INSTANCE;
            // Only index 9 builds HandleAccountTypeBottomSheet with true; indexes 10 and 12 both
            // pass false, so those two carry the same flag.
            case 9:
                HandleAccountTypeBottomSheet handleAccountTypeBottomSheet = new HandleAccountTypeBottomSheet(true);
                this.onEvent.invoke(handleAccountTypeBottomSheet);
                return Unit.INSTANCE;
            case 10:
                HandleAccountTypeBottomSheet handleAccountTypeBottomSheet2 = new HandleAccountTypeBottomSheet(false);
                this.onEvent.invoke(handleAccountTypeBottomSheet2);
                return Unit.INSTANCE;
            // Index 11 asks account main to refresh through its singleton event.
            case 11:
                this.onEvent.invoke(AccountMainRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                HandleAccountTypeBottomSheet handleAccountTypeBottomSheet3 = new HandleAccountTypeBottomSheet(false);
                this.onEvent.invoke(handleAccountTypeBottomSheet3);
                return Unit.INSTANCE;
            // Indexes 13 and 14 are the add-workplace and remove-workplace actions.
            case 13:
                this.onEvent.invoke(WorkplaceAdd.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.onEvent.invoke(WorkplaceRemove.INSTANCE);
                return Unit.INSTANCE;
            // Indexes 15 to 20 each open or act on a different feature area: VelviNex, statement
            // creation, statement list item and retry, the dispute center, and EWA main.
            case 15:
                this.onEvent.invoke(VelviNexOpen.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.onEvent.invoke(CreateStatementOpen.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.onEvent.invoke(StatementListItemClick.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.onEvent.invoke(StatementListRetry.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.onEvent.invoke(DisputeCenterOpen.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.onEvent.invoke(EwaMainOpen.INSTANCE);
                return Unit.INSTANCE;
            // Indexes 21 and 22 send the SSN onboarding step's back and continue events.
            case 21:
                this.onEvent.invoke(SsnBack.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.onEvent.invoke(SsnContinue.INSTANCE);
                return Unit.INSTANCE;
            // Indexes 23 and 24 end the barcode scanner, by back or by done; index 25 signals a
            // finished signature.
            case 23:
                this.onEvent.invoke(BarcodeScannerBack.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.onEvent.invoke(BarcodeScannerDone.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.onEvent.invoke(SignatureDone.INSTANCE);
                return Unit.INSTANCE;
            // Indexes 26 to 28 are transaction-details back, share and dispute.
            case 26:
                this.onEvent.invoke(TransactionDetailsBack.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.onEvent.invoke(TransactionDetailsShare.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.onEvent.invoke(TransactionDetailsDispute.INSTANCE);
                return Unit.INSTANCE;
            // Catch-all: any index not matched above sends TransactionDetailsDefault, so an
            // unexpected index still emits an event instead of throwing.
            default:
                this.onEvent.invoke(TransactionDetailsDefault.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * The callback comes first and the index second; both are stored unchanged and never
     * validated.
     */
    public ConnectedAccountsActionHandler(kotlin.jvm.functions.Function1 function1, int i) {
        this.index = i;
        this.onEvent = function1;
    }
}
