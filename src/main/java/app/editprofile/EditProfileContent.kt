/*
 * Shows the edit-profile sheet body that matches the view state's bottomSheetType. The full-name
 * and email cases are handed to separate composables, while the delete-account and default layouts
 * are drawn here. Every button reports back only through onAction. Because state is a constructor
 * val, a new instance with the new state is needed for changes to appear.
 */
package app.editprofile

import com.alleria.account.core.impl.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.outlinedButton
import app.ui.layout.LabeledActionItem
import app.ui2.getStringRes
import app.ui3.LinkText

/**
 * Holds no mutable state of its own. It reads only the state passed in and calls onAction.
 */
class EditProfileContent(
    private val onAction: (EditProfileClickAction) -> Unit,
    private val state: EditProfileViewState
) {



    @Composable
    fun Content() {
        // The branch is chosen again on each recomposition from the same state. Only a new
        // instance changes which layout appears.
        when(state.bottomSheetType){
            EmailVerificationType.UPDATE_FULL_NAME->{
                UpdateScreen(viewState=state, actionHandler=onAction)
            }
            EmailVerificationType.UPDATE_EMAIL->{
                UpdateEmailContent(viewState=state, onAction=onAction)
            }
            // Only DELETE_ACCOUNT shows the delete note and verify button. A null sheet type and
            // other EmailVerificationType values reach the else branch.
            EmailVerificationType.DELETE_ACCOUNT->{
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LinkText(
                        text = getStringRes(R.string.delete_note),
                        modifier = Modifier.padding(top = 8.dp)
                    )
                  Spacer(modifier = Modifier.height(24.dp))
                  // Sends the same OnProceedClick as the default screen's verify row. On this
                  // sheet, though, it is shown whether or not state.isVerified is true.
                  outlinedButton(
                      text = getStringRes(R.string.verify_identity),
                      onClick = {
                          onAction.invoke(EditProfileClickAction.OnProceedClick)
                      }
                  )
                  Spacer(modifier = Modifier.height(16.dp))
                  
                                  }
            }
                                                else -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {



                            Spacer(modifier = Modifier.height(16.dp))
                            // The verify row is hidden once the user is verified. The delete row
                            // below is always shown in this layout.
                            if(!state.isVerified) {
                                LabeledActionItem(
                                    text = getStringRes(R.string.verify_identity),
                                    iconRes = R.drawable.ic_user_circle,
                                    onClick = {
                                        onAction.invoke(EditProfileClickAction.OnProceedClick)
                                    }
                                )
                            }
                            // Tapping this row does not delete anything. It sends
                            // ShowUpdatePersonalInfoSection with DELETE_ACCOUNT, asking for the
                            // delete sheet to be opened.
                            LabeledActionItem(
                                text = getStringRes(R.string.delete_account),
                                iconRes = R.drawable.trash_icon,
                                onClick = {
                                    onAction.invoke(EditProfileClickAction.ShowUpdatePersonalInfoSection(selection=EmailVerificationType.DELETE_ACCOUNT))
                                }
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                        }


                    }

                                            
        }

    }

}
