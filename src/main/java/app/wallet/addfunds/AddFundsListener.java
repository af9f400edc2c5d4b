/*
 * Marker interface that places add-funds state under ViewStateParcelable without adding members.
 */
package app.wallet.addfunds;

import app.coordinator.ViewStateParcelable;

public interface AddFundsListener
extends ViewStateParcelable
{

}
