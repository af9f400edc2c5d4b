package app.map2

// Events that ConnectedAccountsNavigation sends, one per kind.

/** Sent by ConnectedAccountsNavigation kind 8; no view model handles it yet. */
data object MapLayerToggle

/** Sent by ConnectedAccountsNavigation kind 9; no view model handles it yet. */
data object MapMarkerTap

/** Sent by ConnectedAccountsNavigation kind 5; no view model handles it yet. */
data object MapRecenter

/** Sent by ConnectedAccountsNavigation kind 10; no view model handles it yet. */
data object MapReset

/** Sent by ConnectedAccountsNavigation kind 6; no view model handles it yet. */
data object MapZoomIn

/** Sent by ConnectedAccountsNavigation kind 7; no view model handles it yet. */
data object MapZoomOut
