package app.account.main

/** Inputs the account coordinator view model handles. */
interface ErrorAction
