package com.alleria.wallet.directdeposit.impl.emailentry

/** What the direct deposit email entry screen and its dialogs report to the view model. */
sealed interface DirectDepositEmailEntryAction

/** Submits the form after the duplicate check (or right away in the no-location flow). */
internal data object ContinueSubmission : DirectDepositEmailEntryAction

/** The user confirmed, in the already-sent dialog, that the form should be sent again. */
internal data object ConfirmAlreadySent : DirectDepositEmailEntryAction
