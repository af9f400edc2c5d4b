/*
 * Semantics block that sets no properties, used by LazyItemText.
 */
package app.codeinput

object NoOpSemantics : Function1<t1.k_2, Unit> {
    override fun invoke(p1: t1.k_2) {}
}
