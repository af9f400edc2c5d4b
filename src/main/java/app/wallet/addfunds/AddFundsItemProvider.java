/*
 * Screen input that returns an ItemList for a given integer argument.
 */
package app.wallet.addfunds;

import app.coordinator.ScreenInput;
import app.sheet.ItemList;

public interface AddFundsItemProvider
extends ScreenInput {

    ItemList getOption(int i);
}
