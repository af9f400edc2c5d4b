package app.ui3

/** kotlin.text's Char.titlecase() (CharsKt) under the shrunk name its caller uses (app.coroutine.NavigationStateLambda). */
object J3_2 {
    @JvmStatic
    fun g(c: Char): String = c.titlecase()
}
