/*
 * Declares a final class with no members of its own.
 */
package app.confirmation;

public final class ConfirmationConstants {}
