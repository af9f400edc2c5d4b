/*
 * View state base whose subclasses must return a Card from getCard.
 */
package app.wallet.cards;

import app.coordinator.ViewStateParcelable;

import com.alleria.models.api.wallet.Card;

public abstract class CardProvider
implements ViewStateParcelable {
    
    public abstract Card getCard();
}
