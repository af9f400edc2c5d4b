package aj

/**
 * The name of a preferences DataStore (R8 name; app.diskcache.ActionDispatcher kind 21 builds its
 * SharedPreferences migration from it: the SharedPreferences file of the same name, all keys).
 */
class a_2(@JvmField val a: String)
