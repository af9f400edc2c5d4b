/*
 * Immutable wheel-scroll record made of a long value, a long time and an immediate-apply flag.
 * plus merges two records, equals and hashCode cover all three fields, and toString prints them in
 * a readable form.
 */
package app.scroll;

import app.account.main.HashCombiner;
import app.branch.flow.StringJoiner;
import S0.FragmentLambda;

public final class MouseWheelScrollDelta {
    public final boolean shouldApplyImmediately;
    public final long timeMillis;
    public final long value;

    public MouseWheelScrollDelta(boolean shouldApplyImmediately, long value, long timeMillis) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * Values are combined by FragmentLambda.plus and the later time is kept, e.g. times 100 and
     * 250 give 250. The flag always comes from this, so a.plus(b) and b.plus(a) can differ in
     * shouldApplyImmediately.
     */
    public final MouseWheelScrollDelta plus(MouseWheelScrollDelta other) {
        long combinedValue = FragmentLambda.plus(this.value, other.value);
        long latestTime = Math.max(this.timeMillis, other.timeMillis);
        return new MouseWheelScrollDelta(this.shouldApplyImmediately, combinedValue, latestTime);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta mouseWheelScrollDelta = (MouseWheelScrollDelta) other;
        // value is compared through FragmentLambda.areEqual, while timeMillis and the flag are
        // compared with ==.
        return FragmentLambda.areEqual(this.value, mouseWheelScrollDelta.value) && this.timeMillis == mouseWheelScrollDelta.timeMillis && this.shouldApplyImmediately == mouseWheelScrollDelta.shouldApplyImmediately;
    }

    public int hashCode() {
        // value's hash times 31 goes with timeMillis and 31 into HashCombiner.combine, and the
        // flag's hash is added afterwards.
        return Boolean.hashCode(this.shouldApplyImmediately) + HashCombiner.combine(this.timeMillis, Long.hashCode(this.value) * 31, 31);
    }

    public String toString() {
        // value is printed through FragmentLambda.asString instead of as a raw long.
        return StringJoiner.appendAndClose(new StringBuilder("MouseWheelScrollDelta(value=").append((Object) FragmentLambda.asString(this.value))
                .append(", timeMillis=").append(this.timeMillis).append(", shouldApplyImmediately="), this.shouldApplyImmediately, ')');
    }
}
