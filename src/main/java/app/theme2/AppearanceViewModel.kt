package app.theme2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.preauth.PreAuthCommonStorageHandler
import com.alleria.account.core.impl.appearance.AppearanceInput
import com.alleria.account.core.impl.appearance.AppearanceOutput
import com.alleria.navigation.api.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The appearance (theme) setting. It starts from the setting in the screen input; a picked setting
 * is saved in the common preferences at once and shown as selected, so the screen recolours. The
 * app-wide night mode is applied by the account coordinator when the screen is left.
 */
class AppearanceViewModel(
    private val commonStorage: PreAuthCommonStorageHandler,
    savedState: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedState) {

    override val savedStateHandle: SavedStateHandle = savedState

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder =
        AppearanceState((input as AppearanceInput).currentThemeSetting)

    override fun createViewState(stateHolder: StateHolder): ViewState = stateHolder as AppearanceState

    /** The screen's state, for the fragment to collect. */
    @Suppress("UNCHECKED_CAST")
    fun state(): StateFlow<AppearanceState> = viewState as StateFlow<AppearanceState>

    fun handleAction(action: AppearanceAction) {
        viewModelScope.launch(dispatcher) { onAction(action) }
    }

    private suspend fun onAction(action: AppearanceAction) {
        when (action) {
            is AppearanceAction.ThemeSelected -> {
                val setting = action.themeSetting
                commonStorage.saveCommonData { it.copy(themeSetting = setting) }
                updateStateHolder { AppearanceState(setting) }
                updateViewState { AppearanceState(setting) }
            }
            AppearanceAction.BackClicked -> emitEvent(OutputEffect(AppearanceOutput.BackClicked))
        }
    }
}
