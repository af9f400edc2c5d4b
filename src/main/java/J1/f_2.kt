package J1

import androidx.compose.ui.unit.Dp

/** Dp's helpers as the shrunk build names them, for Java callers that hold a Dp as its float: a(x, y) = equality, b(x) = toString. */
object f_2 {
    @JvmStatic
    fun a(x: Float, y: Float): Boolean = Dp(x) == Dp(y)

    @JvmStatic
    fun b(x: Float): String = Dp(x).toString()
}
