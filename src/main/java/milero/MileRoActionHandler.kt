/*
 * Supplies callbacks tied to one MileRoCoordinatorActivity. Six of them wrap the value they
 * receive, null included, in a new action and pass it to activity.viewModel.send. The activity's
 * view model handles these actions. destinationAnnouncer instead edits the DestinationState it is
 * given, setting the fragment class, its screen content and the transition. Every callback reads
 * the activity's fields when it is called, not when the handler is built. So the view model and
 * navigator must be set before any callback runs.
 */
package milero

import app.banner.BaseViewModel
import app.core.contracts.AppContract
import app.navigation.fragments.DestinationState
import app.passcode.LocationPasscodeOutput
import app.redirect.RedirectListener
import app.state.ParcelableViewState
import app.ui.theme.ThemeTokens
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorActivity

internal class MileRoActionHandler(private val activity: MileRoCoordinatorActivity) {

    /**
     * Edits the passed state in place and returns nothing. The screen has text and an icon from
     * resources, with the core button hidden.
     */
    internal val destinationAnnouncer: (DestinationState) -> Unit = {
        // Reading the lateinit navigator fails early if it has not been injected yet.
        activity.genericNavigator
        it.clazz = GenericSimpleFragment::class.java
        it.configuration = GenericSimpleInput(
            header = StringOrResValue.ResValue(2131886828),
            headerIcon = 2131231212,
            body = StringOrResValue.ResValue(2131886827),
            buttonText = StringOrResValue.ResValue(2131887911),
            showCoreButton = false
        )
        it.transition = AnimationType.Push
    }

    /**
     * Each call builds a fresh action, so repeated calls send repeated actions.
     */
    internal val redirectLauncher: (RedirectListener?) -> Unit = {
        activity.viewModel.send(ConfirmationCompanion(it))
    }

    internal val citySearchResultAnnouncer: (ThemeTokens?) -> Unit = {
        activity.viewModel.send(ConfirmationEffect(it))
    }

    internal val locationSearchOutputAnnouncer: (ParcelableViewState?) -> Unit = {
        activity.viewModel.send(HandleLocationSearchOutput(it))
    }

    internal val updateBetaCoreButton: (BaseViewModel) -> Unit = {
        activity.viewModel.send(CoreButtonUpdater(it))
    }

    internal val citySearchFinished: (AppContract?) -> Unit = {
        activity.viewModel.send(AddCardAction(it))
    }

    internal val locationPasscodeOutputHandler: (LocationPasscodeOutput?) -> Unit = {
        activity.viewModel.send(OutputEffect(it))
    }
}
