package loading

/** The state of a load that has finished with its data (app.ui.dispatch3.SwitchAction kind 1). */
interface LoadedState
