package vk

/** A Play services remote call (R8 copy of RemoteCall): runs against a client and completes a task source. */
interface a_2<A, B> {
    fun accept(o1: A, o2: B)
}
