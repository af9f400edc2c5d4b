package cardui

/** [value] when [condition] holds, else null. */
fun <T> valueIf(condition: Boolean, value: T): T? = if (condition) value else null
