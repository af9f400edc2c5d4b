package toggles

import store.StoreEntry

/** Entries whose flags are switched together (app.coroutine.ScreenContent kind 8). */
class ToggleGroup(@JvmField val members: Set<StoreEntry>)
