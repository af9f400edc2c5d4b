/*
 * Routes a two-argument call to one of thirty branches chosen by componentIndex, and each branch
 * casts instance to its own fragment, activity, view or state type. Most branches read the first
 * argument as a Composer and the second as a changed mask, then either draw a composable body
 * behind a skip check or hand both to a static renderer. Other branches treat the arguments as a
 * result and a code and pass them to a fragment's handler, or act on a quick-reply click or an
 * address action. An argument of the wrong type makes its cast throw. The handler and
 * static-delegate branches return the delegate's result, and the rest return Unit.
 */
package app.rewards.history

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.fragment.app.ResourceHelper
import app.account.cells.AccountCell
import app.address.AddressAction
import app.cardcallbacks.CardActivityCallback
import app.cardlanding.CardLandingOption
import app.cardorder.CardOrderEventState
import app.tortezo.TorteZoCoordinatorViewState
import app.tortezo.ReissueEvent
import androidx.compose.runtime.Composable
import app.comparison.FadeAnimation
import app.comparison.PaddedDivider
import app.theme.currentDarkGray
import app.ewa.ActionResult
import app.config.PaletteAccess
import app.passcode.ResultLike
import app.passcode2.PasscodeSettingsViewState
import app.plaid.PlaidResult
import app.quickreply.QuickReplyItemView
import app.quickreply.SearchEvent
import app.savingslanding.ActionState
import app.setpin.SetPinViewState
import app.ui2.AccountScreens
import app.ui2.ComposeHelpers
import app.ui2.CoordinatorScreens
import app.ui2.StatementListContent
import app.ui2.StringResources
import app.ui3.TextComponents
import app.ui3.WorkplaceSheet
import app.upgradecallbacks.UpgradeActivityCallback
import app.coordinator.CoordinatorViewState
import app.workplaces.WorkplaceResult
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsFragment
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewState2
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsFragment
import com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorActivity
import com.alleria.account.core.impl.workplaces.WorkplacesFragment
import com.alleria.account.core.impl.workplaces.WorkplacesViewState
import com.alleria.account.statements.impl.list.ContentState
import com.alleria.account.statements.impl.list.HeaderElement
import com.alleria.account.statements.impl.list.StatementsListEvents
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewState
import com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorActivity
import com.alleria.ewa.core.impl.main.EwaMainFragment
import com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent.EmailVerificationSentBottomSheetDialogFragment
import com.alleria.rewards.impl.components.TitleInfo
import com.alleria.transactiondetails.impl.details.DisbursementAdjustmentsValues
import com.alleria.transactiondetails.impl.details.TransactionCategory
import com.alleria.transactiondetails.impl.details.TransactionDetailsComposables
import com.alleria.wallet.card.impl.addupdatecard.coordinator.AddUpdateCardCoordinatorActivity
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewState
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsViewState
import com.alleria.wallet.savings.impl.landing.LandingScreenKt
import kotlin.reflect.KFunction
import zendesk.ui.android.conversation.quickreply.QuickReplyView

/**
 * Two-argument callback that dispatches on [componentIndex] to the composable content or
 * result handler bound to [instance].
 */
