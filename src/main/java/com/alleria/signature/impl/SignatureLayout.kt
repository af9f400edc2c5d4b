/*
 * Builds the signature screen inside a frame rotated by 90 degrees. The disclaimer, pad and button
 * row share 64 dp of horizontal padding, so their edges line up. The pad and the row split the
 * column's leftover height by weight. The two buttons send CancelClick, or an AcceptClick that
 * holds the pad state, through onAction.
 */
package com.alleria.signature.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import layout.RotatedBox
import signaturepad.SignaturePadState
import app.theme.AppColors
import app.theme.AppTypography
import ui.ActionButton

/**
 * Signature screen turned on its side: the disclaimer on top, the signature area in the middle
 * (turned back upright) and the two buttons below it.
 */
@Composable
internal fun SignatureLayout(
  disclaimer: AnnotatedString,
  signatureState: SignaturePadState,
  viewState: SignatureViewState,
  onAction: (SignatureAction) -> Unit,
) {
  RotatedBox(90f, Modifier.fillMaxSize()) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      Spacer(Modifier.height(24.dp))
      Text(
        text = disclaimer,
        modifier = Modifier.padding(horizontal = 64.dp),
        color = AppColors.textSecondary,
        style = AppTypography.current.body.copy(textAlign = TextAlign.Center)
      )
      Spacer(Modifier.height(24.dp))
      // Weight 4 against the row's weight 1 splits the height left after the text and spacers:
      // with 500 dp left, the pad gets 400 dp and the row at most 100 dp.
      RotatedBox(-90f, Modifier.weight(4f).padding(horizontal = 64.dp)) {
        SignaturePad(signatureState, viewState)
      }
      Spacer(Modifier.height(16.dp))
      Row(
        modifier = Modifier
          .weight(1f, fill = false)
          .fillMaxWidth()
          .padding(horizontal = 64.dp),
        horizontalArrangement = Arrangement.SpaceBetween
      ) {
        ActionButton(
          text = stringResource(2131886295),
          onClick = { onAction(CancelClick) },
          isSecondary = true
        )
        // SpaceBetween pushes the buttons to opposite edges, and this spacer keeps at least 16 dp
        // between them on narrow widths.
        Spacer(Modifier.width(16.dp))
        ActionButton(
          text = stringResource(2131887034),
          onClick = { onAction(AcceptClick(signatureState)) },
          enabled = viewState.isAcceptEnabled
        )
      }
    }
  }
}
