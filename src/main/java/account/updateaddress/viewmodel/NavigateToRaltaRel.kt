package account.updateaddress.viewmodel

import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput

/**
 * Pushes RaltaRelFragment with this input via NavigationCommandHandler.
 */
internal data class NavigateToRaltaRel(val input : RaltaRelInput) : AddressEntryAction
