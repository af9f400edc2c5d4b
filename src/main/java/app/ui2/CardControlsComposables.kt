/*
 * Composes the card-controls screen with explicit Compose runtime calls. Each composable opens a
 * restart group and builds a dirty mask of changed parameters. It then either runs its body or
 * skips, closes the group, and registers a lambda that calls it again on recomposition.
 * CardControlsContent is the entry point: it remembers a settings callback and a text state, gets
 * a WebView from rememberWebView, and hands these to AppScaffold's body and top bar. WebViewPanel,
 * StatusMessageContent, CardStatusSection and CardSwitchRow build their parts from viewState
 * flags, with click lambdas built from actionHandler. The file ends with a Json converter-factory
 * helper and FqName.relativeTo.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import A0.k0_2
import app.map2.EventForwarder
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import scaffold.AppScaffold
import androidx.compose.foundation.layout.LayoutWeightElement
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsLambda2
import com.alleria.transactiondetails.impl.details.DetailsActionLambda
import com.alleria.wallet.card.impl.cardcontrols.CardControlsComposableLambda
import com.alleria.wallet.card.impl.cardcontrols.CardControlsFragment
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState

/**
 * Wraps CardControlsPanelContent in a Card with RectangleShape and the surface container color.
 * Each parameter takes a three-bit slot in dirty, starting at bit 1 and stepping by three, and
 * composer2 adds 4 to that slot when the argument differs and 2 when it is the same.
 */
fun WebViewPanel(
    viewState: CardControlsViewState,
    html: String,
    view: WebView,
    onAction: (Any?) -> Unit,
    onAction1: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer as Composer
    composer2.startRestartGroup(-171064328)
    // For example, an unchanged viewState adds 2 (bit 1), while a changed one adds 4 and leaves
    // bit 1 clear, so the mask test below fails and the body runs. onAction1 is not checked here,
    // so its slot (bits 13-15) holds only what the caller passed in changed.
    val dirty = changed or (if (composer2.changed(viewState)) 4 else 2) or (if (composer2.changedInstance(html)) 32 else 16) or
        (if (composer2.changed(view)) 256 else 128) or (if (composer2.changed(onAction)) 2048 else 1024)
    // 0x2493 keeps bit 0 plus the "same" bit of each of five slots. The body is skipped only when
    // all five slots read same, bit 0 is clear and the composer is skipping.
    if (((dirty and 0x2493) != 9362 || !composer2.skipping)) {
        // onAction1 is passed ahead of onAction to CardControlsPanelContent, the reverse of this
        // function's own parameter order.
        val panel: @Composable () -> Unit = {
            val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            Card(
                shape = RectangleShape,
                colors = colors,
                // Passed as is: a ComposableLambdaImpl reads as arity 2 to Kotlin's cast to a ColumnScope content (arity 3).
                content = CardControlsPanelContent(viewState, html, view, onAction1, onAction),
            )
        }
        (panel as (Composer, Int) -> Unit)(composer2, 0)
    } else {
        composer2.skipToGroupEnd()
    }
    // When a restart scope comes back, updateScope stores a lambda that calls WebViewPanel again
    // with the same arguments and the new composer. Before that call, changed gets bit 0 set and
    // passes through A0.c_2.C.
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> WebViewPanel(viewState, html, view, onAction, onAction1, c, A0.c_2.C(changed or 1)) }
    }
}

/**
 * Before composing AppScaffold, the body remembers the settings callback and text state and gets
 * the WebView, so their slot order has to stay fixed.
 */
