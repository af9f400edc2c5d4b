package app.emailentry;

import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment;

/**
 * The e-mail entry screen's two text callbacks: kind 0 tracks the text as an analytics event
 * (trackAnalyticsEvent); every other value sends it as the entered address (onApplyEmail).
 */
public final class EmailEntryStringThunk implements kotlin.jvm.functions.Function1 {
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
                emailEntryFragment.getEventTracker().trackEvent(str, null);
                return kotlin.Unit.INSTANCE;
            default:
                emailEntryFragment.sendOutput(new com.alleria.onboarding.base.api.entry.email.EmailEntryOutput.ContinueClicked(str));
                return kotlin.Unit.INSTANCE;
        }
    }
}
