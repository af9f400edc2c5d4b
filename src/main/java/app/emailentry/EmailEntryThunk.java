/*
 * Runs one of two navigation actions on its EmailEntryFragment: kind 0 calls onCloseClicked, and
 * any other kind calls navigateBack. Both return Unit.
 */
package app.emailentry;

import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment;

public final class EmailEntryThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final EmailEntryFragment fragment;

    public EmailEntryThunk(EmailEntryFragment emailEntryFragment, int i) {
        this.kind = i;
        this.fragment = emailEntryFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        EmailEntryFragment emailEntryFragment = this.fragment;
        switch (i) {
            case 0:
                emailEntryFragment.onCloseClicked();
                return kotlin.Unit.INSTANCE;
            default:
                emailEntryFragment.navigateBack();
                return kotlin.Unit.INSTANCE;
        }
    }
}
