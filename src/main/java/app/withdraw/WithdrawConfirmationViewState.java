/*
 * Immutable screen state for withdraw confirmation with value equality. It holds amount and total
 * as Strings, fee and message as TextSource, and a loading flag. withLoading makes a copy that
 * differs only in the flag. equals, hashCode and toString all use the same five fields.
 */
package app.withdraw;

import app.coordinator.ViewState;

import app.messaging.TextSource;

import app.util.HashCodes;

public final class WithdrawConfirmationViewState implements ViewState {
   public final boolean isLoading;
   public final TextSource message;
   public final String amount;
   public final String total;
   public final TextSource fee;

   /**
    * The parameter order is isLoading, amount, fee, total, message. This is not the field
    * declaration order, so callers must pass fee before total.
    */
   public WithdrawConfirmationViewState(boolean isLoading, String amount, TextSource fee, String total, TextSource message) {
      this.isLoading = isLoading;
      this.amount = amount;
      this.fee = fee;
      this.total = total;
      this.message = message;
   }

   /**
    * Returns a new instance and leaves state untouched. The four other fields are shared by
    * reference with the original.
    */
   public static WithdrawConfirmationViewState withLoading(WithdrawConfirmationViewState state, boolean isLoading) {
      String amount = state.amount;
      TextSource fee = state.fee;
      String total = state.total;
      TextSource message = state.message;
      return new WithdrawConfirmationViewState(isLoading, amount, fee, total, message);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof WithdrawConfirmationViewState) {
            WithdrawConfirmationViewState that = (WithdrawConfirmationViewState)other;
            // Each reference field of this object is dereferenced here, so amount, fee, total and
            // message must be non-null or equals throws NullPointerException.
            if (this.isLoading != that.isLoading || !this.amount.equals(that.amount) || !this.fee.equals(that.fee) || !this.total.equals(that.total) || !this.message.equals(that.message)) {
               result = false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The hash is built in field order (isLoading, amount, fee, total, message), passing 31 to
      // HashCodes.combine between steps. It uses exactly the fields equals compares, so equal
      // states hash alike.
      int amountHash = HashCodes.combine(Boolean.hashCode(this.isLoading) * 31, 31, this.amount);
      int totalHash = HashCodes.combine((this.fee.hashCode() + amountHash) * 31, 31, this.total);
      return this.message.hashCode() + totalHash;
   }

   @Override
   public final String toString() {
      // Lists the fields in constructor order, so a state prints as isLoading, amount, fee, total,
      // message.
      StringBuilder builder = (new StringBuilder("WithdrawConfirmationViewState(isLoading=")).append(this.isLoading).append(", amount=").append(this.amount).append(", fee=").append(this.fee).append(", total=").append(this.total).append(", message=").append(this.message).append(")");
      return builder.toString();
   }
}
