/*
 * Email-entry effect that wraps one EmailEntryInput.Update. Equality, hash code and toString all
 * derive from that input alone, so two instances built from equal inputs compare equal and hash
 * alike.
 */
package account.updateemail.viewmodel;

import com.alleria.onboarding.base.api.entry.email.EmailEntryInput;

public final class NavigateToEmailEntry implements EmailEntryEvent {
    public final EmailEntryInput.Update input;

    public NavigateToEmailEntry(EmailEntryInput.Update emailEntryInput) {
        this.input = emailEntryInput;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true before any type check or cast.
        if (this != obj) {
            return (obj instanceof NavigateToEmailEntry) && this.input.equals(((NavigateToEmailEntry) obj).input);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.input.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToEmailEntry(input=" + this.input + ")";
    }
}
