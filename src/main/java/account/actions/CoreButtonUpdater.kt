package account.actions

/** Actions the bill-pay guide view model handles. */
interface CoreButtonUpdater
