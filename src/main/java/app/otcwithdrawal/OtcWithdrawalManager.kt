package app.otcwithdrawal

/** The over-the-counter withdrawal calls, under the name the repository uses. */
internal typealias OtcWithdrawalManager = app.withdrawal3.OtcWithdrawalRepository
