package marketplace

import javax.inject.Inject

/**
 * The marketplace tab's navigator as the home navigation graph is handed it. The interface
 * declares no members: the graph's destination for the tab is the marketplace coordinator fragment.
 */
class MarketplaceNavigatorImpl @Inject constructor() : MarketplaceNavigator
