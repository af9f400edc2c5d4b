/*
 * Singleton effect ending the MileRo flow.
 */
package milero;

public final class FinishMileRo implements MileRoAction {
    /**
     * Shared instance; equals matches any FinishMileRo, so extra instances still compare equal.
     */
    public static final FinishMileRo INSTANCE = new FinishMileRo();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FinishMileRo;
    }

    @Override
    public int hashCode() {
        return -465947481;
    }

    @Override
    public String toString() {
        return "Finish";
    }
}
