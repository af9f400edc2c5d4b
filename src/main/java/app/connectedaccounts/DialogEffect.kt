package app.connectedaccounts

/** Actions the phone number entry view model handles. */
interface DialogEffect
