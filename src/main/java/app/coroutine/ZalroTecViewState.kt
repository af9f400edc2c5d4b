package app.coroutine

/**
 * A state whose category row app.coroutine.ScreenContent kind 19 draws: an icon and the category's
 * name, picked by the category's position among its six values (it reads only [category]).
 */
interface ZalroTecViewState {
    val category: Enum<*>
}
