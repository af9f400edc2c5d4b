/*
 * obtainCachedStyle returns an r0.b_2 that matches the layout direction, resolved style, density
 * and resolver. It tries the caller's previous instance first, then the shared static r0.b_2.h,
 * and otherwise builds a new one and stores it in r0.b_2.h. toSnapshot copies nineteen properties
 * by position into a Yp.a_2.
 */
package app.ui2

fun obtainCachedStyle(
    previous: r0.b_2?,
    layoutDirection: J1.m,
    style: w1.M_2,
    density: J1.c_2,
    resolver: A1.i_2
): r0.b_2? {
    val prev = previous
    // A match needs layoutDirection and resolver to be the same instances, the H6_2.i result to be
    // equal, and density.b() to equal the stored c.a; density.X() is not compared.
    if (prev != null && layoutDirection === prev.a) {
        val resolved = prev.b
        if (H6_2.i(style, layoutDirection).equals(resolved)) {
            val d = prev.c
            if (density.b() == d.a && resolver === prev.d) {
                return prev
            }
        }
    }
    val shared = r0.b_2.h
    if (shared != null && layoutDirection === shared.a) {
        val resolved = shared.b
        if (H6_2.i(style, layoutDirection).equals(resolved)) {
            val d = shared.c
            if (density.b() == d.a && resolver === shared.d) {
                return shared
            }
        }
    }
    val key = H6_2.i(style, layoutDirection)
    val densityValue = J1.d_2(density.b(), density.X())
    val cache = r0.b_2(layoutDirection, key, densityValue, resolver)
    // Every miss overwrites the shared instance, so calls with alternating inputs keep replacing
    // it.
    r0.b_2.h = cache
    return r0.b_2.h
}

/**
 * The arguments go in by position, so their order must follow the Yp.a_2 constructor.
 */
public fun aq.u_2.toSnapshot(): Yp.a_2 {
    return Yp.a_2(
        this.a, this.b, this.c, this.d, this.e_3, this.f, this.g, this.h,
        this.i, this.j, this.k, this.l, this.m, this.n, this.o,
        this.p, this.q, this.r, this.s
    )
}
