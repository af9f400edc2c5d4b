package com.alleria.wallet.onboarding.impl.signup.coordinator

import android.app.Activity
import app.navigation.fragments.ScreenState
import app.ui2.NavigationHelper
import androidx.fragment.app.FragmentManager
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog

/**
 * Starts the activity that [fill] describes in a fresh [ScreenState] (destination, input, animation
 * and the launcher that gets its result), through [NavigationHelper.navigateWithTransition].
 */
internal fun NavigationHelper.Companion.launchActivity(activity: Activity, fill: (ScreenState) -> Unit) {
    val state = ScreenState()
    fill(state)
    navigateWithTransition(activity) {
        clazz = requireNotNull(state.destination)
        input = state.input
        animationType = state.config
        launcher = state.owner
        flags = state.flags
    }
}

/** The button of a [SimpleDialog] the user pressed. */
internal enum class ButtonResult { POSITIVE, NEGATIVE, TERTIARY }

/**
 * Shows the request-failed dialog for [config] under [requestKey] and hands the pressed button to
 * [onResult]. The network-call dialog has one button (OK), reported as [ButtonResult.POSITIVE].
 */
internal fun SimpleDialog.Companion.showWithResult(
    config: DialogContent,
    fragmentManager: FragmentManager,
    requestKey: String,
    onResult: (ButtonResult) -> Unit,
) = show(dialogContent = config, fragmentManager = fragmentManager, tag = requestKey) {
    onResult(ButtonResult.POSITIVE)
}
