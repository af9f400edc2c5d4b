package app.map2

// Events that ConnectedAccountsNavigation sends, one per kind.

/** Sent by ConnectedAccountsNavigation kind 8; no view model handles it yet. */
data object MapLayerToggle

/** Sent by ConnectedAccountsNavigation kind 9; no view model handles it yet. */
data object MapMarkerTap

/** Sent by ConnectedAccountsNavigation kind 5: the online offers section's "View all" (RewardOffersKt.OnlineOffersSection); the rewards landing's view model handles it. */
data object MapRecenter : RewardsEvent

/** Sent by ConnectedAccountsNavigation kind 10; no view model handles it yet. */
data object MapReset

/** Sent by ConnectedAccountsNavigation kind 6: the exclusive offers section's "View all" (RewardOffersKt.ExclusiveOffersSection); the rewards landing's view model handles it. */
data object MapZoomIn : RewardsEvent

/** Sent by ConnectedAccountsNavigation kind 7: the nearby offers list's "View all" (RewardOffersKt.InStoreOfferList); the rewards landing's view model handles it. */
data object MapZoomOut : RewardsEvent
