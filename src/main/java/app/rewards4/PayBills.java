/*
 * Reward option whose icon and title are fixed while the description comes from the constructor.
 * The class keeps its own copy of the description for the getter, equality and hashing.
 */
package app.rewards4;

public final class PayBills extends RewardOption {
    public final int descriptionRes;

    public PayBills(int descriptionRes) {
        super(2131231037, 2131886598, descriptionRes);
        this.descriptionRes = descriptionRes;
    }

    @Override
    public int getDescriptionRes() {
        return this.descriptionRes;
    }

    /**
     * Instances are equal only when their description values match; for example, PayBills(5)
     * equals PayBills(5) but not PayBills(6).
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PayBills)) return false;
            PayBills that = (PayBills) other;
            if (this.descriptionRes != that.descriptionRes) return false;
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(descriptionRes);
    }

    @Override
    public String toString() {
        return "PayBills(descriptionRes=" + descriptionRes + ")";
    }
}
