/*
 * A UiEvent and NavigationEvent whose route info is always the one shared ProfileSupport.
 */
package app.scroll;

import app.event.ProfileSupport;
import l1.NavigationEvent;
import M0.UiEvent;

public final class ProfileUiEvent extends UiEvent implements NavigationEvent {
    public static final ProfileSupport profile = new ProfileSupport();
    public boolean isDirty;

    @Override
    public Object get_routeInfo() {
        return profile;
    }
}
