package viewmodel

import account.updateaddress.viewmodel.AddressEntryAction

/** Pushes the address search screen with no input (the flow's first screen). */
data object NavigateToAddressSearch : AddressEntryAction

/** Pushes the address search screen with the view model's search input. */
data object NavigateToSearch : AddressEntryAction

/** Pops the top screen; finishes the activity when it was the last one. */
data object PopBackStackOrFinish : AddressEntryAction

/** Clears the whole back stack and starts over at the address search. */
data object PopUpToSecondaryScreen : AddressEntryAction
