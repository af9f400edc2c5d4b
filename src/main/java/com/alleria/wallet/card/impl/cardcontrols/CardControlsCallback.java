/*
 * Adapts CardControlsFragment's lock actions to a no-argument function. which equal to 0 calls
 * lockCardAction, and any other value calls lockedCardAction on the stored fragment.
 */
package com.alleria.wallet.card.impl.cardcontrols;

public final class CardControlsCallback implements kotlin.jvm.functions.Function0<Object> {
  // Selects which fragment action this callback runs.
  public final int which;

  public final CardControlsFragment this$0;

  public CardControlsCallback(CardControlsFragment fragment, int which) {
    this.which = which;
    this.this$0 = fragment;
  }

  @Override
  public final Object invoke() {
    switch(which) {
      case 0: {
      return CardControlsFragment.lockCardAction(this.this$0);
      }
      // Every value of which other than 0, not only 1, lands here.
      default:
      return CardControlsFragment.lockedCardAction(this.this$0);
    }
  }
}
