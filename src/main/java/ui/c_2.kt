package ui

/** A provider (R8 copy of an SDK's internal Dagger Provider): [a_5] gives the value. */
interface c_2<T> {
    fun a_5(): T
}
