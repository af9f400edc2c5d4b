/*
 * Composables for an ATM limits and fees screen: a selection sheet, the limits dialog shell, and
 * the fee and limit sections with their label, value and progress rows. Every composable takes its
 * data from a state argument and hands user actions back through callbacks; the object itself
 * keeps no mutable state. GaldaVoRow and the two sections derive their text from string resources
 * and the state, then add accessibility text. A row is read as one merged description while its
 * single texts are hidden from screen readers. These semantics blocks are remembered and keyed on
 * the spoken text, so they are rebuilt only when that text changes.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.braze.SwitchCallback
import app.ui.buttons.outlinedButton
import app.compose.wrapper.DialogComponents
import app.config.PaletteAccess
import app.coroutine.ScreenContent as FeeProgressLabel
import app.coroutine.PreferencesUpdater
import formatting.CardFormatter
import app.map.ContentLambda
import app.navigation.NavigationLambda
import app.comparison.LabeledIcon as AnimatedProgress
import app.ui.buttons.textButton
import app.ui.layout.ElevatedSurface
import app.ui2.UserInfoParsingKt
import app.wallet.atmlimits.GaldaVoRowState
import app.wallet.atmlimits.AtmLimitsContent
import app.wallet.atmlimits.AtmLimitsModalSheetContent
import app.wallet.atmlimits.AtmLimitsValues
import app.wallet.atmlimits.BranchScreenContent
import app.wallet.atmlimits.MonthlyLimitValues
import app.wallet.atmlimits.AtmLimitsState
import app.wallet.ui.ScreenConfigurator
import app.withdraw.WithdrawActionLambda
import java.math.BigDecimal
import java.util.Locale
import app.theme.currentDarkGray
import app.theme.currentInk
import app.theme.currentSteel

/**
 * Stateless holder: its only members besides the composables are a constant and one stored lambda,
 * so calling its composables in any order gives the same result for the same arguments.
 */
object GaldaVoScreens {

    /**
     * A compile-time constant, so uses of it are inlined as the value 0.
     */
    const val INITIAL_INDEX: Int = 0

    /** One of the merged R8 function objects, used as a semantics block. */
    private fun ((SemanticsPropertyReceiver) -> Any?).asSemantics(): SemanticsPropertyReceiver.() -> Unit = { this@asSemantics(this) }

    /**
     * Created once with the object, so every read of feeComparisonCall returns this same instance;
     * it only forwards both labels to feeComparison.
     */
    private val feeComparisonLambda: @Composable (String, String) -> Unit = { start, end -> feeComparison(start, end) }

    /**
     * [feeComparison] called with an explicit composer and changed flags, as the shrunk lambda that
     * draws it does (app.coroutine.ScreenContent kind 16); a composable lambda is that function.
     */
    val feeComparisonCall: (String, String, Composer, Int) -> Unit
        get() = uncheckedCast(feeComparisonLambda)

