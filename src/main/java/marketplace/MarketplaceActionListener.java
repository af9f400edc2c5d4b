/*
 * Marker for marketplace view state that adds nothing to ViewStateParcelable.
 */
package marketplace;

import app.coordinator.ViewStateParcelable;

public interface MarketplaceActionListener extends ViewStateParcelable {
}
