/*
 * Draws a qualifications screen from a QualificationsState. QualificationsScreen sets up the
 * scaffold and app bar, and Banner lays out the icon, title, message, list and action from the
 * state's fields. The state's flags decide what appears: showDetails adds the help button,
 * showAction adds the action block, and a null iconRes drops the icon together with its top space.
 */
package qualifications.ui

import com.alleria.ewa.core.impl.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.QualificationsAction
import com.alleria.designsystem.api.compose.layout.AppBar
import app.ui3.BodyText
import app.ui.buttons.SecondaryIconButton
import app.ui3.TitleText
import qualificationlist.QualificationsList
import scaffold.AppScaffold

@Composable
internal fun QualificationsScreen(
  viewState: QualificationsState,
  onCloseClicked: () -> Unit,
  onHelpClicked: () -> Unit,
) {
  AppScaffold(
    content = {
      Banner(viewState)
    },
    topBar = {
      AppBar(
        endElement = {
          if (viewState.showDetails) {
            // Help is offered only when the state shows details, while closing is always
            // available.
            SecondaryIconButton(
              iconRes = R.drawable.ic_account_help,
              onClick = onHelpClicked,
            )
          }
        },
        closeContentDescriptionRes = R.string.cd_close,
        onCloseClicked = onCloseClicked,
      )
    },
    contentWindowInsets = WindowInsets.statusBars,
  )
}

@Composable
internal fun Banner(viewState: QualificationsState) {
  Column(
    modifier = Modifier.padding(horizontal = 16.dp),
  ) {
    // Read once so that the null check and painterResource see the same value.
    val iconRes = viewState.iconRes
    if (iconRes != null) {
      // The 56dp gap exists only when there is an icon, so states without an icon start with the
      // title.
      Spacer(modifier = Modifier.height(56.dp))
      Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
          .padding(24.dp)
          .align(Alignment.CenterHorizontally),
      )
    }

    TitleText(stringResource(viewState.titleRes))

    Spacer(modifier = Modifier.height(16.dp))

    BodyText(stringResource(viewState.messageRes))

    Spacer(modifier = Modifier.height(24.dp))

    // buttonRes is handed to the list, not to the action block.
    QualificationsList(viewState.qualifications, viewState.buttonRes)

    if (viewState.showAction) {
      Spacer(modifier = Modifier.height(24.dp))
      QualificationsAction()
    }
  }
}
