package app.ui.style;

import androidx.compose.material.Shapes;

import shape.AlignmentCompanionAlt;
import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Abstract and holding only static constants, so callers read the values without creating an
 * instance.
 */
public abstract class DefaultStyles
{
    public static final Shapes defaultShape = new Shapes
    (
        AlignmentCompanionAlt.rounded(0),
        AlignmentCompanionAlt.rounded(8),
        AlignmentCompanionAlt.roundedDp(16.0F)
    );
    // only the top corners are rounded
    public static final RoundedCornerShape defaultSpacing = AlignmentCompanionAlt.roundedDefault(16.0F, 16.0F, 0.0F, 0.0F, 12);
    /** The round shape of the small icon buttons (TextComponentsKt.TextButton). */
    public static final androidx.compose.ui.graphics.Shape buttonShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
    /** The label style of those buttons: the default text style. */
    public static final androidx.compose.ui.text.TextStyle buttonTextStyle = androidx.compose.ui.text.TextStyle.Companion.getDefault();
}
