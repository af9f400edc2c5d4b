/*
 * A card-entry action holding a single flag, with value semantics: two instances are equal exactly
 * when their clearText values match, and the hash is Boolean.hashCode of that flag, so equal
 * instances hash alike.
 */
package card.entry;

import androidx.fragment.app.L0_2;

public final class UpdateClearCardNumberAction implements CardEntryAction {
    public final boolean clearText;

    public UpdateClearCardNumberAction(boolean z) {
        this.clearText = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UpdateClearCardNumberAction) && this.clearText == ((UpdateClearCardNumberAction) obj).clearText;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.clearText);
    }

    public final String toString() {
        return L0_2.p("UpdateClearCardNumber(clearText=", ")", this.clearText);
    }
}
