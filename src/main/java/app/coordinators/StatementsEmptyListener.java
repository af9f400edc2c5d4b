/*
 * Implementation of listeners.EmptyListener that declares no members of its own.
 */
package app.coordinators;

public final class StatementsEmptyListener implements listeners.EmptyListener {
}