fun CardControlsContent(
    viewState: CardControlsViewState,
    fragment: CardControlsFragment,
    actionHandler: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer as Composer
    composer2.startRestartGroup(-1476169427)
    // Unlike WebViewPanel, a parameter is compared only when the caller left its slot at zero. If
    // the caller already set the slot (for example 2 for viewState), that value is used and
    // composer2.changed is not called for it.
    var dirty = if ((changed and 6) == 0) {
        (if (composer2.changed(viewState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer2.changed(fragment)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer2.changed(actionHandler)) 256 else 128)
    }
    // 0x93 covers bit 0 and the same bits of the three slots (bits 1, 4 and 7), and these must
    // equal 146 for the body to be skipped.
    if (((dirty and 0x93) != 146 || !composer2.skipping)) {
        // This is built anew each time the body runs, not remembered, so rememberWebView gets a
        // new CardControlsWidgetClient on every composition.
        val stateProvider = CardControlsWidgetClient(viewState)
        // A new callback is built only when composer2.rememberedValue() yields the Composer.Empty sentinel, then stored
        // through f0. Later runs reuse that same instance.
        var callback = composer2.rememberedValue()
        val empty = Composer.Empty
        if (callback === empty) {
            callback = ConnectedAccountsLambda2(17)
            composer2.updateRememberedValue(callback)
        }
        val settings = callback as (Any?) -> Unit
        val getWebView: @Composable () -> WebView = { rememberWebView(fragment, stateProvider, null, settings) }
        val view = (getWebView as (Composer, Int) -> WebView)(composer2, 0)
        // Remembered slots are read in call order, so this read must stay after the callback slot
        // and the rememberWebView call; otherwise it would land on another value.
        var remembered = composer2.rememberedValue()
        if (remembered === empty) {
            remembered = A0.c_2.u("")
            composer2.updateRememberedValue(remembered)
        }
        // The same MutableState instance goes to CardControlsScreenBody on every composition, so
        // its value persists across recompositions.
        val textState = remembered as MutableState<String>
        // The body and the top bar are each wrapped through I0.i_2.d with a fixed key, and both
        // receive actionHandler.
        val scaffold: @Composable () -> Unit = {
            AppScaffold(
                I0.i_2.d(1052216834, CardControlsScreenBody(viewState, textState, view, actionHandler), composer2)
                    as @Composable () -> Unit,
                topBar = I0.i_2.d(-1037559819, CardControlsTopBar(actionHandler), composer2) as @Composable () -> Unit,
            )
        }
        (scaffold as (Composer, Int) -> Unit)(composer2, 0)
    } else {
        composer2.skipToGroupEnd()
    }
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> CardControlsContent(viewState, fragment, actionHandler, c, A0.c_2.C(changed or 1)) }
    }
}

/**
 * Places WebViewContent, titled by a string resource formatted with title, in a layout node that
 * fills with 1.0f and whose policy is built from Alignment.Center. A CircularProgressIndicator is
 * added after it when newPanel is true.
 */
