/*
 * Loading this class sets mode to 0 and fills a local array with four ThreadLocals.
 */
package time;

public abstract class ThreadLocalPool {
  public static final int mode;

  static {
    mode = 0;
    ThreadLocal[] locals = new ThreadLocal[4];
    for (int i = 0; i < 4; i++) {
      locals[i] = new ThreadLocal<>();
    }
  }
}
