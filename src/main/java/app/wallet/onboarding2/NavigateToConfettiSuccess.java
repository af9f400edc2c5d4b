/*
 * A navigation action carrying a ConfettiSuccessInput; equality depends only on the input, and the
 * isBusiness part shown by toString and mixed into the hash is always false.
 */
package app.wallet.onboarding2;

import com.alleria.confettisuccess.api.ConfettiSuccessInput;

public final class NavigateToConfettiSuccess implements NavigationAction {
   public final ConfettiSuccessInput input;

   public NavigateToConfettiSuccess(ConfettiSuccessInput input) {
      this.input = input;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToConfettiSuccess)) {
         return false;
      } else {
         NavigateToConfettiSuccess that = (NavigateToConfettiSuccess)other;
         return this.input.equals(that.input);
      }
   }

   public int hashCode() {
      // The hash is Boolean.hashCode(false), which is 1237, plus 31 times the input's hash; an
      // input hash of 2 gives 1299.
      return Boolean.hashCode(false) + this.input.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("NavigateToConfettiSuccess(input=");
      builder.append(this.input);
      builder.append(", isBusiness=");
      builder.append(false);
      builder.append(')');
      return builder.toString();
   }
}
