package walletstate

import app.coordinator.ViewStateParcelable

/**
 * The output of a flow after which the wallet only needs refreshing (the Google Pay flow): the
 * wallet coordinator reloads on any RefreshOutput and reads nothing from it.
 */
interface RefreshOutput : ViewStateParcelable
