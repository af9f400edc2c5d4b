package graphics;

import android.graphics.Outline;

import drawing.PlatformPath;
import drawing.ShapeScope;

public final class OutlineHelper {
  public final static OutlineHelper INSTANCE = new OutlineHelper();

  public final void setOutlinePath(Outline outline, ShapeScope shape) {
    // Only PlatformPath shapes carry an android Path. Any other ShapeScope throws rather than
    // being skipped.
    if (shape instanceof PlatformPath) {
      outline.setPath(((PlatformPath) shape).path);
    } else {
      throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
  }
}
