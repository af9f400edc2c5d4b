/*
 * Shows a progress spinner in a dialog that cannot be dismissed. onCreateDialog turns cancellation
 * off before the dialog is returned. onCreateView supplies the Compose spinner as the dialog's
 * content. onViewCreated runs once the view exists and clears the window background then.
 */
package com.alleria.designsystem.api.compose.layout.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment

/** The dialog [SimpleDialog.showLoadingDialog] shows: a spinner on a clear window; back and outside touches don't close it. */
class LoadingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment copies its own cancelable flag onto its dialog, so the fragment flag is
        // cleared here as well as the dialog's own flags below.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { CircularProgressIndicator(modifier = Modifier.padding(24.dp)) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is reached only after the view exists. The null-safe calls make this a no-op
        // when the fragment has no dialog.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
