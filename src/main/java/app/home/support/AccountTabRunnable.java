/*
 * Runnable that asks the HomeActivity to update the Account tab's icon; mode picks a switch
 * branch, but both branches make the same call, so every mode has the same effect.
 */
package app.home.support;

import com.alleria.home.impl.HomeActivity;
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab;

public final class AccountTabRunnable implements Runnable {
    public final int mode;
    public final HomeActivity activity;

    public AccountTabRunnable(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.updateTabIcon(BottomNavigationTab.Account.INSTANCE);
                return;
            default:
                activity.updateTabIcon(BottomNavigationTab.Account.INSTANCE);
                return;
        }
    }
}
