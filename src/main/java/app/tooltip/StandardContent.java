/*
 * Value holder for a tooltip title and first message as resource values, compared field by field;
 * toString and hashCode also account for a message2 fixed at null.
 */
package app.tooltip;

import com.alleria.androidextensions.api.util.StringOrResValue;

public final class StandardContent {
    
    public final StringOrResValue.ResValue title;
    
    public final StringOrResValue.ResValue message1;
    
    public StandardContent(
            StringOrResValue.ResValue title,
            StringOrResValue.ResValue message1) {
        this.title = title;
        this.message1 = message1;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StandardContent)) {
            return false;
        }
        StandardContent that = (StandardContent) other;
        // Both fields must be non-null; each is compared with its own equals.
        if (this.title.equals(that.title)
                && this.message1.equals(that.message1)) {
            return true;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + message1.hashCode();
        // message2 is always null and adds nothing
        result = 31 * result;
        return result;
    }
    
    @Override
    public String toString() {
        return "Standard(title=" + title + ", message1=" + message1 + ", message2=null)";
    }
}
