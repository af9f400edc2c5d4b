/*
 * Marker type for one-off share-screen events, such as RetrieveDataEvent and
 * ShowAlreadySentDialogEvent.
 */
package app.branch.ui;

import app.coordinator.ViewEffect;

public interface ShareEvent extends ViewEffect {
}
