/*
 * A navigation action wrapping an instant CardActivationType; equality and hash come only from
 * that value, so two actions with equal activation types are interchangeable.
 */
package app.wallet.onboarding2;

import com.alleria.models.api.wallet.cardactivation.CardActivationType;

public final class NavigateToInstantCardActivation implements NavigationAction {
   public final CardActivationType.Instant activationType;

   public NavigateToInstantCardActivation(CardActivationType.Instant activationType) {
      this.activationType = activationType;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToInstantCardActivation)) {
         return false;
      } else {
         NavigateToInstantCardActivation that = (NavigateToInstantCardActivation)other;
         // Throws NullPointerException if this instance's activationType is null.
         return this.activationType.equals(that.activationType);
      }
   }

   public int hashCode() {
      return this.activationType.hashCode();
   }

   public String toString() {
      // The printed name is NavigateToCardActivationForInstantCard rather than the class name, so
      // search logs for that text.
      StringBuilder builder = new StringBuilder("NavigateToCardActivationForInstantCard(activationType=");
      builder.append(this.activationType);
      builder.append(')');
      return builder.toString();
   }
}
