/*
 * A view effect requesting a toast whose message is given by a resource id. Two effects with the
 * same id are equal and hash the same.
 */
package app.coroutine;

public final /* data */ class ShowSimpleCheckToast implements UpdatePhoneViewEffect {
    /**
     * The resource id of the message, supplied by the caller and not checked here.
     */
    public final int messageRes;

    public ShowSimpleCheckToast(int messageRes) {
        this.messageRes = messageRes;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShowSimpleCheckToast) {
                ShowSimpleCheckToast showSimpleCheckToast = (ShowSimpleCheckToast) other;
                return this.messageRes == showSimpleCheckToast.messageRes;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    public String toString() {
        return "ShowSimpleCheckToast(messageRes=" + this.messageRes + ')';
    }
}
