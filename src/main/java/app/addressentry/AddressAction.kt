package app.addressentry

/** Actions the address entry view model handles. */
interface AddressAction
