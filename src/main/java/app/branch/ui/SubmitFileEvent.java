/*
 * Stateless ShareCommand: every SubmitFileEvent equals every other, hashCode is 0 and toString is
 * a fixed text, so instances are interchangeable.
 */
package app.branch.ui;

public final class SubmitFileEvent implements ShareCommand {

    @Override
    public final boolean equals(final Object other) {
        boolean obj = this == other;
        if (!obj) {
            if (other instanceof SubmitFileEvent) {
                obj = true;
            } else {
                obj = false;
            }
        }
        return obj;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "SubmitFile(email=null)";
    }
}
