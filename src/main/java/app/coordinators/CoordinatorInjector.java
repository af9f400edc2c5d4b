package app.coordinators;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.navigation.ActivityContextListener;
import com.alleria.navigation.api.base.BaseNavigationActivity;

/**
 * Fills the dependency fields of one coordinator activity, chosen by kind. The host must be the
 * activity type that kind selects, or the cast throws ClassCastException.
 *
 * The fields are read from the singleton component the same way for every activity, so the work is
 * done by the generated {@link ActivityContextListener}: this injector's kind k is the listener's
 * kind 100 + k (0 statements, 1 unaccepted terms, 2 card activation, 3 WeltaFen, 4 contact support,
 * 5 update address, 6 MileRo, 7 no locations, 8 update email, 9 login, 10 wallet onboarding).
 */
public final class CoordinatorInjector implements OnContextAvailableListener {
    public final int kind;
    public final BaseNavigationActivity host;
    private boolean injected = false;

    /**
     * kind 0 to 9 pick a fixed activity each; any other value, negative included, falls to the
     * wallet onboarding branch.
     */
    public CoordinatorInjector(BaseNavigationActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injection runs at most once per listener.
        if (injected) {
            return;
        }
        injected = true;
        int listenerKind = (kind >= 0 && kind <= 9) ? 100 + kind : 110;
        new ActivityContextListener(host, listenerKind).onContextAvailable(context);
    }
}
