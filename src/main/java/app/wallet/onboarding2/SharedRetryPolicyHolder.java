/*
 * Creates one shared content value when the class loads, from a ComposableContent built with
 * argument 1; both int constants are zero.
 */
package app.wallet.onboarding2;

import composables.ComposableContent;

public abstract class SharedRetryPolicyHolder {
   public static final int flags = 0;
   public static final int changed = 0;
   public static final I0.d_2 content;

   static {
      ComposableContent block = new ComposableContent(1);
      content = new I0.d_2(block, -1645774529, false);
   }
}