class SwitchedScreenLambda(
    @JvmField val instance: Any?,
    @JvmField val componentIndex: Int
) : (Any?, Any?) -> Any? {

    /**
     * Accepts an extra middle Int and drops it, so the result matches the two-argument constructor
     * with the same instance and componentIndex.
     */
    constructor(instance: Any?, ignored: Int, componentIndex: Int) : this(instance, componentIndex)

    /**
     * input and success change meaning by branch: a composer and a changed mask for drawing
     * branches, an option id and text for branch 2, and a result object and a code for the handler
     * branches.
     */
    override fun invoke(input: Any?, success: Any?): Any? {
        // Composer.Empty is the sentinel that rememberedValue returns for an unfilled slot;
        // branches 3, 4 and 24 test against it so they build their callback only once.
        val empty = Composer.Empty
        return when (componentIndex) {
            // The success value is only type-checked, and the renderer always gets
            // updateChangedFlags(1) rather than the caller's mask. Branches 1, 9, 12, 16, 17, 22,
            // 23 and 27 follow the same pattern.
            0 -> { // renderTitleInfo(TitleInfo)
                val titleInfo = instance as TitleInfo
                val composer = input as Composer
                success as Int
                renderTitleInfo(titleInfo, composer, updateChangedFlags(1))
                Unit
            }
            1 -> { // renderLoadMore(MonthHistoryUiModel)
                val monthHistory = instance as MonthHistoryUiModel
                val composer = input as Composer
                success as Int
                renderLoadMore(monthHistory, composer, updateChangedFlags(1))
                Unit
            }
            // Reports the chosen option to the rendering's onOptionClicked, when one is set. It
            // then walks the options container and disables the first child of every option view
            // that is not selected and has children. Example: with three options and the second
            // selected, the first and third lose their child's enabled state and the second is
            // left untouched.
            2 -> { // quick reply option selected: (id, text)
                val view = instance as QuickReplyView
                val id = input as String
                val text = success as String
                val rendering = view.rendering
                val emptyOrRecent: ViewGroup = view.optionsContainer
                rendering.onOptionClicked?.invoke(SearchEvent(id, text))
                val childCount = emptyOrRecent.childCount
                for (index in 0 until childCount) {
                    val child: View = emptyOrRecent.getChildAt(index)
                    val quickReplyItemView = child as? QuickReplyItemView
                    // Children that are not a QuickReplyItemView fail the safe cast and are passed
                    // over, as are option views with no children.
                    if (quickReplyItemView != null && !quickReplyItemView.isSelected && quickReplyItemView.childCount > 0) {
                        quickReplyItemView.getChildAt(0).isEnabled = false
                    }
                }
                Unit
            }
            // Bits 0 and 1 of the mask decide skipping: when changed and 3 equals 2 and the
            // composer is skipping, the group is skipped. Any other value, for example 0 or 3,
            // draws the content.
            3 -> {
                val activity = instance as PayAdvanceCoordinatorActivity
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    // On every drawn pass, changedInstance runs before rememberedValue. The
                    // composer reads its slots in call order, so reordering either call or making
                    // it conditional would misalign those slots.
                    val changedInstance = composerImpl.changedInstance(activity)
                    var onFinish: Any? = composerImpl.rememberedValue()
                    // A new finish reference is stored only when the activity instance differs
                    // from the recorded one or the slot is still empty. Otherwise the stored
                    // reference is reused, so the content gets the same callback object across
                    // recompositions.
                    if (changedInstance || onFinish === empty) {
                        val reference = activity::finish
                        composerImpl.updateRememberedValue(reference)
                        onFinish = reference
                    }
                    // The stored bound reference is cast to a no-argument function and handed to
                    // the coordinator content as its callback.
                    CoordinatorScreens.content(0, 0, composerImpl, (onFinish as KFunction<*>) as Function0<*>)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val activity = instance as AddUpdateCardCoordinatorActivity
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    val changedInstance = composerImpl.changedInstance(activity)
                    var callback: Any? = composerImpl.rememberedValue()
                    // Uses the same remember pattern as branch 3, but it holds a
                    // CardActivityCallback built from the activity instead of a method reference.
                    if (changedInstance || callback === empty) {
                        callback = CardActivityCallback(activity, 26)
                        composerImpl.updateRememberedValue(callback)
                    }
                    CoordinatorScreens.content(0, 0, composerImpl, callback as Function0<*>)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // A result handler like this returns whatever the fragment's static method returns,
            // not Unit; branches 7, 10, 15 and 20 have the same shape.
            5 -> PasscodeSettingsFragment.handleResetPasscodeResult(
                instance as PasscodeSettingsFragment, input as ResultLike, success as Int
            )
            6 -> {
                val viewState = instance as PasscodeSettingsViewState
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                // Draws the fade animation, visible while the state's showProgress is true, unless
                // the skip check holds; branches 8, 11 and 19 do the same for their own state
                // types.
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    (@Composable { FadeAnimation(visible = viewState.showProgress) } as (Composer, Int) -> Unit)(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            7 -> ConnectedAccountsFragment.onFenreRelResult(
                instance as ConnectedAccountsFragment, input as PlaidResult, success as Int
            )
            8 -> {
                val viewState = instance as DisconnectAccountViewState2
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    (@Composable { FadeAnimation(visible = viewState.showProgress) } as (Composer, Int) -> Unit)(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val accountCell = instance as AccountCell
                val composer = input as Composer
                success as Int
                AccountScreens.accountCellContent(accountCell, composer, updateChangedFlags(1))
                Unit
            }
            10 -> WorkplacesFragment.mileRoResultAction(
                instance as WorkplacesFragment, input as WorkplaceResult, success as Int
            )
            11 -> {
                val viewState = instance as WorkplacesViewState
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    (@Composable { FadeAnimation(visible = viewState.showProgress) } as (Composer, Int) -> Unit)(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val header = instance as HeaderElement
                val composer = input as Composer
                success as Int
                StatementListContent.statementsHeader(header, composer, updateChangedFlags(1))
                Unit
            }
            13 -> {
                val event = instance as StatementsListEvents
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    // statementCount is read only when the event is a ContentState. When the safe
                    // cast or the count gives null, the fallback string resource is used, with no
                    // count argument.
                    val numberOfStatementsFound = (event as? ContentState)?.statementCount
                    val title = if (numberOfStatementsFound != null) {
                        // Only the formatted branch is wrapped in its own replace group here; the
                        // fallback opens no group at this level.
                        composerImpl.startReplaceGroup(467860932)
                        val text = StringResources.getStringWithArgs(
                            2131888040,
                            arrayOf<Any>(numberOfStatementsFound),
                            composerImpl
                        )
                        composerImpl.endReplaceGroup()
                        text
                    } else {
                        ResourceHelper.getStringRes(composerImpl, 467984064, 2131887831, composerImpl, false)
                    }
                    TextComponents.bodyText(
                        title, null, 0L, null, 0, 0, null, null, null, null, composerImpl, 0, 1022
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val state = instance as DisputeCenterViewState
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    // Both branches open a replace group, one holding the divider and one empty,
                    // so the single endReplaceGroup below closes whichever was opened. The
                    // different keys keep the two shapes apart in the slot table.
                    if (state.isLoading) {
                        composerImpl.startReplaceGroup(-1094662440)
                        (@Composable { PaddedDivider(backgroundColor = currentDarkGray()) } as (Composer, Int) -> Unit)(composerImpl, 0)
                    } else {
                        composerImpl.startReplaceGroup(-1097297750)
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            15 -> EwaMainFragment.onPayAdvanceResult(
                instance as EwaMainFragment, input as ActionResult, success as Int
            )
            16 -> {
                val category = instance as TransactionCategory
                val composer = input as Composer
                success as Int
                TransactionDetailsComposables.categorySection(category, composer, updateChangedFlags(1))
                Unit
            }
            17 -> {
                val adjustments = instance as DisbursementAdjustmentsValues
                val composer = input as Composer
                success as Int
                TransactionDetailsComposables.disbursementAdjustments(adjustments, composer, updateChangedFlags(1))
                Unit
            }
            // Unlike the handler branches, this delegate takes the composer and the mask directly
            // and returns its own result.
            18 -> WalletCoordinatorFragment.renderViewStateContent(
                instance as CoordinatorViewState, input as Composer, success as Int
            )
            19 -> {
                val viewState = instance as DirectDepositEmailEntryViewState
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    (@Composable { FadeAnimation(visible = viewState.showProgress) } as (Composer, Int) -> Unit)(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            20 -> DirectDepositTakeoverFragment.onFormResult(
                instance as DirectDepositTakeoverFragment, input as DirectDepositCoordinatorOutput, success as Int
            )
            21 -> {
                val state = instance as AutoContributionsViewState
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    // Shows a fade animation with no arguments while loading; as in branch 14, the
                    // shared endReplaceGroup closes the group of either branch.
                    if (state.isLoading) {
                        composerImpl.startReplaceGroup(1575868638)
                        (@Composable { FadeAnimation() } as (Composer, Int) -> Unit)(composerImpl, 0)
                    } else {
                        composerImpl.startReplaceGroup(1571221645)
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val eventState = instance as CardOrderEventState
                val composer = input as Composer
                success as Int
                ComposeHelpers.cardOrderEventContent(eventState, composer, updateChangedFlags(1))
                Unit
            }
            23 -> {
                val actionState = instance as ActionState
                val composer = input as Composer
                success as Int
                LandingScreenKt.actionContent(actionState, composer, updateChangedFlags(1))
                Unit
            }
            24 -> {
                val activity = instance as AccountTypeUpgradeCoordinatorActivity
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    val changedInstance = composerImpl.changedInstance(activity)
                    var callback: Any? = composerImpl.rememberedValue()
                    if (changedInstance || callback === empty) {
                        // Branch 24 remembers an UpgradeActivityCallback the same way branches 3
                        // and 4 do.
                        callback = UpgradeActivityCallback(activity, 12)
                        composerImpl.updateRememberedValue(callback)
                    }
                    CoordinatorScreens.content(0, 0, composerImpl, callback as Function0<*>)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val state = instance as TorteZoCoordinatorViewState
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    // Here each branch closes its own group: the interim loader shows the fade
                    // animation, and otherwise the coordinator content is drawn with a null
                    // callback.
                    if (state.showInterimLoader) {
                        composerImpl.startReplaceGroup(1181165284)
                        (@Composable { FadeAnimation() } as (Composer, Int) -> Unit)(composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1181218077)
                        CoordinatorScreens.content(0, 1, composerImpl, null)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Not a drawing branch: the address action is wrapped in a ReissueEvent and sent to
            // the activity's view model, and the Int is only type-checked.
            26 -> {
                val activity = instance as TorteZoCoordinatorActivity
                val viewState = input as AddressAction
                success as Int
                activity.viewModel.handleEvent(
                    ReissueEvent(viewState)
                )
                Unit
            }
            27 -> {
                val option = instance as CardLandingOption
                val composer = input as Composer
                success as Int
                WorkplaceSheet.optionContent(option, composer, updateChangedFlags(1))
                Unit
            }
            // Draws the bottom sheet body through the fragment's static method, passing the
            // composer and the mask unchanged.
            28 -> EmailVerificationSentBottomSheetDialogFragment.screenContentBody(
                instance as EmailVerificationSentBottomSheetDialogFragment, input as Composer, success as Int
            )
            else -> {
                // Every componentIndex outside 0 to 28, negatives included, reaches this branch
                // and must get a SetPinViewState. It draws a divider while loading, and its groups
                // are paired as in branch 14.
                val state = instance as SetPinViewState
                val composer = input as Composer
                val changed = success as Int
                val composerImpl = composer as ComposerImpl
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    if (state.isLoading) {
                        composerImpl.startReplaceGroup(-1917005322)
                        (@Composable { PaddedDivider() } as (Composer, Int) -> Unit)(composerImpl, 0)
                    } else {
                        composerImpl.startReplaceGroup(-1919315256)
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
