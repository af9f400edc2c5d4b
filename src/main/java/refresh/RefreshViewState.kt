package refresh

/**
 * A screen state whose full-screen loader app.coroutine.ScreenContent draws (it reads only
 * [isLoading]; the loader shows while it is true).
 */
interface RefreshViewState {
    val isLoading: Boolean
}
