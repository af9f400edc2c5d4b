/*
 * Marker type for actions handled by the withdraw coordinator, such as FetchCardInfoAction.
 */
package app.withdraw2;

public interface WithdrawCoordinatorAction {
}
