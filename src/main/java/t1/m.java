/*
 * Lets Java callers apply Compose's semantics modifier. a never merges descendants, and b passes
 * the merge flag through.
 */
package t1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

/** Compose's semantics modifier as the shrunk build names it. */
public final class m {
    private m() {
    }

    /** modifier.semantics(properties = properties). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier a(Modifier modifier, Function1 properties) {
        // false means this node's semantics are not merged with its children's.
        return SemanticsModifierKt.semantics(modifier, false, properties);
    }

    /** modifier.semantics(mergeDescendants, properties). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier b(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }
}
