package app.scroll;

public interface OffsetCalculator {
    ScrollDefaults Companion = ScrollDefaults.INSTANCE;

    // 0 while the new offset stays on the near side of the limit, otherwise the smaller of the delta and the overshoot.
    default float computeOffset(float scrollDelta, float dragResistance, float scrollSpeed) {
        // e.g. delta 5, resistance 8, speed 10: offset 13, overshoot 3, so 3 returns. With
        // resistance 20, the overshoot is 15 and 5 returns.
        float currentOffset = dragResistance + scrollDelta;
        if (scrollDelta >= 0.0f && currentOffset <= scrollSpeed || scrollDelta < 0.0f && currentOffset > scrollSpeed) {
            return 0.0f;
        }
        float abs = Math.abs(scrollDelta);
        float overshoot = currentOffset - scrollSpeed;
        if (abs < Math.abs(overshoot)) {
            return scrollDelta;
        }
        return overshoot;
    }
}
