package app.focus

import androidx.compose.ui.focus.FocusState
import app.citysearch.CitySearchFieldClicked

/**
 * The focus listener of a merged search field (app/citysearch ScreenContentLambda kind 0, the city
 * search field, builds kind 2): once the field gains focus it reports CitySearchFieldClicked, as
 * CitySearchScreen's field does.
 */
class FocusChangeHandler(private val onAction: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if ((state as FocusState).isFocused) onAction(CitySearchFieldClicked)
    }
}
