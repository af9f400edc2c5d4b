package pm

/** Branch's SDK instance (R8 copy; its request queue is package-private in the served SDK): the queue [f]. */
interface c_2 {
    val f: Queue

    /** Branch's request queue: [m] releases a wait lock, [k] processes the next request, naming why. */
    interface Queue {
        fun m(lock: k_2)

        fun k(reason: String)
    }
}
