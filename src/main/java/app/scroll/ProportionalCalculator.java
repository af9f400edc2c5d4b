/*
 * Returns the delta minus 0.3 × scrollSpeed, or minus scrollSpeed − |dragResistance| when
 * |dragResistance| lies in (0.7, 1] × scrollSpeed.
 */
package app.scroll;

public final class ProportionalCalculator implements OffsetCalculator {
    @Override
    public float computeOffset(float scrollDelta, float dragResistance, float scrollSpeed) {
        float abs = Math.abs(dragResistance + scrollDelta - scrollDelta);
        float proportional = 0.3f * scrollSpeed - 0.0f * abs;
        // For example, speed 10, resistance 8 and delta 5 give 5 − 2 = 3.
        return scrollDelta - (abs <= scrollSpeed && scrollSpeed - proportional < abs ? scrollSpeed - abs : proportional);
    }
}
