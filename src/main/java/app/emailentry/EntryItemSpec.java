/*
 * Marker interface that adds no members to ViewStateParcelable.
 */
package app.emailentry;

import app.coordinator.ViewStateParcelable;

public interface EntryItemSpec extends ViewStateParcelable {
}
