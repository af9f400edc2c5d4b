package graphics;

import android.graphics.Outline;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;

public final class OutlineHelper {
  public final static OutlineHelper INSTANCE = new OutlineHelper();

  public final void setOutlinePath(Outline outline, Path shape) {
    // Only AndroidPath shapes carry an android Path. Any other Path throws rather than
    // being skipped.
    if (shape instanceof AndroidPath) {
      outline.setPath(((AndroidPath) shape).getInternalPath());
    } else {
      throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
  }
}
