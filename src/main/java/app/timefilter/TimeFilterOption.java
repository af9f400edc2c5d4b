/*
 * Abstract base class with no members; subclasses supply all state and behavior.
 */
package app.timefilter;

public abstract class TimeFilterOption {
}