    /** An unchecked cast: Kotlin's checked cast reads a ComposableLambdaImpl (a Function4 too) as arity 2. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any): T = value as T

    /**
     * The two end labels under a fee progress bar: [start] at the left edge, [end] at the right
     * (the in-network fee section passes "0" and the fee amount).
     */
    @Composable
    fun feeComparison(start: String, end: String) {
        // fillMaxWidth gives SpaceBetween the full width to spread over; without it the two labels
        // would sit next to each other instead of at opposite edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Both labels use the same steel colour; only their position tells start from end.
            TextComponents.IconText(text = start, color = currentSteel())
            TextComponents.IconText(text = end, color = currentSteel())
        }
    }

    /**
     * Sheet for choosing one of state.items: a title bar with a close action, the option list, a
     * centred subtitle and a button whose spoken text includes the current choice.
     */
    @Composable
    fun GaldaVoRow(
        state: GaldaVoRowState?,
        onItemClick: (Int) -> Unit,
        onCancel: () -> Unit,
        onAction: (state: GaldaVoRowState) -> Unit,
    ) {
        // A null state returns before any layout is emitted, so nothing is drawn and no callback
        // can fire.
        if (state == null) return

        // The title, subtitle and footer texts in the state are resolved against this context
        // rather than through getStringRes.
        val context = LocalContext.current

        Column(
            modifier = Modifier.navigationBarsPadding(),
        ) {
            // The close button calls onCancel directly; the subtitle comes from the state, while
            // the title and close description are fixed resources.
            DialogComponents.showTitleBar(
                title = UserInfoParsingKt.getStringRes(R.string.atm_text),
                modifier = Modifier.fillMaxWidth(),
                closeContentDescription = UserInfoParsingKt.getStringRes(R.string.button_cancel),
                subtitle = state.titleText.resolve(context),
                onCloseClick = onCancel,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The callback is remembered with onAction and state as keys, so a new one is built
            // whenever either changes and it never acts on an outdated state.
            textButton(
                optionList = state.items,
                selectedIndex = state.index,
                modifier = Modifier.padding(horizontal = 8.dp),
                callback = remember(onAction, state) { NavigationLambda(23, onAction, state) },
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Centred and padded 16dp on each side, the same inset as the button below.
            TextComponents.IconText(
                text = state.subtitle.resolve(context),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = currentInk(),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Used twice: as the visible button text and as the first half of the spoken
            // description.
            val existingSelectionText = state.footer.resolve(context)
            // Expects state.index to be a valid position in state.items.
            val newSelectionText = UserInfoParsingKt.getStringWithArgs(
                R.string.selected_index_item,
                state.items[state.index],
            )
            // Accessibility reads the button text together with the selected item
            val description = existingSelectionText + " " + newSelectionText

            // The button shows only the footer text, but clearAndSetSemantics replaces its own
            // accessibility text with description, so a screen reader hears the footer followed by
            // the formatted selected item.
            outlinedButton(
                text = existingSelectionText,
                onClick = remember(onItemClick, state) { SwitchCallback(19, onItemClick, state) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clearAndSetSemantics(
                        remember(description) {
                            // Keyed on description, so the block is rebuilt only when the spoken
                            // text changes, not on every recomposition.
                            PreferencesUpdater(description, 18).asSemantics()
                        },
                    ),
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Shell of the limits dialog. Every user action, whether from the header, the body, the sheet
     * or its dismissal, is passed to the one actionHandler, which takes Any?.
     * rememberComposableLambda keeps a single header lambda instance across recompositions, keyed
     * by its fixed number.
     */
    @Composable
    fun AtmLimitsDialog(
        viewState: AtmLimitsState,
        actionHandler: (Any?) -> Unit,
    ) {
        // The body, the top bar and the update overlay are three separate slots, so each one
        // recomposes on its own. The body is the limits screen, the overlay its saving loader.
        ElevatedSurface(
            { BranchScreenContent(viewState, actionHandler) },
            header = rememberComposableLambda(1206231470, true, ContentLambda({ actionHandler(it) }, 8)) as @Composable () -> Unit,
            overlay = { AtmLimitsContent(viewState) },
        )

        // The limit sheet is shown only while the state holds one. Dismissing it goes through
        // actionHandler, so the state has to drop the sheet for the overlay to close.
        DialogComponents.showDismissibleOverlay(
            visible = viewState.limitSheetState != null,
            content = { AtmLimitsModalSheetContent(viewState, actionHandler) },
            onDismissRequest = remember(actionHandler) { WithdrawActionLambda(actionHandler, 21) } as () -> Unit,
        )
    }

    /**
     * Under the title, this section draws content only when inNetworkGaldaVoInfo is non-null;
     * otherwise only the title shows.
     */
    @Composable
    fun InNetworkFeeSection(viewState: AtmLimitsState) {
        Column {
            // Locale.ROOT makes the upper-casing the same on every device language, avoiding
            // locale-specific case rules such as Turkish dotted and dotless i.
            val title = UserInfoParsingKt.getStringRes(R.string.title_in_network_fee).uppercase(Locale.ROOT)
            TextComponents.LinkText(text = title, color = currentInk())

            Spacer(modifier = Modifier.height(16.dp))

            // Copied into a local so the null check below smart-casts it; a property read could
            // not be smart-cast.
            val inNetworkFeeInfo = viewState.inNetworkGaldaVoInfo

            if (inNetworkFeeInfo != null) {
                // The remaining count is the value shown on the right, and the resource gives the
                // label on the left.
                LabelValueRow(viewState.remainingInNetworkWithdrawTransactions, R.string.available_free_atm_uses)

                Spacer(modifier = Modifier.height(8.dp))

                // The bar fill comes from inNetworkGaldaVoUsage, its track colour from the
                // palette, and its caption is a fraction text built from currentInNetworkCount.
                AnimatedProgress(
                    viewState.inNetworkGaldaVoUsage.toFloat(),
                    currentDarkGray(),
                    Modifier,
                    2131230942,
                    PaletteAccess.paletteKey.current.progressTrack(),
                    rememberComposableLambda(-1299920189, true, FeeProgressLabel(inNetworkFeeInfo, 16)) as @Composable () -> Unit,
                    UserInfoParsingKt.getStringWithArgs(
                        R.string.fraction,
                        inNetworkFeeInfo.currentInNetworkCount,
                    ),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // One sentence combining the free use count with the fee formatted by
                // CardFormatter.formatFee.
                TextComponents.IconText(
                    UserInfoParsingKt.getStringWithArgs(
                        R.string.atm_description_amount,
                        inNetworkFeeInfo.freeInNetwork,
                        CardFormatter.formatFee(inNetworkFeeInfo.inNetworkFee),
                    ),
                    color = currentInk(),
                )
            }
        }
    }

    /**
     * Draws a label and a value on one line. Here label is the value text, formatted with
     * R.string.description and placed on the right, while labelRes gives the text on the left.
     */
    @Composable
    fun LabelValueRow(
        label: String,
        labelRes: Int,
    ) {
        // The spoken form is the left text, a space, then the formatted value, in the same order
        // as on screen.
        val description = UserInfoParsingKt.getStringRes(labelRes) + " " + UserInfoParsingKt.getStringWithArgs(
            R.string.description,
            label,
        )

        // Keyed on description, so it is rebuilt only when either text changes.
        val outerClickable = remember(description) { PreferencesUpdater(description, 20).asSemantics() }
        // The row is read as one phrase; the single texts are hidden from accessibility
        val rowModifier = Modifier.fillMaxWidth().semantics(
            mergeDescendants = true,
            properties = outerClickable,
        )

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the left text take all leftover width, so the value keeps its
            // natural width at the end of the row. The remembered block has no keys and is built
            // once for this position.
            val labelClickable = Modifier.weight(1.0f).clearAndSetSemantics(
                remember { ScreenConfigurator(13).asSemantics() },
            )
            TextComponents.StyledText(
                UserInfoParsingKt.getStringRes(labelRes),
                labelClickable,
            )

            // Cleared as well, so the row's merged description is the only text a screen reader
            // hears.
            val valueClickable = Modifier.clearAndSetSemantics(
                remember { ScreenConfigurator(14).asSemantics() },
            )
            TextComponents.StyledText(
                UserInfoParsingKt.getStringWithArgs(R.string.description, label),
                valueClickable,
            )
        }
    }

    /**
     * Title at the start and value at the end of a full-width row, read aloud as one phrase built
     * from R.string.two_part_text.
     */
    @Composable
    fun TitleValueText(
        title: String,
        value: String,
    ) {
        val description = UserInfoParsingKt.getStringWithArgs(R.string.two_part_text, title, value)

        Column {
            // mergeDescendants with the remembered description makes the whole row one
            // accessibility node; both texts below clear their own semantics.
            val rowModifier = Modifier
                .fillMaxWidth()
                .semantics(
                    mergeDescendants = true,
                    properties = remember(description) { PreferencesUpdater(description, 19).asSemantics() },
                )
            Row(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Start alignment keeps the title at the leading edge, and End alignment on the
                // value keeps it at the trailing edge.
                TextComponents.IconText(
                    text = title,
                    modifier = Modifier.clearAndSetSemantics(
                        remember { ScreenConfigurator(11).asSemantics() },
                    ),
                    color = currentInk(),
                    textAlign = TextAlign.Start,
                )
                TextComponents.IconText(
                    text = value,
                    modifier = Modifier.clearAndSetSemantics(
                        remember { ScreenConfigurator(12).asSemantics() },
                    ),
                    color = currentInk(),
                    textAlign = TextAlign.End,
                )
            }
        }
    }

    /**
     * Daily and monthly limit blocks in the same form: an amount row, a progress bar whose caption
     * shows the remaining amount as a fraction, and spacing. Only the daily block has the increase
     * button, which passes the action back through actionHandler.
     */
    @Composable
    fun AtmLimitsSection(
        viewState: AtmLimitsState,
        actionHandler: (Int) -> Unit,
    ) {
        Column {
            val title = UserInfoParsingKt.getStringRes(R.string.monthly_atm_limit_title).uppercase(Locale.ROOT)
            TextComponents.LinkText(text = title, color = currentInk())

            Spacer(modifier = Modifier.height(8.dp))

            // dailyLimit feeds the first block and monthlyLimit the second; both must be non-null
            // here.
            val limit1 = viewState.dailyLimit
            val limit2 = viewState.monthlyLimit

            // The amount used is currentMaxAmount minus remainingAmount, never below zero. For
            // example, a maximum of 500 with 120 remaining shows 380. If 600 remained against 500,
            // the difference of -100 is clamped to 0.
            LabelValueRow(
                CardFormatter.format(BigDecimal.ZERO.max(limit1.currentMaxAmount.subtract(limit1.remainingAmount))),
                R.string.current_remaining,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // usagePercent is converted to Float for the bar, the caption lambda draws
            // AtmLimitsValues for the whole state, and the fraction shows the formatted remaining
            // daily amount.
            AnimatedProgress(
                limit1.usagePercent.toFloat(),
                currentDarkGray(),
                Modifier,
                2131230942,
                currentSteel(),
                { AtmLimitsValues(viewState) },
                UserInfoParsingKt.getStringWithArgs(
                    R.string.fraction,
                    CardFormatter.format(limit1.remainingAmount),
                ),
            )

            // Remembered with actionHandler and viewState as keys, so the click always carries the
            // current state.
            TextButtonComponents.showTextButton(
                text = UserInfoParsingKt.getStringRes(R.string.atm_limit_increase),
                onClick = remember(actionHandler, viewState) { SwitchCallback(20, actionHandler, viewState) },
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Same clamped used-amount rule as the daily row, applied to the monthly limit.
            LabelValueRow(
                CardFormatter.format(
                    BigDecimal.ZERO.max(
                        limit2.currentMaxAmount.subtract(limit2.remainingAmount),
                    )
                ),
                R.string.remaining,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Mirrors the daily bar, using the monthly values and caption.
            AnimatedProgress(
                limit2.usagePercent.toFloat(),
                currentDarkGray(),
                Modifier,
                2131230942,
                currentSteel(),
                { MonthlyLimitValues(viewState) },
                UserInfoParsingKt.getStringWithArgs(
                    R.string.fraction,
                    CardFormatter.format(limit2.remainingAmount),
                ),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The text shown is the resource string itself; no date value is formatted into it
            // here.
            TextComponents.IconText(
                text = UserInfoParsingKt.getStringRes(R.string.generic_date_format_full),
                color = currentInk(),
            )
        }
    }
}

/**
 * The palette colour a fee bar's filled track takes (the in-network fee bar): steel, the colour the
 * ATM limit bars beside it pass in the same place.
 */
private fun app.config.ThemeHolder.progressTrack(): androidx.compose.ui.graphics.Color =
    androidx.compose.ui.graphics.Color(steel.toULong())
