package app.sortkeys

/** The secondary sort keys of an entry, compared key by key in order; a shorter list sorts first on a tie. */
class SortKeys(val keys: List<Comparable<Any?>>) {
    companion object {
        @JvmField
        val COMPARATOR: Comparator<SortKeys> = Comparator { a, b ->
            val n = minOf(a.keys.size, b.keys.size)
            for (i in 0 until n) {
                val c = a.keys[i].compareTo(b.keys[i])
                if (c != 0) return@Comparator c
            }
            a.keys.size.compareTo(b.keys.size)
        }
    }
}
