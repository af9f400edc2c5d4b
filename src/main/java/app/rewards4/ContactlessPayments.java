/*
 * Reward option whose icon and title are fixed while the description varies. Equality and hashing
 * depend only on that description value.
 */
package app.rewards4;

public final class ContactlessPayments extends RewardOption {
    public final int descriptionRes;

    /**
     * The no-argument form delegates with a default description value.
     */
    public ContactlessPayments() {
        this(2131886203);
    }

    public ContactlessPayments(int descriptionRes) {
        super(2131231088, 2131886204, descriptionRes);
        this.descriptionRes = descriptionRes;
    }

    @Override
    public int getDescriptionRes() {
        return this.descriptionRes;
    }

    /**
     * Instances are equal only when their description values match; the icon and title are
     * constant, so they need no comparison.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ContactlessPayments)) return false;
            ContactlessPayments that = (ContactlessPayments) other;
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
        return "ContactlessPayments(descriptionRes=" + descriptionRes + ")";
    }
}
