package deposit

/** The deposit coordinator's close effect, under the name the deposit event handling imports. */
typealias CloseDeposit = app.wallet.deposit.CloseDeposit
