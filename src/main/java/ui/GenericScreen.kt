/*
 * Builds the generic full screen and the generic error screen from Material 3 pieces.
 * GenericScreen creates a BannerState, lets the caller's configure lambda fill it in, and then
 * reads it both in GenericTopBar and in its own body. A null field hides its element, and body
 * click lambdas are looked up only when tapped. ErrorScreen takes its texts and insets directly,
 * and toWindowInsets maps a GenericSimpleStyle to the insets a screen pads by.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.BannerState
import app.ui.style.GenericSimpleStyle

/** The window insets a generic screen keeps clear of. */
@Composable
fun GenericSimpleStyle.toWindowInsets(): WindowInsets = when (this) {
    // As an expression, this when must cover every style, so a new GenericSimpleStyle value needs
    // a branch here.
    GenericSimpleStyle.SystemBars -> WindowInsets.systemBars
    GenericSimpleStyle.StatusBars -> WindowInsets.statusBars
    GenericSimpleStyle.NavigationBars -> WindowInsets.navigationBars
}

/**
 * A full screen of the generic kind: back/close icons on top, then an optional image
 * ([BannerState.badgeCount]), the [title], the [subtitle] and the optional texts, and at the bottom
 * an optional secondary button ([BannerState.bodyText]) and main button ([BannerState.message]).
 * [configure] fills in the [BannerState] that says which of these show and what they do.
 */
@Composable
fun GenericScreen(
    title: String,
    subtitle: String?,
    configure: BannerState.() -> Unit,
) {
    // Nothing is remembered here: each recomposition builds a fresh BannerState and runs configure
    // again, so configure must set its fields from the caller's current values.
    val state = BannerState(title, subtitle).apply(configure)
    Surface(modifier = Modifier.fillMaxSize()) {
        // state.modifier starts the chain, so a modifier set by configure applies outside the fill
        // and the 16dp padding.
        Column(modifier = state.modifier.fillMaxSize().padding(16.dp)) {
            GenericTopBar(state)
            // This weighted middle column takes the height between the top bar and the buttons,
            // centres its content vertically, and scrolls when the content is taller.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // badgeCount is used here as a drawable resource id; when it is null, neither the
                // image nor its 24dp spacer is drawn.
                state.badgeCount?.let { imageRes ->
                    Image(painter = painterResource(imageRes), contentDescription = null)
                    Spacer(Modifier.height(24.dp))
                }
                Text(text = state.viewHeader, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                state.headerDetail?.let {
                    Spacer(Modifier.height(12.dp))
                    Text(text = it, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
                }
                // highlighted matters only when text is set: it makes that one line bold, and a
                // null fontWeight keeps the style's own weight.
                state.text?.let {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = if (state.highlighted) FontWeight.Bold else null,
                        textAlign = TextAlign.Center,
                    )
                }
                state.caption?.let {
                    Spacer(Modifier.height(12.dp))
                    Text(text = it, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
                }
                // The hint button calls hintAction at tap time, so with hintAction null the button
                // still shows but a tap does nothing.
                state.hint?.let { hint ->
                    TextButton(onClick = { state.hintAction?.invoke() }) { Text(hint) }
                }
            }
            // The secondary button shows only when bodyText is set and sits 8dp above the main
            // button; a null bodyAction leaves a button that does nothing.
            state.bodyText?.let { bodyText ->
                OutlinedButton(
                    onClick = { state.bodyAction?.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(bodyText) }
                Spacer(Modifier.height(8.dp))
            }
            // detailText is nested in the main button's branch, so it shows only under a visible
            // main button.
            state.message?.let { message ->
                Button(
                    onClick = { state.onClick?.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(message) }
                state.detailText?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/** Back icon when there is a primary action, the label, and a close icon when there is a secondary action. */
@Composable
private fun GenericTopBar(state: BannerState) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The actions are read once and passed as they are, so unlike the body buttons, a null
        // action removes its icon altogether.
        val back = state.primaryAction
        if (back != null) {
            IconButton(onClick = back) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
        // The two equal-weight spacers centre the label between the icons, so the label sits off
        // the screen's centre when only one icon shows.
        Spacer(Modifier.weight(1f))
        state.label?.let { Text(text = it, style = MaterialTheme.typography.titleMedium) }
        Spacer(Modifier.weight(1f))
        val close = state.secondaryAction
        if (close != null) {
            IconButton(onClick = close) {
                Icon(Icons.Filled.Close, contentDescription = "Close")
            }
        }
    }
}

/**
 * The generic error screen: [title] and [body] centred, with a Try again button at the bottom
 * that calls [onTryAgainClick]. The content stays clear of [windowInsets].
 */
@Composable
fun ErrorScreen(
    title: String,
    body: String,
    windowInsets: WindowInsets,
    onTryAgainClick: () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        // windowInsetsPadding comes before the 16dp padding, so the content keeps 16dp clear
        // beyond the given insets.
        Column(modifier = Modifier.fillMaxSize().windowInsetsPadding(windowInsets).padding(16.dp)) {
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(text = title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                Spacer(Modifier.height(12.dp))
                Text(text = body, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
            }
            // Try again sits outside the weighted column, so it stays at the bottom while the
            // title and body centre in the space above it.
            Button(onClick = onTryAgainClick, modifier = Modifier.fillMaxWidth()) {
                Text(androidx.compose.ui.res.stringResource(com.alleria.designsystem.R.string.try_again))
            }
        }
    }
}
