package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/** Compose's Modifier.clip as the shrunk build names it (RewardOffersKt's map). */
public final class L2_2 {
    private L2_2() {
    }

    /** modifier.clip(shape). */
    public static Modifier a(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
