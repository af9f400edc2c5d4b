/*
 * Builds the auto-contribution setup screen in Compose, and turns JSON elements into plain
 * Serializable values. AutoContributionsScreen fills the header, header action, content and footer
 * slots of a Background from one AutoContributionsViewState and one actionHandler. Every user edit
 * is wrapped in an action object and sent through that handler; no screen state changes here.
 * Whether viewState.currentAutoContribution is null switches the texts between setting up a new
 * contribution and changing an existing one, and adds a notification offering to turn it off. The
 * only state kept locally is whether the frequency row's menu is open.
 */
@file:JvmName("AutoContributionScreens")

package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.alleria.designsystem.api.compose.composite.inputs.DatePickerDateType
import com.alleria.wallet.savings.impl.R
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsViewState
import dates.DateConstants
import app.ui3.HeaderText
import app.ui3.IconText
import app.ui3.LabelText
import designsystem.Notification
import app.ui3.StyledText
import app.ui3.TitleText
import formatting.StringUtils
import formatting.changeCase
import inputs.DateReadInputField
import inputs.TeReadInputField
import app.savings.ContributionFrequency
import modifiers.clickableArea
import screens.Background
import app.theme.AppColors
import app.config.AppFlavor as AppVariant
import app.config.ProviderHolder.LocalAppFlavor as LocalAppVariant
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsEnabledState as ContributionAmountChanged
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsAmount as ContributionStartDateChanged
import com.alleria.wallet.savings.impl.autocontributions.HandleFrequencyChange as ContributionFrequencyChanged
import com.alleria.wallet.savings.impl.autocontributions.HandleTurnOffAutoContributionsClick
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.CircularProgressIndicator
import java.io.Serializable
import java.time.LocalDate
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

/**
 * Draws the form column: header, body, amount field, start-date picker, frequency selector, two
 * bullets and, for an existing contribution, a turn-off notification. Everything is read from
 * viewState on each recomposition. Edits go out only as actions: amount text as
 * ContributionAmountChanged, the picked date as ContributionStartDateChanged and a chosen
 * frequency as ContributionFrequencyChanged.
 */
@Composable
@Suppress("LongMethod")
fun AutoContributionsContent(
  viewState: AutoContributionsViewState,
  actionHandler: (Any) -> Unit,
) {
  // Read once, so the header, the date section title and the trailing notification all agree on
  // whether a contribution already exists.
  val currentAutoContribution = viewState.currentAutoContribution

  Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
    HeaderText(
      text = if (currentAutoContribution != null) {
        stringResource(R.string.savings_wallet_disable_auto_contributions_header)
      } else {
        stringResource(R.string.savings_wallet_auto_contributions_header)
      },
      modifier = Modifier.fillMaxWidth()
    )

    Spacer(modifier = Modifier.height(16.dp))
    StyledText(
      text = stringResource(R.string.savings_wallet_auto_contributions_body),
      modifier = Modifier.fillMaxWidth()
    )

    Spacer(modifier = Modifier.height(24.dp))
    TitleText(
      stringResource(R.string.savings_wallet_contribute_amount).uppercase(),
      modifier = Modifier.fillMaxWidth()
    )

    Spacer(modifier = Modifier.height(8.dp))
    // A null amount shows an empty field. Otherwise the stored cents value goes through
    // StringUtils.formatAmount and the result is shown as text. Focus changes are ignored.
    TeReadInputField(
      text = viewState.contributionAmountInCents?.let(StringUtils::formatAmount)?.toString().orEmpty(),
      label = stringResource(R.string.savings_wallet_amount_field_label),
      onTextUpdate = { actionHandler(ContributionAmountChanged(it)) },
      onFocusChange = {},
      modifier = Modifier.fillMaxWidth(),
      isEnabled = true,
      maxValue = 500000
    )

    Spacer(modifier = Modifier.height(16.dp))
    // This one string is both the section title (uppercased) and the date field's placeholder, so
    // the two switch together between start date and next contribution.
    val sectionTitle = if (currentAutoContribution == null) {
      stringResource(R.string.savings_wallet_start_date)
    } else {
      stringResource(R.string.savings_wallet_next_contribution)
    }
    TitleText(
      sectionTitle.uppercase()
    )

    Spacer(modifier = Modifier.height(8.dp))
    // The earliest day that can be picked is the day after the device's date at composition time,
    // so today can't be chosen. With no start date set, the mask is empty.
    DateReadInputField(
      mask = viewState.contributionStartDate?.format(DateConstants.FULL_DATE_FORMATTER).orEmpty(),
      min = DatePickerDateType.Future(LocalDate.now().plusDays(1)),
      onClose = { actionHandler(ContributionStartDateChanged(it)) },
      onFocusChange = {},
      placeholderText = sectionTitle,
      modifier = Modifier.fillMaxWidth(),
      isError = false
    )

    Spacer(modifier = Modifier.height(16.dp))
    TitleText(
      stringResource(R.string.savings_wallet_frequency).uppercase(),
      modifier = Modifier.fillMaxWidth()
    )

    Spacer(modifier = Modifier.height(8.dp))
    // The row receives viewState as well as frequency because its label is also built from the
    // start date.
    FrequencySelectionRow(
      viewState = viewState,
      frequency = viewState.frequency,
      onAction = { actionHandler(ContributionFrequencyChanged(it)) },
      modifier = Modifier.fillMaxWidth().heightIn(min = 45.dp)
    )

    Spacer(modifier = Modifier.height(8.dp))
    IconText(
      stringResource(R.string.savings_wallet_auto_contributions_bullet_1),
      modifier = Modifier.fillMaxWidth(),
      color = AppColors.subtleText
    )

    Spacer(modifier = Modifier.height(8.dp))
    IconText(
      stringResource(R.string.savings_wallet_auto_contributions_bullet_2),
      modifier = Modifier.fillMaxWidth(),
      color = AppColors.subtleText
    )

    // Shown only when a contribution exists. The notification's action sends
    // DisableAutoContribution, which carries false.
    if (currentAutoContribution != null) {
      Spacer(modifier = Modifier.height(24.dp))
      var actionText = stringResource(R.string.savings_wallet_disable_auto_contributions_button_label)
      val text = stringResource(R.string.savings_wallet_change_contribution_settings)
      // changeCase alters only the action label, and only when the current flavor differs from the
      // one compared here. The body text is never changed.
      if (LocalAppVariant.current != AppVariant.UberProCard) {
        actionText = changeCase(1, actionText)
      }
      Notification(
        text = text,
        actionText = actionText,
        actionCallback = { actionHandler(DisableAutoContribution) },
        showDismiss = true
      )
    }
    Spacer(modifier = Modifier.height(8.dp))
  }
}

