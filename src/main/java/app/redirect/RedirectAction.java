/*
 * Produces one value from the fragment on demand, chosen by variant: the view model store for 0,
 * the default creation extras for 1, and the default provider factory for any other value.
 */
package app.redirect;

import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment;

import kotlin.jvm.functions.Function0;

public final class RedirectAction implements Function0 {
    // Selects which value of the fragment this producer returns.
    public final int variant;
    public final SignUpRedirectFragment arg;

    public RedirectAction(SignUpRedirectFragment signUpRedirectFragment, int variant) {
        this.variant = variant;
        this.arg = signUpRedirectFragment;
    }

    @Override
    public final Object invoke() {
        // Each call queries the fragment again, and nothing is cached here.
        switch (variant) {
            case 0:
                return arg.getViewModelStore();
            case 1:
                return arg.getDefaultViewModelCreationExtras();
            default:
                return arg.getDefaultViewModelProviderFactory();
        }
    }

}
