package account

import javax.inject.Inject

/**
 * The entry point of the account tab, handed to the home navigation graph (whose destination for the
 * tab is the account coordinator fragment).
 */
class AccountNavigator @Inject constructor()
