package app.zalrotec

/** A locator map marker's item under the name the merged lambdas (CallbackAdapter kind 8, ComposableRendererCases kind 8) give it. */
typealias AtmMarkerItem = com.alleria.wallet.atm.impl.locator.AtmClusterItem

/** A tapped marker (CallbackAdapter kind 8): the locator's AtmClicked action. */
typealias HandleAtmClusterItemClick = ZalroTecAction.AtmClicked
