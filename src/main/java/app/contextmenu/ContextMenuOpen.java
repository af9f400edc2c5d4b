/*
 * Open status of a context menu, carrying a packed offset. The constructor compares the offset
 * against one bit pattern that the message names as unspecified, and passes that message to
 * f0.a_2.c when it matches. Equality goes through S0.a_2.b, while the hash uses the raw long.
 */
package app.contextmenu;

/**
 * The `ContextMenuState.Status` state when it is open.
 *
 * It contains the [offset] at which the context menu should be displayed.
 */
public final class ContextMenuOpen extends DisconnectAccountOutput {

    public final long offset;

    public ContextMenuOpen(long offset) {
        this.offset = offset;
        
        // The mask clears the top bit of both 32-bit halves, so the test matches the pattern
        // whatever those sign bits hold.
        long mask = 0x7fffffff7fffffffL;
        long threshold = 0x7fc000007fc00000L;
        long x = offset & mask;
        if (x == threshold) {
            String message = "ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.";
            f0.a_2.c(message);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ContextMenuOpen)) {
            return false;
        }
        ContextMenuOpen o = (ContextMenuOpen) other;
        long left = this.offset;
        long right = o.offset;
        return S0.a_2.b(left, right);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(offset);
    }

    @Override
    public String toString() {
        String offsetStr = S0.a_2.i(offset);
        return "Open(offset=" + offsetStr + ")";
    }
}
