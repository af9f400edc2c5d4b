package app.zalrotec

/** The ATM locator screen's output as its coordinator receives it (see [zalrotec.ZalroTecOutput]). */
typealias LocatorEffect = zalrotec.ZalroTecOutput
