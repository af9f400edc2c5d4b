package graphics;

import android.view.MotionEvent;

public final class MotionEventValidator {
  public static final MotionEventValidator INSTANCE = new MotionEventValidator();

  /** Returns true if both raw coordinates of the pointer are finite. */
  public final boolean isValidPointer(MotionEvent event, int touchId) {
    // With the sign bit masked off, values below the all-ones-exponent pattern are finite;
    // infinities and NaN fail.
    return (Float.floatToRawIntBits(event.getRawX(touchId)) & 0x7fffffff) < 2139095040
        && (Float.floatToRawIntBits(event.getRawY(touchId)) & 0x7fffffff) < 2139095040;
  }

}
