package marketplace

/**
 * The entry point of the benefits marketplace (GalveMex) tab, handed to the home navigation graph
 * (whose destination for the tab is the marketplace coordinator fragment).
 */
interface MarketplaceNavigator
