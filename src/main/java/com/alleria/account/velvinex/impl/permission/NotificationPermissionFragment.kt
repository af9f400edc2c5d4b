/*
 * Acts as the permission step of the coordinator flow and reports CloseClicked or
 * NotificationPermissionGranted through sendOutput. The button requests the permission, or opens
 * the system settings when the status is SHOW_RATIONALE. The second button and system back both
 * report denial. On each resume the status is checked again, so a permission granted in the
 * settings is reported when the user returns. The handler is attached in onCreate, before the
 * first request.
 */
package com.alleria.account.velvinex.impl.permission

import android.Manifest
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.alleria.account.velvinex.impl.R.string
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import content.NotificationPermissionContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import permissions.PermissionHandler
import permissions.PermissionStatus
import settings.openNotificationSettings

@AndroidEntryPoint
public class NotificationPermissionFragment :
    Hilt_NotificationPermissionFragment<NoInput, NotificationPermissionOutput>(
        NOTIFICATION_PERMISSION_KEY,
    ) {
    @Inject
    lateinit var permissionHandler: PermissionHandler

    @Composable
    override fun ScreenContent() {
        // Read during composition, so the button label and the click action share the same status
        // snapshot.
        val permissionState =
            permissionHandler.checkPermissionStatus(Manifest.permission.POST_NOTIFICATIONS)
        val buttonRes = when (permissionState) {
            PermissionStatus.SHOW_RATIONALE -> string.continue_text
            else -> string.allow
        }
        NotificationPermissionContent(
            descriptionTextRes = string.notifications_permission_summary,
            buttonTextRes = buttonRes,
            onSecondButtonClick = { onNotificationPermissionDenied() },
            onButtonClick = {
                when (permissionState) {
                    // Opens the settings without sending output. The result is picked up later by
                    // the GRANTED check in onResume.
                    PermissionStatus.SHOW_RATIONALE ->
                        requireActivity().openNotificationSettings(0)

                    else -> {checkAndRequestNotificationsPermission()}
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHandler.attachFragment(this)
    }

    /**
     * This also fires on the first resume when the permission is already granted, which sends the
     * granted output at once.
     */
    override fun onResume() {
        super.onResume()
        if (permissionHandler.checkPermissionStatus(android.Manifest.permission.POST_NOTIFICATIONS) ==
            PermissionStatus.GRANTED
        ) {
            onNotificationPermissionGranted()
        }
    }

    override fun onSystemBackClick() {
        onNotificationPermissionDenied()
    }

    /**
     * The positive button opens the settings and leaves this screen in place, so onResume can
     * report a grant after the user comes back.
     */
    fun showNotificationPermissionRationaleDialog() {
        SimpleDialog.show(
            title = getString(string.notification_permission_rationale_dialog_title),
            message = getString(string.notification_permission_rationale_dialog_description),
            positiveButtonText = getString(string.go_to_settings),
            negativeButtonText = getString(string.dialog_settings_button_close),
            onPositiveButtonClick = {
                requireActivity().openNotificationSettings(0)
            },
            tag = NotificationPermissionFragment::class.java.simpleName,
            fragmentManager = childFragmentManager,
        )
    }

    fun onNotificationPermissionDenied() {
        sendOutput(output = NotificationPermissionOutput.CloseClicked)
    }

    fun onNotificationPermissionGranted() {
        sendOutput(output = NotificationPermissionOutput.NotificationPermissionGranted)
    }

    /**
     * Maps the request result: GRANTED sends the granted output, SHOW_RATIONALE shows the dialog,
     * and any other status sends CloseClicked.
     */
    private fun checkAndRequestNotificationsPermission() {
        viewLifecycleOwner.lifecycleScope.launch {
            when (permissionHandler.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))) {
                PermissionStatus.GRANTED -> onNotificationPermissionGranted()
                PermissionStatus.SHOW_RATIONALE -> showNotificationPermissionRationaleDialog()
                else -> onNotificationPermissionDenied()
            }
        }
    }

    public companion object {
        const val NOTIFICATION_PERMISSION_KEY =
            "notification_permission_key"
    }
}
