package app.contextmenu;

import N1.A_2;

import app.ui2.M4_2;

/**
 * Represents the placement of a context menu relative to an anchor rectangle.
 */
public final class ContextMenuPlacement implements A_2 {
    /**
     * Packs x in the high 32 bits and y in the low 32 bits, both measured from the anchor's
     * top-left corner.
     */
    public final long offset;

    public ContextMenuPlacement(long offset) {
        this.offset = offset;
    }

    /**
     * Adds the offset to the anchor's a and b coordinates, then runs M4_2.a once per axis with the
     * window size and popup size. The result is packed back as x high and y low.
     */
    @Override
    public long a(
            J1.k_2 anchorBounds,
            long popupSize,
            J1.m layoutDirection,
            long windowSize) {
        long offset = this.offset;
        // Example: offset 0x0000000A00000014 gives x = 10 and y = 20. With anchor a = 100 and b =
        // 50, this becomes 110 and 70.
        int x = (int) (offset >> 32);
        int y = (int) (offset & 0xFFFFFFFFL);
        int anchorX = anchorBounds.a;
        x += anchorX;
        int anchorY = anchorBounds.b;
        y += anchorY;
        boolean isLtr = layoutDirection == J1.m.Ltr;
        
        int xPos = M4_2.a(x, (int) (windowSize >> 32), (int) (popupSize >> 32), isLtr);
        // The vertical call always passes true, so only the horizontal position depends on layout
        // direction.
        int yPos = M4_2.a(y, (int) (windowSize & 0xFFFFFFFFL), (int) (popupSize & 0xFFFFFFFFL), true);
        
        // y is masked before the OR. A negative y such as -1 would otherwise sign-extend into the
        // high half and overwrite x.
        return ((long) xPos << 32) | ((long) yPos & 0xFFFFFFFFL);
    }
}
