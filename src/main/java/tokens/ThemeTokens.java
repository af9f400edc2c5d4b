package tokens;

import app.coordinator.ViewStateParcelable;

/**
 * Marker type extending ViewStateParcelable without members.
 */
public interface ThemeTokens extends ViewStateParcelable
{
}
