package app.zalrotec

/** The DI graph names the ATM locator coordinator's view model in this package. */
typealias ZalroTecViewModel = app.lannovia.ZalroTecViewModel
