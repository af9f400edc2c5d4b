package app.codeinput

class LazyItemText(
    val items: List<*>,
    val selectedIndex: Int,
    val activeColor: Long,
    val inactiveColor: Long
) : Function4<androidx.compose.foundation.lazy.a_2, Int, A0.m, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: A0.m,
        changed: Int
    ) {
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as A0.t_2).h(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // This checks the incoming changed, not dirty. Index is recorded as 32 if it changed and
        // 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as A0.t_2).f(index)) 32 else 16
        }
        // 0x93 covers bits 1, 2, 16 and 128. The result is false only when 2, 16 and 128 are set
        // and 1 is clear.
        val shouldExecute = (dirty and 0x93) != 146
        val composerImpl = composer as A0.t_2
        if (composerImpl.L(dirty and 1, shouldExecute)) {
            // index must be in range and the element must be a String, or this throws.
            val item = items[index] as String
            composerImpl.U(-1748492529)
            var semantics = composerImpl.I()
            if (semantics === A0.l.a) {
                semantics = NoOpSemantics
                composerImpl.f0(semantics)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsBlock = semantics as Function1<t1.k_2, Unit>
            val modifier = t1.m.a(M0.p_2.b, semanticsBlock)
            // If selectedIndex matches no index, every entry gets inactiveColor.
            val color = if (index == selectedIndex) activeColor else inactiveColor
            app.ui3.T3_2.m(item, modifier, color, H1.k_2(3), 0, 0, null, null, null, null, composerImpl, 0, 1008)
            composerImpl.q(false)
        } else {
            composerImpl.O()
        }
    }
}