fun StatusMessageContent(
    title: String,
    newPanel: Boolean,
    showContent: Boolean,
    message: String,
    view: WebView,
    onBack: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer as Composer
    composer2.startRestartGroup(-334713287)
    // There are six slots, from title at bits 1-3 to onBack at bits 16-18. title and message are
    // compared with changedInstance, and the other four with changed.
    val dirty = changed or (if (composer2.changedInstance(title)) 4 else 2) or (if (composer2.changed(newPanel)) 32 else 16) or
        (if (composer2.changed(showContent)) 256 else 128) or (if (composer2.changedInstance(message)) 2048 else 1024) or
        (if (composer2.changed(view)) 16384 else 8192) or (if (composer2.changed(onBack)) 131072 else 65536)
    // 0x12493 against 74898 (0x12492) skips the body only when all six slots read same and bit 0
    // is clear.
    if (((0x12493 and dirty) != 74898 || !composer2.skipping)) {
        val modifier = Modifier
        val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val measurePolicy = g0.o_2.d(Alignment.Center, false)
        val keyHash = composer2.compoundKeyHash
        val localMap = composer2.currentCompositionLocalMap
        val materialized = M0.a_2.c(composer2, fillModifier)
        val factory = l1.j_2.b
        // Between startReusableNode and endNode the steps keep a fixed order. The node is created
        // on insert or reused otherwise, and then its measure policy, composition local map, key
        // hash and materialized modifier are set. endNode must close this node on the only path
        // that opens it.
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        A0.c_2.y(composer2, l1.j_2.f, measurePolicy)
        A0.c_2.y(composer2, l1.j_2.e, localMap)
        val setKeyHash = l1.j_2.g
        // The key-hash setter runs only on insert or when the remembered value differs from
        // compoundKeyHash.
        if (composer2.inserting || composer2.rememberedValue() != keyHash) {
            X4.v_2.s(keyHash, composer2, keyHash, setKeyHash)
        }
        A0.c_2.y(composer2, l1.j_2.d, materialized)
        val webModifier = (
            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.e(modifier, 300f),
                1.0f
            )
        )
        val text = (@Composable { stringResource(2131887206, title) } as (Composer, Int) -> String)(composer2, 0)
        // Remaps this function's slots to WebViewContent's order: text 0, view 1, message 2,
        // webModifier 3, newPanel 4, showContent 5, onBack 6. onBack moves from bits 16-18 left by
        // 3 to 19-21, and view moves from 13-15 right by 9 to 4-6. message moves from 10-12 right
        // by 3 to 7-9, newPanel from 4-6 left by 9 to 13-15, and showContent from 7-9 left by 9 to
        // 16-18. Slots 0 and 3 stay zero because text and webModifier are built here.
        val shifted = dirty shl 9
        val content: @Composable () -> Unit = {
            WebViewContent(
                text,
                view,
                message,
                webModifier,
                newPanel,
                showContent,
                onBack,
            )
        }
        (content as (Composer, Int) -> Unit)(composer2,
            ((dirty shl 3) and 0x380000) or ((dirty shr 9) and 0x70) or ((dirty shr 3) and 0x380) or
                (0xe000 and shifted) or (shifted and 0x70000))
        // The progress indicator is emitted only for a new panel. The two branches pass different keys to U.
        if (newPanel) {
            composer2.startReplaceGroup(1300744835)
            (@Composable { CircularProgressIndicator() } as (Composer, Int) -> Unit)(composer2, 0)
        } else {
            composer2.startReplaceGroup(1292505283)
        }
        // Closes whichever replace group either branch opened, keeping the group stack balanced
        // before endNode.
        composer2.endReplaceGroup()
        composer2.endNode()
    } else {
        composer2.skipToGroupEnd()
    }
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> StatusMessageContent(title, newPanel, showContent, message, view, onBack, c, A0.c_2.C(changed or 1)) }
    }
}

/**
 * Emits one of three outcomes from viewState. If showGpayButton is set it shows a banner button;
 * otherwise, if showGpayRow is set, a clickable row; otherwise just an empty replace group.
 */
