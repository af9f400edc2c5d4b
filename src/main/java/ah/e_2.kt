package ah

/** A Play services client (R8 copy of GmsClient): [m] gives its bound service. */
interface e_2 {
    fun m(): Any?
}
