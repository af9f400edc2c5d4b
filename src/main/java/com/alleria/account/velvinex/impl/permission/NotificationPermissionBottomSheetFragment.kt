/*
 * Shows a bottom sheet that asks for notification permission and returns no output. It can close
 * only through its own dismiss paths, because cancel is disabled and system back does nothing.
 * When its view is created, it records in the repository that the sheet has been shown. The
 * button's action depends on the permission status read during composition. With SHOW_RATIONALE it
 * opens the system settings and dismisses. Otherwise it requests the permission, then shows a
 * rationale dialog or dismisses. The permission handler is attached in onCreate, before any
 * request can run.
 */
package com.alleria.account.velvinex.impl.permission

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.alleria.account.velvinex.impl.R.string
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import content.NotificationPermissionContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.notifications.NotificationsRepository
import permissions.PermissionHandler
import permissions.PermissionStatus
import settings.openNotificationSettings

@AndroidEntryPoint
public class NotificationPermissionBottomSheetFragment : Hilt_NotificationPermissionBottomSheetFragment<NoInput, NoOutput>(
    NOTIFICATION_PERMISSION_BOTTOM_SHEET_KEY,
) {
    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    @Inject
    lateinit var permissionHandler: PermissionHandler

    /**
     * Together with the empty onSystemBackClick, this keeps the sheet open until a button path
     * calls dismiss.
     */
    override val allowCancel: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHandler.attachFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = view.run {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view lifecycle scope, so the write is cancelled if the view is destroyed before
        // it completes.
        viewLifecycleOwner.lifecycleScope.launch {
            notificationsRepository.setNotificationPermissionBottomSheetShown(true)
        }
    }

    @Composable
    override fun ScreenContent() {
        // The status read here fixes both the label and the click action for this composition. For
        // example, SHOW_RATIONALE shows continue_text and sends a click to the settings, while any
        // other status shows allow and sends a click to the permission request.
        val permissionState = permissionHandler.checkPermissionStatus(Manifest.permission.POST_NOTIFICATIONS)
        val buttonRes = when (permissionState) {
            PermissionStatus.SHOW_RATIONALE -> string.continue_text
            else -> string.allow
        }
        NotificationPermissionContent(
            descriptionTextRes = null,
            buttonTextRes = buttonRes,
            onSecondButtonClick = null,
            onButtonClick = {
                when (permissionState) {
                    PermissionStatus.SHOW_RATIONALE -> {
                        requireActivity().openNotificationSettings(0)
                        dismiss()
                    }
                    else -> checkNotificationPermissionAndRequestIfNeeded()
                }
            },
        )
    }

    override fun onSystemBackClick() = Unit

    /**
     * Runs the request in the view lifecycle scope, so a pending request is cancelled along with
     * the view.
     */
    private fun checkNotificationPermissionAndRequestIfNeeded(): Unit = with(viewLifecycleOwner.lifecycleScope) {
            launch {
                // Only a SHOW_RATIONALE result keeps the sheet open by showing the dialog; every
                // other result dismisses the sheet.
                when (permissionHandler.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))) {
                    PermissionStatus.SHOW_RATIONALE -> showNotificationPermissionRationaleDialog()
                    else -> dismiss()
                }
            }
        }

    /**
     * Both dialog buttons dismiss the sheet, and the positive button opens the settings first. The
     * dialog is attached to childFragmentManager, so it belongs to this sheet.
     */
    fun showNotificationPermissionRationaleDialog() {
        SimpleDialog
            .show(
                title = getString(string.notification_permission_rationale_dialog_title),
                message = getString(string.notification_permission_rationale_dialog_description),
                positiveButtonText = getString(string.go_to_settings),
                negativeButtonText = getString(string.dialog_settings_button_close),
                onPositiveButtonClick = {
                    requireActivity().openNotificationSettings(0)
                    dismiss()
                },
                onNegativeButtonClick = { dismiss() },
                tag = NotificationPermissionBottomSheetFragment::class.java.simpleName,
                fragmentManager = childFragmentManager,
            )
    }

    public companion object {
        const val NOTIFICATION_PERMISSION_BOTTOM_SHEET_KEY =
            "notification_permission_bottom_sheet_key"
    }
}
