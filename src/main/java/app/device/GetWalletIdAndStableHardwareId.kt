package app.device

/** The wallet id and stable hardware id lookup (Google Pay), under the name the view-model bindings import. */
typealias GetWalletIdAndStableHardwareId = app.wallet2.GetWalletIdAndStableHardwareId
