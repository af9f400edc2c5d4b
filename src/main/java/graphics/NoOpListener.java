/*
 * IntListener whose onValue ignores every value passed to it.
 */
package graphics;

import feedback.IntListener;

public final class NoOpListener implements IntListener {
  @Override
  public final void onValue(int value) {}
}
