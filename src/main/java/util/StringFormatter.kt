package util

/**
 * Builds text in a builder of the given capacity, as the generated JSON adapters' toString() bodies
 * do ("GeneratedJsonAdapter(Name)").
 */
object StringFormatter {
    @JvmStatic
    fun format(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
