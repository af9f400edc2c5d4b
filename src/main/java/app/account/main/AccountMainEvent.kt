package app.account.main

import com.alleria.account.core.impl.appearance.AppearanceInput
import com.alleria.account.core.impl.profile.EditProfileInput
import com.alleria.account.core.impl.workplaces.WorkplacesInput
import com.alleria.androidextensions.api.util.DialogContent

/**
 * Where the account coordinator goes next, as the view model decides it.
 */
sealed interface AccountMainEvent : CoordinatorEffect {
    /** Opens account main, the tab's first screen. */
    data object Main : AccountMainEvent

    data class EditProfile(val input: EditProfileInput) : AccountMainEvent

    data class ShowError(val content: DialogContent) : AccountMainEvent

    data object VelviNex : AccountMainEvent

    /** Opens contact support; [openGoalPostChat] opens the chat right away. */
    data class Support(val openGoalPostChat: Boolean) : AccountMainEvent

    data class Workplaces(val input: WorkplacesInput) : AccountMainEvent

    data object Passcode : AccountMainEvent

    data class Appearance(val input: AppearanceInput) : AccountMainEvent

    data object LegalPage : AccountMainEvent

    data object Disputes : AccountMainEvent

    /**
     * Opens statements: the statement of [date] when given, the create screen with
     * [createStatement], the list with [deepLinkToCreate].
     */
    data class Statements(
        val date: String? = null,
        val createStatement: Boolean = false,
        val isBusinessCardActive: Boolean = false,
        val deepLinkToCreate: Boolean = false,
    ) : AccountMainEvent

    data object AccountTypeUpgrade : AccountMainEvent

    /** The add-workplace deep link: opens the workplace (MileRo) flow from account main. */
    data object ValsaVexWorkplaces : AccountMainEvent
}
