package app.emailentry;

import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment;

/**
 * kind 0 forwards the text to onEmailChangedAction; every other value forwards it to
 * onEmailContinueAction.
 */
public final class EmailEntryStringThunk implements Om.k_2 {
    public final int kind;
    public final EmailEntryFragment fragment;

    public EmailEntryStringThunk(EmailEntryFragment emailEntryFragment, int i) {
        this.kind = i;
        this.fragment = emailEntryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        EmailEntryFragment emailEntryFragment = this.fragment;
        // The argument must be a String or null; any other type throws ClassCastException.
        String str = (String) obj;
        switch (i) {
            case 0:
                return EmailEntryFragment.onEmailChangedAction(emailEntryFragment, str);
            default:
                return EmailEntryFragment.onEmailContinueAction(emailEntryFragment, str);
        }
    }
}
