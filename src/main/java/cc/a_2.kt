package cc

/**
 * A holder of one result callback (R8 name): app.diskcache.ActionDispatcher kind 25 hands [a] the first
 * element of a non-empty result list.
 */
class a_2(@JvmField val a: (Any?) -> Any?)
