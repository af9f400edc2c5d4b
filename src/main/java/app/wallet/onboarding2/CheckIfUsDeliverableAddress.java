/*
 * A details state whose only data is the isRoot flag; two instances are equal exactly when their
 * flags match, and the hash follows the same flag.
 */
package app.wallet.onboarding2;

public final class CheckIfUsDeliverableAddress implements DetailsState {
   public final boolean isRoot;

   public CheckIfUsDeliverableAddress(boolean isRoot) {
      this.isRoot = isRoot;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CheckIfUsDeliverableAddress)) {
         return false;
      } else {
         CheckIfUsDeliverableAddress that = (CheckIfUsDeliverableAddress)other;
         return this.isRoot == that.isRoot;
      }
   }

   public int hashCode() {
      // Boolean.hashCode yields 1231 for true and 1237 for false, which keeps the hash consistent
      // with equals.
      return Boolean.hashCode(this.isRoot);
   }

   public String toString() {
      return androidx.fragment.app.L0_2.p("CheckIfUsDeliverableAddress(isRoot=", ")", this.isRoot);
   }
}
