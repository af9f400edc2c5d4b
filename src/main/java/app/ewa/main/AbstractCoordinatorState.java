/*
 * Empty abstract base for coordinator states; it adds no members.
 */
package app.ewa.main;

public abstract class AbstractCoordinatorState implements CoordinatorState {
}
