package app.sorting

/**
 * The entry point of the rewards tab, handed to the home navigation graph (whose destination for
 * the tab is the rewards coordinator fragment).
 */
interface RewardsNavigator
