package app.navigation.fragments;

import com.alleria.navigation.api.base.BaseViewModel;
import app.coordinator.ViewEffect;

/**
 * Implementors expose their view model and receive effects one at a time.
 */
public interface ViewEffectHandler {
    BaseViewModel getViewModel();

    void handleEffect(ViewEffect viewEffect);
}
