/*
 * Draws the phone-support screen: a heading, a status card showing whether support can be called
 * now, explanatory text and a per-day list of support times. One class serves both the screen body
 * and the card's inner content, chosen by the kind passed in; the screen builds a second instance
 * with kind 1 inside its Card. All data comes from the TorreDorViewState given at construction,
 * and the only output is CallSupportClicked sent through onAction.
 */
package app.torredor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.ui.buttons.PrimaryButton
import app.ui3.BodyText
import app.ui3.HeaderText as HeadingSmall
import app.ui3.HeadlineText as HeadingLarge
import app.ui3.LabelText
import app.ui3.SubheadText as TitleText
import com.alleria.support.impl.R

/**
 * State and callback are fixed for the instance's life, so a new state means building a new
 * instance; kind picks which part of the UI invoke draws.
 */
class SupportContentLambda(
  private val state: TorreDorViewState,
  private val onAction: (TorreDorEvent) -> Unit,
  private val kind: Int,
) {
  // Kind 0 draws the whole support screen body, any other kind the status card content.
  @Composable operator fun invoke(it: ColumnScope) {
    when (kind) {
      0 -> ScreenContent()
      else -> CardContent()
    }
  }

  @Composable
  private fun ScreenContent() {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
      Spacer(modifier = Modifier.height(24.dp))
      HeadingLarge(text = stringResource(id = R.string.phone_support_support_hours_title))
      Spacer(modifier = Modifier.height(24.dp))
      Card(
          modifier = Modifier.fillMaxWidth().heightIn(min = 148.dp),
          shape = RoundedCornerShape(16.dp),
          colors = CardDefaults.cardColors(containerColor = AppColors.surface),
          border = BorderStroke(1.dp, AppColors.outline)) {
        // The nested instance shares the same state and callback, so the card content always
        // matches the screen it sits in.
        SupportContentLambda(state, onAction, 1)(this)
      }
      Spacer(modifier = Modifier.height(8.dp))
      BodyText(text = stringResource(id = R.string.phone_support_support_hours_paragraph_two),
          color = AppColors.textSecondary)
      Spacer(modifier = Modifier.height(24.dp))
      HeadingSmall(text = stringResource(id = R.string.phone_support_support_hours_paragraph_three))
      Spacer(modifier = Modifier.height(20.dp))
      // Each entry becomes one label/value row followed by a 20dp gap; an empty list draws no
      // rows, only the closing 24dp spacer.
      state.daySupportInfoList.forEach { dayInfo ->
        val context = LocalContext.current
        // Merging descendants makes accessibility services read the day label and its value as one
        // item instead of two separate texts.
        Row(modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.SpaceBetween) {
          LabelText(text = dayInfo.labelText)
          LabelText(text = dayInfo.labelValue.resolve(context))
        }
        Spacer(modifier = Modifier.height(20.dp))
      }
      Spacer(modifier = Modifier.height(24.dp))
    }
  }

  @Composable
  private fun CardContent() {
    // Both branches build the style the same way: the title string id, then the button string id,
    // then the title colour and the indicator colour.
    val style = if (state.isTorreDorAvailableNow) {
      SupportStatusStyle(2131886292, 2131886391, AppColors.positive, AppColors.positiveIndicator)
    } else {
      SupportStatusStyle(2131887930, 2131887840, AppColors.negative, AppColors.negativeIndicator)
    }
    Column(modifier = Modifier.padding(16.dp)) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        // The avatar is a 40dp circle with a 24dp centred icon; the nested 20dp surface-coloured
        // circle at the bottom-end corner holds a 12dp status dot, leaving a 4dp ring, since (20 -
        // 12) / 2 = 4.
        Box(modifier = Modifier.size(40.dp).clip(CircleShape).background(AppColors.outline)) {
          Image(painter = painterResource(id = 2131231125), contentDescription = null,
              modifier = Modifier.size(24.dp).align(Alignment.Center))
          Box(modifier = Modifier.align(Alignment.BottomEnd).size(20.dp).clip(CircleShape)
              .background(AppColors.surface)) {
            Box(modifier = Modifier.align(Alignment.Center).size(12.dp).clip(CircleShape)
                .background(style.indicatorColor))
          }
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column {
          TitleText(text = stringResource(id = style.titleRes), color = style.titleColor)
          // Today's hours come from the state as a TextSource and are resolved with the current
          // context, just like the per-day values.
          BodyText(text = state.todayRangeText.resolve(LocalContext.current))
        }
      }
      Spacer(modifier = Modifier.height(24.dp))
      // While isTorreDorAvailableNow is false the button is disabled and emits no CallSupportClicked.
      PrimaryButton(text = stringResource(id = style.buttonTextRes),
          onClick = { onAction(TorreDorEvent.CallSupportClicked) },
          enabled = state.isTorreDorAvailableNow)
    }
  }
}

/** The look of the support-status card: open (positive colours) or closed (negative colours). */
private data class SupportStatusStyle(
  @StringRes val titleRes: Int,
  @StringRes val buttonTextRes: Int,
  val titleColor: Color,
  val indicatorColor: Color,
)