fun CardStatusSection(
    viewState: CardControlsViewState,
    actionHandler: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer as Composer
    composer2.startRestartGroup(-2125421061)
    val dirty = (if (composer2.changed(viewState)) 4 else 2) or changed or (if (composer2.changed(actionHandler)) 32 else 16)
    // Two slots are checked: 0x13 covers bit 0 and bits 1 and 4, which must read 18.
    if (((dirty and 0x13) != 18 || !composer2.skipping)) {
        val modifier = Modifier
        val empty = Composer.Empty
        if (viewState.showGpayButton) {
            composer2.startReplaceGroup(-2010781078)
            val bannerModifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2),
                0.0f,
                8f,
                0.0f,
                0.0f,
                13
            )
            // A result of 32 means actionHandler's slot (bits 4-6) reads different. In that case,
            // or when nothing is stored yet, a new DetailsActionLambda tagged 3 replaces the
            // remembered one; otherwise the stored lambda is reused.
            val handlerChanged = (dirty and 0x70) == 32
            var onClick = composer2.rememberedValue()
            if (handlerChanged || onClick === empty) {
                onClick = DetailsActionLambda(actionHandler, 3)
                composer2.updateRememberedValue(onClick)
            }
            val banner: @Composable () -> Unit = { AddToGooglePayButton(bannerModifier, onClick as () -> Unit) }
            (banner as (Composer, Int) -> Unit)(composer2, 0)
            composer2.endReplaceGroup()
        } else {
            if (viewState.showGpayRow) {
                composer2.startReplaceGroup(-2010463049)
                val verticalAlignment = Alignment.CenterVertically
                val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val handlerChanged = (dirty and 0x70) == 32
                var onClick = composer2.rememberedValue()
                if (handlerChanged || onClick === empty) {
                    onClick = DetailsActionLambda(actionHandler, 4)
                    composer2.updateRememberedValue(onClick)
                }
                // The whole full-width row is the click target, using a DetailsActionLambda tagged
                // 4 that is remembered under the same rule as the banner.
                val clickableModifier = fillModifier.clickable(onClick = onClick as () -> Unit)
                val rowPolicy = g0.h0_2.a(Arrangement.Start, verticalAlignment, composer2, 48)
                val keyHash = composer2.compoundKeyHash
                val localMap = composer2.currentCompositionLocalMap
                val materialized = M0.a_2.c(composer2, clickableModifier)
                val factory = l1.j_2.b
                composer2.startReusableNode()
                if (composer2.inserting) {
                    composer2.createNode(factory)
                } else {
                    composer2.useNode()
                }
                A0.c_2.y(composer2, l1.j_2.f, rowPolicy)
                A0.c_2.y(composer2, l1.j_2.e, localMap)
                val setKeyHash = l1.j_2.g
                if (composer2.inserting || composer2.rememberedValue() != keyHash) {
                    X4.v_2.s(keyHash, composer2, keyHash, setKeyHash)
                }
                A0.c_2.y(composer2, l1.j_2.d, materialized)
                val padding = 16f
                // Draws a leading image sized 40f with left padding, then the label, which takes
                // the remaining width through a 1.0f weight.
                val leading: @Composable () -> Unit = {
                    val painter = painterResource(2131230965)
                    Image(
                        painter,
                        null,
                        androidx.compose.foundation.layout.c_2.l(
                            androidx.compose.foundation.layout.a_2.p(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                            40f
                        ),
                    )
                    val label = stringResource(2131888004)
                    val textStyle = MaterialTheme.typography.bodyLarge
                    val textColor = MaterialTheme.colorScheme.onSurface
                    Text(
                        label,
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.a_2.n(LayoutWeightElement(1.0f, true), 0.0f, padding, 1),
                            8f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14
                        ),
                        textColor,
                        style = textStyle,
                    )
                }
                (leading as (Composer, Int) -> Unit)(composer2, 0)
                // A locked card selects one drawable and string pair. When unlocked, the
                // description reuses the same string id as the row label.
                val iconAndDescription = if (viewState.isCardLocked) {
                    Pair(2131231109, 2131886416)
                } else {
                    Pair(2131231022, 2131888004)
                }
                val iconRes = iconAndDescription.first
                val descriptionRes = iconAndDescription.second
                val stateIcon: @Composable () -> Unit = {
                    Image(
                        painterResource(iconRes),
                        stringResource(descriptionRes),
                        androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 32f, 0.0f, 11),
                    )
                }
                (stateIcon as (Composer, Int) -> Unit)(composer2, 0)
                composer2.endNode()
            } else {
                // The neither-flag case still opens a group under its own key, so a switch between
                // the three branches swaps groups instead of reusing one.
                composer2.startReplaceGroup(-2020284345)
            }
            composer2.endReplaceGroup()
        }
    } else {
        composer2.skipToGroupEnd()
    }
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        // The restart lambda is CardControlsComposableLambda tagged 0, while CardSwitchRow passes
        // the same arguments tagged 1.
        scope.updateScope(CardControlsComposableLambda(viewState, actionHandler, changed, 0) as (Composer, Int) -> Unit)
    }
}

/**
 * Shows a row with a lock icon, a weighted label and a Switch whose checked value follows
 * viewState.isCardLocked.
 */
