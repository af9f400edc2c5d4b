package tour

/** The statements guided tour; [advance] moves it one step on (app.ui.dispatch3.SwitchAction's last kind). */
interface StatementsTourState<T> {
    fun advance()
}
