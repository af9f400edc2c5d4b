package app.coordinator;

/**
 * What a screen renders; BaseViewModel derives it from the StateHolder (createViewState).
 */
public interface ViewState {
}
