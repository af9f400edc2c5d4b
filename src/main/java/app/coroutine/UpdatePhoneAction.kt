package app.coroutine

/**
 * A side action of the update-phone flow that UpdatePhoneViewModel.emitSideEffect runs in its own
 * coroutine (send a code, fetch the user's details ...).
 */
interface UpdatePhoneAction
