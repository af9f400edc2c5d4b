/*
 * Applies one of two constraint setups to the o_2 argument, using the anchor and reference given
 * at construction. Both branches run the same steps and differ only in the ConfigBlock case and in
 * the values passed to c.d and c.e.
 */
package app.ui

import P1.c_2
import P1.d_2
import P1.o_2

internal class ConstraintSetInitializer(
  private val anchor: d_2,
  private val reference: d_2,
  private val caseId: Int
) : Function1<Any?, Any?> {
  override fun invoke(p: Any?): Any? {
    val o = p as o_2
    when (caseId) {
      0 -> {
        o.c(anchor, ConfigBlock(1))
        val b = o.b(reference)
        val c = c_2(reference.b, b)
        L3.e_2.t(c.e, anchor.f, 0.0f, 6)
        c_2.a(c, c.c)
        c.d(0.0f)
        c.e(20)
      }

      else -> {
        o.c(anchor, ConfigBlock(2))
        val b = o.b(reference)
        val c = c_2(reference.b, b)
        L3.e_2.t(c.e, anchor.f, 0.0f, 6)
        c_2.a(c, c.c)
        c.d(1.0f)
        c.e(0)
      }
    }
    return Unit
  }
}
