/*
 * Adapts one class to many screens' composable content: each instance captures two values and a
 * kind number, and invoke casts the captures to the types that kind expects and renders them, with
 * p1 as the Composer and p2 as the changed flags. Most kinds hand straight on to a composable,
 * either by calling it with the composer or by routing a no-argument composable lambda through
 * composeWith. Kinds 6, 7, 8, 26 and 28 check for themselves whether the group may be skipped, and
 * build their content inline. Kind 2 takes no composer and calls verifyPasscode instead. Kind 27
 * returns whatever CoordinatorFragment.composeContent returns, and every other kind returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.rewards.history

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import app.account.cells.AccountCell
import app.account.cells.AccountTypeUpgradeCell
import app.account.cells.NavigationCell
import persona.webview.PersonaChromeClient
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewState
import com.alleria.account.core.impl.main.AccountMainViewState
import com.alleria.account.core.impl.workplaces.WorkplacesComposables
import com.alleria.account.core.impl.workplaces.WorkplacesContent
import com.alleria.account.core.impl.workplaces.WorkplacesViewState
import com.alleria.account.velvinex.impl.controls.VelviNexComponents
import com.alleria.account.velvinex.impl.controls.VelviNexViewState
import com.alleria.account.statements.impl.list.StatementCellElement.StatementGroupElement
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import com.alleria.account.statements.impl.list.StatementsListViewState
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewState
import com.alleria.ewa.core.impl.main.EwaMainViewState
import com.alleria.ewa.core.impl.main.ScreenComposables
import com.alleria.models.api.location.Location
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.alleria.navigation.api.base.ComposeFragment
import com.alleria.navigation.api.base.CoordinatorFragment
import com.alleria.navigation.api.coordinator.CoordinatorContent
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryViewState
import com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorActivity
import com.google.android.gms.internal.measurement.D1_2
import app.config.AppConfiguration
import events.EventLambdas
import lambdas.ContentLambdas
import modifiers.ScreenModifiers
import app.map2.OnlineOfferCard
import app.map2.FeaturedOfferCard
import app.map2.ExclusiveOfferCard
import offers.OfferSearchState
import pager.SwipePages
import app.onboarding.persona.PersonaViewState
import screens.AccountMainScreens
import app.ui2.UpgradeStatusRow
import app.ui2.AccountTypeLabel
import app.ui2.AccountScreen
import app.ui2.DisconnectAccountDialog
import app.ui2.DisputeCenterContent
import screens.PersonaScreen
import screens.PersonaWebViews
import app.ui2.SsnScreen
import app.ui2.StatementListContent
import app.ui2.StringResources
import app.ui2.WithdrawSheetComponents
import app.rewards2.SearchScreens
import app.rewards2.RewardsListViewState as SearchViewState
import app.rewards.history.RewardsHistoryViewState as HistoryViewState
import semantics.SemanticsLambdas
import onboarding.swipepages.SwipePageContent
import theme.AppThemeConfiguration
import webview.PersonaWebViewClient
import withdraw.WithdrawOptionsState
import withdraw.WithdrawSheetState

/** Composable content lambdas selected by [kind]; [first] and [second] are the captured values. */
class ScreenContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes the same values in a different order and drops the third argument, so
     * ScreenContentLambda(state, onEvent, 0, 11) builds the same object as ScreenContentLambda(11,
     * state, onEvent).
     */
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * Each cast below throws ClassCastException when a capture has a different type from the one
     * its kind expects, so a kind and its two values must be chosen together wherever an instance
     * is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is what rememberedValue returns for a slot that holds nothing yet. Kinds
        // 6 and 8 compare against it by identity, so each creates its remembered lambda only once.
        val empty = Composer.Empty
        // The Modifier companion is the start of the modifier chains built by kinds 6, 7 and 8.
        val baseModifier = Modifier
        // Any kind not listed here, whether negative or above 28, falls to else; for example, kind
        // 29 renders SsnScreen.
        when (kind) {
            0 -> {
                // In the delegating kinds, the cast of p2 to Int only checks its type and throws
                // on null. The flags actually passed on are A0.c_2.C(1), not p2.
                p2 as Int
                // renderScreen receives the history state and an event callback. composeWith
                // supplies the composer and flags, because the call is written as a no-argument
                // composable lambda.
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    renderScreen(
                        first as HistoryViewState,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }

            1 -> {
                p2 as Int
                SwipePages.SwipePage(
                    first as SwipePageContent,
                    second as androidx.compose.foundation.layout.PaddingValues,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            // Kind 2 is not composable. p1 and p2 are cast to nullable types, so null passes, and
            // neither value is used. The only effect is verifyPasscode with the captured
            // PasscodeEntryInput.
            2 -> {
                p1 as String?
                p2 as Int?
                (first as PasscodeBiometricsCoordinatorActivity).verifyPasscode(second as PasscodeEntryInput)
                return Unit
            }

            // Kinds 3, 4 and 5 each pass their offer and a no-argument callback to the matching
            // card composable.
            3 -> {
                p2 as Int
                OnlineOfferCard(
                    first as OnlineOffer,
                    second as Function0<Unit>,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            4 -> {
                p2 as Int
                FeaturedOfferCard(
                    first as FeaturedOffer,
                    second as Function0<Unit>,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            5 -> {
                p2 as Int
                ExclusiveOfferCard(
                    first as ExclusiveOffer,
                    second as Function0<Unit>,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            6 -> {
                // Kind 6 renders a field whose first argument comes from textState and whose
                // current input comes from searchState.input.
                val textState = first as a0.p0_2
                val searchState = second as OfferSearchState
                val changed = p2 as Int
                val composer = p1 as Composer
                // The body runs unless the low two bits of changed equal 2 and the composer
                // reports that it may skip. For example, changed = 6 gives 6 and 3 = 2, so with
                // skipping true the group is skipped; changed = 1 gives 1, so the body runs.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // The semantics lambda lives in this composition slot. On the first run the
                    // slot holds Composer.Empty, so SemanticsLambdas(28) is made and stored, and
                    // later runs get the same instance back. The read and the update must keep
                    // their order and position so the slot lines up across recompositions.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === empty) {
                        semanticsBlock = SemanticsLambdas(28)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // The remembered block is passed with baseModifier to t1.m.a, and the result
                    // is used as the field's modifier.
                    val fieldModifier = t1.m.a(baseModifier, semanticsBlock as Function1<Any?, Unit>)
                    // The second argument is a string resource read through the composer on each
                    // run; the remaining constants are passed as they stand.
                    D1_2.a(
                        textState.a.l(),
                        StringResources.stringResource(composer, 2131887099),
                        searchState.input,
                        fieldModifier,
                        null,
                        null,
                        0.15F,
                        composer,
                        1572864,
                        48
                    )
                } else {
                    // When nothing has changed, the whole group is skipped and its earlier output
                    // is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                // Kind 7 places the captured content in one layout node built inline, with
                // focusRequester fed into that node's modifier chain.
                val focusRequester = first as androidx.compose.ui.focus.FocusRequester
                val content = second as androidx.compose.runtime.internal.ComposableLambda
                val changed = p2 as Int
                val composer = p1 as Composer
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // The chain is built from the inside out: baseModifier with 24 and 8 first,
                    // then focusRequester, then true and null, then 0.66F. Reordering these calls
                    // changes the resulting chain.
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.a_2.g(
                            androidx.compose.ui.focus.a_2.b(
                                androidx.compose.foundation.layout.a_2.m(baseModifier, 24, 8),
                                focusRequester
                            ),
                            true,
                            null
                        ),
                        0.66F
                    )
                    val alignment = Alignment.CenterHorizontally
                    // Center arrangement together with horizontal centering yields the measure
                    // policy that the node applies to its children.
                    val measurePolicy = g0.u_2.a(Arrangement.Center, alignment, composer, 54)
                    // The key hash, the current locals and the materialized modifier are read
                    // before the node starts, and are written onto it below.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = M0.a_2.c(composer, rowModifier)
                    val nodeFactory = l1.j_2.b
                    // Emits the layout node inline and applies its measure policy, locals and modifier.
                    composer.startReusableNode()
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused, so its state carries over.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and then the locals are set through A0.c_2.y. Together
                    // with the key hash and the modifier, these are the properties this node
                    // receives.
                    A0.c_2.y(composer, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composer, l1.j_2.e, localMap)
                    val setKeyHash = l1.j_2.g
                    // setKeyHash is applied only when composer.inserting is true or I() differs from
                    // keyHash, so an unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materializedModifier)
                    // content runs between startReusableNode and endNode, so whatever it emits
                    // lands inside this node.
                    content.invoke(g0.w_2.a, composer, 6)
                    // endNode closes the node opened by startReusableNode; leaving it out would
                    // leave the composer's groups unbalanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // Kind 8 shows the persona web view only when the state carries a url.
                val personaState = first as PersonaViewState
                val fragment = second as PersonaFragment
                val changed = p2 as Int
                val composer = p1 as Composer
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val url = personaState.url
                    // With url null, the body emits nothing but an empty replace group.
                    if (url == null) {
                        // The two branches open replace groups under different keys. Switching
                        // between a null and a non-null url therefore replaces this group's
                        // contents instead of matching old slots to new calls.
                        composer.startReplaceGroup(240583904)
                    } else {
                        composer.startReplaceGroup(240583905)
                        val isLoading = personaState.isLoading
                        // The web view client and the chrome client are built from the fragment on
                        // every run of this branch. They are handed to rememberWebView along with
                        // the remembered event lambda.
                        val webViewClient = PersonaWebViewClient(fragment)
                        val chromeClient = PersonaChromeClient(fragment)
                        // EventLambdas(2) is remembered in the same way as kind 6's semantics
                        // block: one instance is kept for this slot.
                        var onEvent = composer.rememberedValue()
                        if (onEvent === empty) {
                            onEvent = EventLambdas(2)
                            composer.updateRememberedValue(onEvent)
                        }
                        // WebViewContent receives the url, the loading flag, the web view from
                        // rememberWebView and a screen modifier built on baseModifier.
                        PersonaScreen.WebViewContent(
                            url,
                            isLoading,
                            PersonaWebViews.rememberWebView(
                                fragment,
                                webViewClient,
                                chromeClient,
                                onEvent as Function1<Any?, Unit>,
                                composer,
                                32
                            ),
                            ScreenModifiers.screen(
                                g0.c_2.i(g0.c_2.n(baseModifier)).h(androidx.compose.foundation.layout.c_2.c)
                            ),
                            composer,
                            0
                        )
                    }
                    // Each branch above opens exactly one replace group, so this single
                    // endReplaceGroup closes either one.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                // Kinds 9 and 10 pass the withdraw sheet and withdraw options states, each with an
                // event callback.
                p2 as Int
                WithdrawSheetComponents.WithdrawSheet(
                    first as WithdrawSheetState,
                    second as Function1<Any?, Unit>,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            10 -> {
                p2 as Int
                WithdrawSheetComponents.WithdrawOptions(
                    first as WithdrawOptionsState,
                    second as Function1<Any?, Unit>,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            11 -> {
                p2 as Int
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    SearchScreens.SearchScreen(
                        first as SearchViewState,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }

            12 -> {
                // Kind 12 hands a TextFieldValue rather than a view state to the search field,
                // together with a one-argument callback.
                p2 as Int
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    SearchScreens.SearchField(
                        first as androidx.compose.ui.text.input.TextFieldValue,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }

            13 -> {
                p2 as Int
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    DisconnectAccountDialog(
                        first as DisconnectAccountViewState,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }

            14 -> {
                p2 as Int
                AccountMainScreens.AccountCellRow(
                    first as AccountCell,
                    second as Function1<Any?, Unit>,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            15 -> {
                p2 as Int
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    UpgradeStatusRow(
                        first as AccountTypeUpgradeCell,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }

            16 -> {
                p2 as Int
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    AccountTypeLabel(
                        first as NavigationCell,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }

            17 -> {
                p2 as Int
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    AccountScreen(
                        first as AccountMainViewState,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }

            18 -> {
                p2 as Int
                // Kind 18 passes A0.c_2.C(49) as the flags, where every other delegating kind
                // passes A0.c_2.C(1).
                WorkplacesComposables.LocationRow(
                    first as Location,
                    second as Function1<Any?, Unit>,
                    p1 as Composer,
                    A0.c_2.C(49)
                )
                return Unit
            }

            19 -> {
                p2 as Int
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    WorkplacesContent(
                        first as WorkplacesViewState,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }

            20 -> {
                p2 as Int
                VelviNexComponents.VelviNexScreen(
                    first as VelviNexViewState,
                    second as Function1<Any?, Unit>,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            21 -> {
                p2 as Int
                // The statement group and item rows (kinds 21 and 22) take a no-argument callback,
                // while the list screen of kind 23 takes a one-argument event callback.
                StatementListContent.StatementGroupRow(
                    first as StatementGroupElement,
                    second as Function0<Unit>,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            22 -> {
                p2 as Int
                StatementListContent.StatementItemRow(
                    first as StatementItemElement,
                    second as Function0<Unit>,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            23 -> {
                p2 as Int
                StatementListContent.StatementsListScreen(
                    first as StatementsListViewState,
                    second as Function1<Any?, Unit>,
                    p1 as Composer,
                    A0.c_2.C(1)
                )
                return Unit
            }

            24 -> {
                p2 as Int
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    DisputeCenterContent(
                        first as DisputeCenterViewState,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }

            25 -> {
                p2 as Int
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    ScreenComposables.EwaMainScreen(
                        first as EwaMainViewState,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }

            26 -> {
                // Kind 26 themes a fragment's content. The content lambda is wrapped as
                // ContentLambdas kind 2 and passed, with a fixed key and the composer, to
                // I0.i_2.d. The result becomes AppTheme's content.
                val fragment = first as ComposeFragment
                val content = second as Function2<Any?, Any?, Unit>
                val changed = p2 as Int
                val composer = p1 as Composer
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // appConfiguration must be an AppThemeConfiguration, or the cast on the next
                    // line throws.
                    val appConfiguration: AppConfiguration = fragment.appConfiguration
                    val themedContent = I0.i_2.d(669186844, ContentLambdas(content, 2), composer)
                    (appConfiguration as AppThemeConfiguration).AppTheme(themedContent, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                // Kind 27 does no skip check of its own. It passes p2 through as the changed flags
                // and returns composeContent's result as it is.
                return CoordinatorFragment.composeContent(
                    first as CoordinatorFragment,
                    second as Function2<Any?, Any?, Unit>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            28 -> {
                // Kind 28 follows kind 26, except that the configuration comes from
                // coordinatorContent.host and the content is wrapped as ContentLambdas kind 4
                // under a different key.
                val coordinatorContent = first as CoordinatorContent
                val content = second as Function2<Any?, Any?, Unit>
                val changed = p2 as Int
                val composer = p1 as Composer
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val appConfiguration: AppConfiguration = coordinatorContent.host.appConfiguration
                    val themedContent = I0.i_2.d(864033037, ContentLambdas(content, 4), composer)
                    (appConfiguration as AppThemeConfiguration).AppTheme(themedContent, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Kind 29 and every other unlisted kind end here, so a kind number given by
                // mistake still renders SsnScreen, provided its captures can be cast to
                // SsnEntryViewState and a one-argument callback.
                p2 as Int
                composeWith(p1 as Composer, A0.c_2.C(1)) {
                    SsnScreen(
                        first as SsnEntryViewState,
                        second as Function1<Any?, Unit>,
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Runs [content], the composable a kind hands on to, on [composer] with [changed]: a
     * composable lambda is a (Composer, Int) function once compiled.
     */
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, changed: Int, content: @androidx.compose.runtime.Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
