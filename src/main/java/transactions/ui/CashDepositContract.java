/*
 * Marker interface that only extends ViewStateParcelable and declares nothing more.
 */
package transactions.ui;

import app.coordinator.ViewStateParcelable;

public interface CashDepositContract extends ViewStateParcelable {
}
