package app.sheets

// A sheet's confirm event, as app.withdraw.WithdrawActionLambda sends it.

/**
 * Sent by WithdrawActionLambda kinds 21 and 22; kind 21 is the ATM limit sheet's dismiss request,
 * which AtmLimitsViewModel answers by closing the sheet.
 */
data object ConfirmAction