fun CardSwitchRow(
    viewState: CardControlsViewState,
    actionHandler: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer as Composer
    composer2.startRestartGroup(-573406669)
    val dirty = changed or (if (composer2.changed(viewState)) 4 else 2) or (if (composer2.changed(actionHandler)) 32 else 16)
    if (((dirty and 0x13) != 18 || !composer2.skipping)) {
        // composer2.changed records isCardLocked and reports a difference. When it differs, the
        // remembered state is rebuilt from A0.c_2.u with the new value, so going from false to
        // true resets the switch to true.
        val lockedChanged = composer2.changed(viewState.isCardLocked)
        var remembered = composer2.rememberedValue()
        val empty = Composer.Empty
        if (lockedChanged || remembered === empty) {
            remembered = A0.c_2.u(viewState.isCardLocked)
            composer2.updateRememberedValue(remembered)
        }
        val checkedState: State<Boolean> = remembered as MutableState<Boolean>
        val verticalAlignment = Alignment.CenterVertically
        val fillModifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
        val padding = 16f
        val rowModifier = androidx.compose.foundation.layout.a_2.p(fillModifier, padding, 0.0f, 20f, 0.0f, 10)
        val rowPolicy = g0.h0_2.a(Arrangement.Start, verticalAlignment, composer2, 48)
        val keyHash = composer2.compoundKeyHash
        val localMap = composer2.currentCompositionLocalMap
        val materialized = M0.a_2.c(composer2, rowModifier)
        val factory = l1.j_2.b
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        A0.c_2.y(composer2, l1.j_2.f, rowPolicy)
        A0.c_2.y(composer2, l1.j_2.e, localMap)
        val setKeyHash = l1.j_2.g
        if (composer2.inserting || composer2.rememberedValue() != keyHash) {
            X4.v_2.s(keyHash, composer2, keyHash, setKeyHash)
        }
        A0.c_2.y(composer2, l1.j_2.d, materialized)
        val lockIcon: @Composable () -> Unit = { Icon(painterResource(2131231109), null) }
        (lockIcon as (Composer, Int) -> Unit)(composer2, 0)
        val label = k0_2.d(composer2, 2131887118)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        val labelText: @Composable () -> Unit = {
            Text(
                label,
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.a_2.p(LayoutWeightElement(1.0f, true), padding, 0.0f, 0.0f, 0.0f, 14),
                    0.0f,
                    padding,
                    1
                ),
                MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        (labelText as (Composer, Int) -> Unit)(composer2, 0)
        val checked: Boolean = checkedState.value
        // When actionHandler's slot reads different, or nothing is stored yet, a new
        // EventForwarder tagged 13 replaces the remembered change callback.
        val handlerChanged = (dirty and 0x70) == 32
        var onCheckedChange = composer2.rememberedValue()
        if (handlerChanged || onCheckedChange === empty) {
            onCheckedChange = EventForwarder(actionHandler, 13)
            composer2.updateRememberedValue(onCheckedChange)
        }
        val switch: @Composable () -> Unit = { Switch(checked, onCheckedChange as (Boolean) -> Unit) }
        (switch as (Composer, Int) -> Unit)(composer2, 0)
        composer2.endNode()
    } else {
        composer2.skipToGroupEnd()
    }
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CardControlsComposableLambda(viewState, actionHandler, changed, 1) as (Composer, Int) -> Unit)
    }
}

/**
 * Returns the kotlinx-serialization Retrofit converter factory for this Json, with assetPack as
 * its media type.
 */
fun Json.createAdapter(assetPack: MediaType): Converter.Factory {
    return asConverterFactory(assetPack)
}

/**
 * For example, "a.b.c" relative to "a.b" gives "c", and a prefix equal to this gives FqName.c. A
 * name not under the prefix, or a prefix whose c() is true, returns this unchanged.
 */
fun FqName.relativeTo(prefix: FqName): FqName {
    val unsafe = this.a
    val prefixUnsafe = prefix.a
    // This prefix check is skipped for a root prefix and for a prefix equal to this; the equal
    // case falls through to return ROOT.
    if (this != prefix && !prefixUnsafe.c()) {
        val name = unsafe.a
        val prefixName = prefixUnsafe.a
        // Only a real sub-path (followed by a '.') counts as having the prefix.
        if (!name.startsWith(prefixName, false) || name[prefixName.length] != '.') {
            return this
        }
    }
    // A root prefix leaves this unchanged.
    if (!prefixUnsafe.c()) {
        if (this == prefix) {
            return FqName.ROOT
        }
        // The + 1 drops the separating dot, so "x.y.z" relative to "x" becomes substring(2), which
        // is "y.z".
        val tail = unsafe.a.substring(prefixUnsafe.a.length + 1)
        return FqName(tail)
    }
    return this
}

// kotlin-reflect's FqName keeps its parts private: its public accessors under the short names
// relativeTo reads (a = the unsafe name / its string, c() = isRoot()).
private val FqName.a: FqNameUnsafe get() = toUnsafe()
private val FqNameUnsafe.a: String get() = asString()
private fun FqNameUnsafe.c(): Boolean = isRoot()
