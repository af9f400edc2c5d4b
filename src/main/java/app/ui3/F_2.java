/*
 * Static pass-throughs to ViewModelFactories, picking the activity or fragment variant and handing
 * on the given default factory.
 */
package app.ui3;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Shrunk name of {@link ViewModelFactories}: c = activity factory, d = fragment factory. */
public final class F_2 {
    private F_2() {
    }

    /**
     * Returns whatever ViewModelFactories gives for this activity and default factory.
     */
    public static ViewModelProvider.Factory c(ComponentActivity activity, ViewModelProvider.Factory defaultFactory) {
        return ViewModelFactories.getActivityFactory(activity, defaultFactory);
    }

    public static ViewModelProvider.Factory d(Fragment fragment, ViewModelProvider.Factory defaultFactory) {
        return ViewModelFactories.getFragmentFactory(fragment, defaultFactory);
    }
}
