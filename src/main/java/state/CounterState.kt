package state

/** A count of steps left, lowered by one at each tour step (app.ui.dispatch3.SwitchAction's last kind). */
interface CounterState {
    fun count(): Int

    fun setCount(count: Int)
}
