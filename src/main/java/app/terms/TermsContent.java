package app.terms;

import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;

import app.coordinator.ViewState;

/**
 * View state behind the terms label, loading spinner and action buttons.
 */
public abstract class TermsContent implements ViewState {
    public abstract StringOrResValue$ResValue getLabel();

    public abstract boolean isLoading();

    public abstract boolean isEnabled();

    public abstract boolean isError();
}
