/*
 * ShareEvent value that carries two message texts for a dialog. Two fixed resource ids, labelled
 * title and positive button, appear only in hashCode and toString. equals compares just the two
 * messages, so events with equal messages are equal, and hashCode mixes both message hashes with
 * the fixed ids.
 */
package app.branch.ui;

import com.alleria.androidextensions.api.util.StringOrResValue;

public final class ShowAlreadySentDialogEvent implements ShareEvent {
    public final StringOrResValue.ResValue message1StringOrResValue;
    public final StringOrResValue.ResValue message2StringOrResValue;

    /**
     * equals and hashCode call methods on both fields, so a null message makes them throw
     * NullPointerException.
     */
    public ShowAlreadySentDialogEvent(StringOrResValue.ResValue message1StringOrResValue, StringOrResValue.ResValue message2StringOrResValue) {
        this.message1StringOrResValue = message1StringOrResValue;
        this.message2StringOrResValue = message2StringOrResValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShowAlreadySentDialogEvent) {
            final ShowAlreadySentDialogEvent showAlreadySentDialogEvent = (ShowAlreadySentDialogEvent)obj;
            // Fields are compared only after the instanceof check, so any other event type returns
            // false.
            if (this.message1StringOrResValue.equals(showAlreadySentDialogEvent.message1StringOrResValue) && this.message2StringOrResValue.equals(showAlreadySentDialogEvent.message2StringOrResValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Term order is ((m1*31 + m2)*31 + titleId)*31 + buttonId; for example, with message hashes 1
     * and 2 the inner part is 33.
     */
    @Override
    public final int hashCode() {
        // One hashCode step per field: (acc + hash) * 31.
        return Integer.hashCode(2131887765) + ((this.message1StringOrResValue.hashCode() * 31 + this.message2StringOrResValue.hashCode()) * 31 + Integer.hashCode(2131886228)) * 31;
    }

    @Override
    public final String toString() {
        // The two constants appended below are labelled titleResId and positiveBtnResId, and they
        // match the ids folded into hashCode.
        final StringBuilder sb = new StringBuilder("ShowAlreadySentDialog(message1StringOrResValue=");
        sb.append(this.message1StringOrResValue);
        sb.append(", message2StringOrResValue=");
        sb.append(this.message2StringOrResValue);
        sb.append(", titleResId=");
        sb.append(2131886228);
        sb.append(", positiveBtnResId=");
        sb.append(2131887765);
        sb.append(")");
        final String string = sb.toString();

        return string;
    }
}
