package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.branch.ui.DirectDepositShareViewState
import app.branch.ui.EditAllocationClicked
import app.branch.ui.ShareButtonClicked
import app.branch.ui.ShareCloseClicked
import app.branch.ui.ShareCommand
import app.branch.ui.ShareFormClicked
import app.coordinator.ViewState
import com.alleria.wallet.directdeposit.impl.R
import com.github.barteksc.pdfviewer.PDFView

/**
 * The direct deposit share screen: the header, the generated form (a spinner while it is built),
 * the edit button for the share of pay, and the share and submit buttons. [viewState] must be a
 * DirectDepositShareViewState; every tap goes to [onAction].
 */
@Composable
fun DirectDepositShareView(viewState: ViewState, onAction: (ShareCommand) -> Unit) {
    val state = viewState as DirectDepositShareViewState
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
        IconButton(onClick = { onAction(ShareCloseClicked) }) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.direct_deposit_share_close))
        }
        Text(
            stringResource(state.viewHeaderResId),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Box(modifier = Modifier.fillMaxWidth().weight(1f).padding(16.dp), contentAlignment = Alignment.Center) {
            val pdfFile = state.pdfFile
            if (state.isFormLoading || pdfFile == null) {
                CircularProgressIndicator()
            } else {
                AndroidView(
                    factory = { context -> PDFView(context, null) },
                    update = { view -> view.fromFile(pdfFile).load() },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            if (state.showEditButton) {
                TextButton(onClick = { onAction(EditAllocationClicked) }) {
                    Text(stringResource(R.string.direct_deposit_share_edit))
                }
            }
            TextButton(onClick = { onAction(ShareFormClicked) }, enabled = state.pdfFile != null) {
                Text(stringResource(R.string.share_share))
            }
        }
        if (state.isLoading) {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            Button(
                onClick = { onAction(ShareButtonClicked) },
                // The main button needs no local form (the e-mail path and the submit have the server send it), only
                // the form's load to have ended (it waited for a form an account with no numbers never gets).
                enabled = !state.isFormLoading,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(stringResource(state.buttonResId))
            }
        }
    }
}
