/*
 * Shows a full-screen error built from the error content in `input`, and records a page-view event
 * with the same title and message when its view is created. Pressing Try again sends
 * `TryAgainClicked` as the screen's output to the base fragment. The base fragment is created with
 * `GENERIC_ERROR_KEY`.
 */
package com.alleria.generic.impl.error

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import com.alleria.generic.api.error.GenericErrorInput
import com.alleria.generic.api.error.GenericErrorOutput
import com.alleria.navigation.api.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.events3.EventMarker
import ui.ErrorScreen
import components.dialogContentMessage
import components.dialogContentTitle

@AndroidEntryPoint
class GenericErrorFragment : Hilt_GenericErrorFragment<GenericErrorInput, EventMarker>(GENERIC_ERROR_KEY) {

    /**
     * The body is empty, so a system back press does nothing here and Try again is the only output
     * this screen sends.
     */
    override fun onSystemBackClick() {}

    @Composable
    override fun ScreenContent() {
        // Title and body are worked out again from `errorContent` with the current context each
        // time this composes, and insets are applied for the status bar only.
        ErrorScreen(
            title = input.errorContent.dialogContentTitle(requireContext()),
            body = input.errorContent.dialogContentMessage(requireContext()),
            windowInsets = WindowInsets.statusBars,
            onTryAgainClick = { sendOutput(GenericErrorOutput.TryAgainClicked) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event logs the same title and message that the screen shows, and the class's simple
        // name stands for the screen.
        eventTracker.trackErrorPageView(
            title = input.errorContent.dialogContentTitle(requireContext()),
            message = input.errorContent.dialogContentMessage(requireContext()),
            screen = GenericErrorFragment::class.java.simpleName
        )
    }

    companion object {
        internal const val GENERIC_ERROR_KEY = "generic_error_key"
    }
}
