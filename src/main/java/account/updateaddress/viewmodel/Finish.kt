/*
 * Action that ends the address flow; with no arguments it carries no toast resource and reports
 * Cancel as the coordinator output.
 */
package account.updateaddress.viewmodel

import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput as UpdateAddressEvent
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput

data class FinishNavigation(val toastMessageRes : Int? = null,
                          val output : UpdateAddressEvent = UpdateAddressCoordinatorOutput.Cancel) : AddressEntryAction
