package account.updateaddress.viewmodel

/** Events the update-address coordinator view model handles (results of its child screens). */
interface UpdateAddressEvent
