/*
 * Zero-argument action that sends one fixed event to a callback, chosen by an integer kind set at
 * construction. Most kinds send a singleton INSTANCE from the card, rewards, map, location,
 * passcode or home event types. Kinds 23 to 27 build a new ConnectedAccountsEvent, and kind 25
 * follows it with a refresh. Any kind outside 0 to 28 falls through to an event in
 * ModifyConnectedCard mode.
 */
package app.connectedaccounts;

import app.screens.ScreenHome;
import app.map2.MapRecenter;
import app.map2.MapZoomIn;
import app.map2.MapZoomOut;
import app.map2.MapLayerToggle;
import app.map2.MapMarkerTap;
import app.map2.MapReset;
import app.location.LocationSearch;
import app.location.LocationClear;
import app.location.LocationPermission;
import app.location.LocationRefresh;
import app.location.LocationSettings;
import app.passcode2.PasscodeSetup;
import app.passcode2.PasscodeReset;
import app.rewards.history.RewardsHistoryOpen;
import app.rewards.history.RewardsHistoryClose;
import app.rewards2.RewardsOpen;

import card.entry.CardAddAction;
import card.entry.CardRemoveAction;

import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsDismiss;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsEvent;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsRefresh;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectionMode;
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConnectedAccountsNavigation implements Function0 {
    /**
     * Read only in invoke and not checked at construction, so any int is accepted; values outside
     * 0 to 28, negatives included, select the default event.
     */
    public final int kind;
    /**
     * Receives every event; each invoke calls it once, except kind 25, which calls it twice.
     */
    public final Function1 onNavigate;

    public ConnectedAccountsNavigation(Function1 function1, int i) {
        this.kind = i;
        this.onNavigate = function1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 and 1 are the back and close actions that ConnectedAccountsCard remembers (the phone
            // number entry's action for both).
            case 0:
                this.onNavigate.invoke(PhoneNumberEntryAction.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onNavigate.invoke(PhoneNumberEntryAction.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 2 to 22 each forward a shared singleton, so repeated clicks send the same
            // object every time.
            case 2:
                this.onNavigate.invoke(AddCardAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onNavigate.invoke(RewardsHistoryOpen.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onNavigate.invoke(RewardsHistoryClose.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 to 10 send map events and kinds 11 to 16 send location events.
                this.onNavigate.invoke(MapRecenter.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.onNavigate.invoke(MapZoomIn.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onNavigate.invoke(MapZoomOut.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onNavigate.invoke(MapLayerToggle.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onNavigate.invoke(MapMarkerTap.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onNavigate.invoke(MapReset.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.onNavigate.invoke(LocationSearch.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.onNavigate.invoke(LocationClear.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.onNavigate.invoke(LocationPermission.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.onNavigate.invoke(LocationRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.onNavigate.invoke(LocationSettings.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 15 and 16 send the same LocationSettings event.
            case 16:
                this.onNavigate.invoke(LocationSettings.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.onNavigate.invoke(ScreenHome.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.onNavigate.invoke(RewardsOpen.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.onNavigate.invoke(PasscodeSetup.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.onNavigate.invoke(PasscodeReset.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.onNavigate.invoke(CardAddAction.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.onNavigate.invoke(CardRemoveAction.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                // Kinds 23, 24 and 27 send a fresh ConnectedAccountsEvent with a null mode on each
                // call, so handlers get a distinct object every time.
                ConnectedAccountsEvent event = new ConnectedAccountsEvent(null);
                this.onNavigate.invoke(event);
                return Unit.INSTANCE;
            case 24:
                ConnectedAccountsEvent event2 = new ConnectedAccountsEvent(null);
                this.onNavigate.invoke(event2);
                return Unit.INSTANCE;
            case 25:
                ConnectedAccountsEvent event3 = new ConnectedAccountsEvent(null);
                Function1 function13 = this.onNavigate;
                function13.invoke(event3);
                // The refresh goes out only after the null-mode event has been handed to the
                // callback, since both calls are made in sequence; swapping them changes the order
                // handlers see.
                function13.invoke(ConnectedAccountsRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                // Of kinds 23 to 27, only 26 passes a mode, ConnectAccount.
                ConnectedAccountsEvent event4 = new ConnectedAccountsEvent(ConnectionMode.ConnectAccount);
                this.onNavigate.invoke(event4);
                return Unit.INSTANCE;
            case 27:
                ConnectedAccountsEvent event5 = new ConnectedAccountsEvent(null);
                this.onNavigate.invoke(event5);
                return Unit.INSTANCE;
            case 28:
                // Kind 28 sends the dismiss singleton instead of an event object.
                this.onNavigate.invoke(ConnectedAccountsDismiss.INSTANCE);
                return Unit.INSTANCE;
        }
        // Reached only when no case returned, that is, for kinds below 0 or above 28.
        ConnectedAccountsEvent event6 = new ConnectedAccountsEvent(ConnectionMode.ModifyConnectedCard);
        this.onNavigate.invoke(event6);
        return Unit.INSTANCE;
    }
}
