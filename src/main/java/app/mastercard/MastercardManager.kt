package app.mastercard

/** The Mastercard ATM search calls, under the name the repository uses. */
internal typealias MastercardManager = mastercard.MastercardAtmRepository
