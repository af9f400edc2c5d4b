package bd

/**
 * What the card entry screen is opened with (R8 name): [a] the description text id (null for none) and
 * [b] the business card BINs (app.diskcache.ActionDispatcher kind 24 builds the CardEntryInput from them).
 */
class m(@JvmField val a: Int?, @JvmField val b: List<String>)
