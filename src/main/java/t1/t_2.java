package t1;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Compose's semantics property setters as the shrunk build names them (see shortened-names.tsv t1.t_2). */
public final class t_2 {
    private t_2() {
    }

    /** receiver.isTraversalGroup = value (guess, as the table gives it). */
    public static void g(SemanticsPropertyReceiver receiver, boolean value) {
        SemanticsPropertiesKt.setTraversalGroup(receiver, value);
    }

    /** receiver.heading(). */
    public static void j(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.heading(receiver);
    }

    /** receiver.contentDescription = text. */
    public static void f(SemanticsPropertyReceiver receiver, String text) {
        SemanticsPropertiesKt.setContentDescription(receiver, text);
    }

    /** receiver.onClick(label, action). */
    public static void e(SemanticsPropertyReceiver receiver, String label, kotlin.jvm.functions.Function0<Boolean> action) {
        SemanticsPropertiesKt.onClick(receiver, label, action);
    }
}
