package app.coordinator;

/**
 * A one-off effect a view model sends to its view (navigation, dialogs, ...).
 */
public interface ViewEffect {
}
