package address

import javax.inject.Inject

/**
 * The update-address flow's navigator, as the wallet onboarding coordinator has it injected. The
 * coordinator opens the flow itself (ResetAction, through CoordinatorLambda), so nothing calls a
 * member of it yet.
 */
class UpdateAddressNavigator @Inject constructor()
