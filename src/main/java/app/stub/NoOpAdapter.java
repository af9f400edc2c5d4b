/*
 * Implements ModelAdapter while declaring no members of its own.
 */
package app.stub;

import adapters.ModelAdapter;

public final class NoOpAdapter implements ModelAdapter {
}
