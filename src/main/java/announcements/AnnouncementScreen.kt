/*
 * Renders the announcement UI: Content draws AnnouncementContent inside the theme supplied by the
 * configuration and passes it the current value of a state flow, collected as Compose state so
 * that each new value recomposes the screen.
 */
package announcements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.config.AppConfiguration
import app.preauth.PreAuthCommonStorageHandler
import app.theme.AppTheme
import app.ui.compose3.OnboardingViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class AnnouncementScreen(
    private val scope: CoroutineScope,
    private val appConfiguration: AppConfiguration,
    private val commonRepository: PreAuthCommonStorageHandler
) {

    private val stateHolder = OnboardingViewModel2()
    private val stateFlow = MutableStateFlow(AnnouncementState)

    @Composable
    fun Content() {
        (appConfiguration as AppTheme).Content {
            AnnouncementContent(
                viewState = stateFlow.collectAsState().value,
                commonRepository = commonRepository
            )
        }
    }
}