/**
 * Passes the same viewState and actionHandler to every slot, and showToggle only to the header
 * action.
 */
@Composable
fun AutoContributionsScreen(
  showToggle: Boolean,
  viewState: AutoContributionsViewState,
  actionHandler: (Any) -> Unit,
) {
  Background(
    header = {
      AutoContributionsSummaryRenderer(
        viewState = viewState,
        actionHandler = actionHandler
      )
    },
    headerAction = {
      AutoContributionsToggleRenderer(
        actionHandler = actionHandler,
        showToggle = showToggle
      )
    },
    content = {
      AutoContributionsContent(
        viewState = viewState,
        actionHandler = actionHandler
      )
    },
    footer = {
      AutoContributionsFooter(
        viewState = viewState
      )
    }
  )
}

@Composable
fun FrequencySelectionRow(
  viewState: AutoContributionsViewState,
  frequency: ContributionFrequency?,
  onAction: (ContributionFrequency) -> Unit,
  modifier: Modifier,
) {
  // remember keeps the open flag across recompositions only. It starts closed and starts closed
  // again whenever the row leaves composition and returns.
  val clicked = remember { mutableStateOf(false) }
  // The arrow points up while the menu is open and down while it is closed.
  val icon = if (clicked.value) {
    R.drawable.ic_arrow_up
  } else {
    R.drawable.ic_arrow_down
  }
  // With no frequency chosen, the label is drawn in the placeholder colour.
  val textColor = if (frequency == null) {
    AppColors.placeholderText
  } else {
    AppColors.primaryText
  }
  // The menu items use the same builder, so the row's label and the items read alike.
  val text = buildContributionFrequencyString(frequency, viewState.contributionStartDate)

  Box(
    modifier = modifier.fillMaxWidth()
  ) {
    Row(
      modifier = Modifier
        .heightIn(min = 45.dp)
        .clickableArea(onClick = { clicked.value = !clicked.value })
        .fillMaxWidth()
        .background(AppColors.surface, RoundedCornerShape(8.dp))
        .border(BorderStroke(1.dp, AppColors.outline), RoundedCornerShape(8.dp)),
      verticalAlignment = Alignment.CenterVertically
    ) {
      LabelText(
        text,
        modifier = Modifier.weight(1f).padding(start = 16.dp),
        color = textColor
      )
      Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.padding(end = 8.dp),
        tint = Color.Unspecified
      )
    }
    // Menu visibility is bound to the same flag, and a dismiss resets it to closed.
    DropdownMenu(
      expanded = clicked.value,
      onDismissRequest = { clicked.value = false },
      modifier = Modifier.fillMaxWidth().background(AppColors.surface),
      properties = PopupProperties()
    ) {
      // The flag is passed down so that picking an item can close the menu itself.
      FrequencyOptions(onAction, viewState, clicked)
    }
  }
}

