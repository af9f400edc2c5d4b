/*
 * An immutable view effect that carries whether the update phone flow ended successfully.
 * Equality, hash and text form depend only on that flag.
 */
package app.coroutine;

public final /* data */ class Finish implements UpdatePhoneViewEffect {
    public final boolean success;

    public Finish(boolean success) {
        this.success = success;
    }

    /**
     * Two Finish effects are equal exactly when their success flags match, so Finish(true) equals
     * any other Finish(true).
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Finish) {
                Finish finish = (Finish) other;
                return this.success == finish.success;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.success);
    }

    public String toString() {
        return "Finish(success=" + this.success + ')';
    }
}
