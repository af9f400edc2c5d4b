/*
 * Marker interface extending ViewStateParcelable for sheet actions; no members.
 */
package app.parcelables;

import app.coordinator.ViewStateParcelable;

public interface SheetAction extends ViewStateParcelable {
}