/**
 * Numeric strings become Long or Double, "true" and "false" become Boolean, and everything else
 * stays as text. Arrays and objects are converted element by element into a list or a map. Those
 * casts hold only if the collections returned by map and mapValues are Serializable. JsonNull has
 * the content "null", fails every test and comes back as the string "null".
 */
fun JsonElement.toSerializable(): Serializable = when (this) {
  is JsonPrimitive -> {
    val text = content
    when {
      // Numbers written with a leading zero are kept as text
      longOrNull != null -> if (text == "0" || !text.startsWith("0")) long else text
      intOrNull != null -> if (text == "0" || !text.startsWith("0")) int else text
      // Reached by numbers that don't fit a Long. "99999999999999999999" and "1e5" have no dot, so
      // both stay text.
      text.toDoubleOrNull() != null -> {
        if (text.contains(".")) {
          val decimals = text.substringAfter(".")
          // "1.5" gives 1.5 and "1.0" gives 1.0 (one decimal). "2.50" gives 2.5. "1.05" has
          // decimals starting with 0, so it stays "1.05".
          if (decimals.length <= 1 || !decimals.startsWith("0")) content.toDouble() else text
        } else {
          text
        }
      }
      // "true" gives true. Text such as "yes" falls through unchanged.
      booleanOrNull != null -> boolean
      else -> text
    }
  }
  is JsonArray -> map { it.toSerializable() } as Serializable
  is JsonObject -> mapValues { it.value.toSerializable() } as Serializable
  else -> throw SerializationException("Unsupported JsonElement type: ${this::class}")
}

/** The turn-off prompt's action: asks for confirmation first (the view model's handleAction). */
private val DisableAutoContribution = HandleTurnOffAutoContributionsClick(false)

/**
 * The summary header in compiled form, as the restart of its composable lambda class calls it
 * (AutoContributionsSummaryRenderer variant 0): draws the header with the caller's composer.
 */
fun renderSaveButton(viewState: AutoContributionsViewState, actionHandler: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
  // Forwards the composer and change flags it is handed, instead of the ambient composer.
  com.alleria.wallet.savings.impl.autocontributions.AutoContributionsSummaryRenderer(viewState, actionHandler)
    .invoke(composer, changed)
}

/** The summary header, drawn by the screen's composable lambda class. */
@Composable
private fun AutoContributionsSummaryRenderer(viewState: AutoContributionsViewState, actionHandler: (Any) -> Unit) {
  // Uses the ambient composer and passes 0 as the change flags.
  com.alleria.wallet.savings.impl.autocontributions.AutoContributionsSummaryRenderer(viewState, actionHandler)
    .invoke(currentComposer, 0)
}

/** The action buttons at the header's end (variant 0 of the screen's composable lambda class). */
@Composable
private fun AutoContributionsToggleRenderer(actionHandler: (Any) -> Unit, showToggle: Boolean) {
  // Uses the same pattern as the summary header and passes showToggle through unchanged.
  com.alleria.wallet.savings.impl.autocontributions.AutoContributionsToggleRenderer(actionHandler, showToggle)
    .invoke(currentComposer, 0)
}

/** The footer: a progress indicator while the contribution is being saved or loaded. */
@Composable
private fun AutoContributionsFooter(viewState: AutoContributionsViewState) {
  // When not loading, nothing is drawn, so the footer takes no space.
  if (viewState.isLoading) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
      CircularProgressIndicator()
    }
  }
}

/** One menu entry per frequency; picking one sends it and closes the menu. */
@Composable
private fun FrequencyOptions(
  onAction: (ContributionFrequency) -> Unit,
  viewState: AutoContributionsViewState,
  clicked: MutableState<Boolean>,
) {
  // Adds one item per enum constant, in declaration order. A choice first closes the menu and then
  // reports the frequency.
  ContributionFrequency.values().forEach { frequency ->
    DropdownMenuItem(
      text = { LabelText(buildContributionFrequencyString(frequency, viewState.contributionStartDate)) },
      onClick = {
        clicked.value = false
        onAction(frequency)
      },
    )
  }
}
