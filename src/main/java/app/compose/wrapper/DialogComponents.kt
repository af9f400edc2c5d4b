/*
 * Composable building blocks for dialogs and bottom sheets: title headers with a close icon and an
 * optional subtitle, icon-and-text rows, and two sheet hosts driven by a visible flag. The header
 * functions stack a padded title row above caller content, and showIconMessage fills
 * showIconPanel's text column with a title and an optional body line. showBottomSheet drives a
 * standard sheet inside a BottomSheetScaffold, while showDismissibleOverlay keeps a modal sheet
 * composed only while it is shown or animating out. Both sheet hosts share SheetShape and the
 * surface colour. The DialogComponents object forwards each public function, argument for
 * argument, to the top-level function of the same name.
 */
package app.compose.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler as BackPressHandler
import androidx.compose.ui.res.stringResource as localizedString
import androidx.compose.foundation.layout.Box as ContentContainer
import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable as clickableWithFeedback
import app.ui3.BodyText
import app.ui3.TitleText
import app.theme.AppColors
import app.theme.AppTypography

/** The bottom sheets' shape: the top corners rounded. */
private val SheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

/** A drawable icon in the content colour. */
@Composable
private fun ResourceIcon(@DrawableRes id: Int, modifier: Modifier = Modifier, contentDescription: String? = null) {
    // A null contentDescription gives the icon no spoken label for accessibility services.
    Icon(painterResource(id), contentDescription = contentDescription, modifier = modifier)
}

/**
 * Lays out a 16dp top gap, then a row with the title and the close icon, then the subtitle if
 * there is one. The caller's modifier is applied before the 16dp horizontal padding, so that
 * padding sits inside whatever size or background the modifier sets.
 */
@Composable
fun showTitleBar(
    title: String,
    modifier: Modifier,
    closeContentDescription: String?,
    subtitle: String?,
    onCloseClick: () -> Unit
) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            TitleText(title)
            // The weighted spacer takes whatever row width the title leaves, which pushes the
            // close icon to the row's end.
            Spacer(Modifier.weight(1f))
            // Close icon
            ResourceIcon(
                2131231064,
                modifier = Modifier.clickable(role = Role.Button, onClick = { onCloseClick() }),
                contentDescription = closeContentDescription
            )
        }
        // When subtitle is null, neither the 8dp gap nor the body line is composed, so the header
        // ends right after the title row.
        if (subtitle != null) {
            Spacer(Modifier.height(8.dp))
            BodyText(subtitle)
        }
    }
}

// modifier and trailing are accepted but not applied; the panel always uses its own defaults
@Composable
fun showIconMessage(
    icon: @Composable BoxScope.() -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    iconSize: Dp = 40.dp,
    subtitle: String? = null,
    trailing: @Composable () -> Unit = emptyContent,
    onClick: (() -> Unit)?
) {
    // Builds the text column for showIconPanel from the title and, when subtitle is non-null, a
    // body line beneath it. The icon, size and click handler are passed through unchanged.
    showIconPanel(
        icon = icon,
        iconSize = iconSize,
        content = {
            TitleText(text)
            if (subtitle != null) {
                BodyText(subtitle)
            }
        },
        onClick = onClick
    )
}

/**
 * Draws a full-width row at least 54dp tall: a 16dp lead gap, a box of iconSize that centres the
 * icon, then a weighted column that takes the rest of the width and centres the content
 * vertically.
 */
@Composable
fun showIconPanel(
    icon: @Composable BoxScope.() -> Unit,
    iconSize: Dp,
    content: @Composable ColumnScope.() -> Unit,
    onClick: (() -> Unit)?
) {
    // A clickable modifier is built only when onClick is given. With null, the row gets neither
    // click handling nor a ripple.
    val clickModifier = if (onClick != null) {
        Modifier.clickableWithFeedback(onClick = { onClick() })
    } else {
        null
    }
    // The click modifier is chained after heightIn, so the touch area covers the whole row,
    // including its minimum height.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 54.dp).then(clickModifier ?: Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(16.dp))
        Box(modifier = Modifier.size(iconSize), contentAlignment = Alignment.Center) {
            icon()
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            content()
        }
        emptyContent()
    }
}

// modifier is accepted but not applied
@Composable
fun showTitleDialog(
    title: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    content: @Composable () -> Unit
) {
    // The header is padded by 16dp at the sides, but the content box below it is not, so content
    // sets its own horizontal spacing.
    Column {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weighting the title lets a long title wrap within the leftover width while the
                // close icon keeps its place at the end.
                TitleText(title, modifier = Modifier.weight(1f))
                // Padding is chained after clickable, so the 16dp gap before the icon is also part
                // of the touch target. The label comes from a string resource here, whereas
                // showTitleBar takes it from the caller.
                ResourceIcon(
                    2131231064,
                    modifier = Modifier
                        .clickable(role = Role.Button, onClick = { onCloseClick() })
                        .padding(start = 16.dp),
                    contentDescription = localizedString(2131886512)
                )
            }
            if (subtitle != null) {
                Spacer(Modifier.height(8.dp))
                BodyText(subtitle)
            }
        }
        // ContentContainer is the Box alias, so the content's children stack on top of one another
        // inside it.
        ContentContainer {
            content()
        }
    }
}

// modifier is accepted but not applied
@Composable
fun showTitleWithTextField(
    title: String,
    description: AnnotatedString,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Same header layout as showTitleDialog, except that the description is required and is an
    // AnnotatedString, drawn below an 8dp gap.
    Column {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                TitleText(title, modifier = Modifier.weight(1f))
                ResourceIcon(
                    2131231064,
                    modifier = Modifier
                        .clickable(onClick = { onCloseClick() })
                        .padding(start = 16.dp),
                    contentDescription = localizedString(2131886512)
                )
            }
            Spacer(Modifier.height(8.dp))
            // Passing the AnnotatedString to Text keeps its span styles. TextAlign.Left aligns to
            // the left even in right-to-left layouts, unlike TextAlign.Start.
            Text(
                text = description,
                color = AppColors.textSecondary,
                textAlign = TextAlign.Left,
                style = AppTypography.body
            )
        }
        ContentContainer {
            content()
        }
    }
}

// modifier is accepted but not applied
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showBottomSheet(
    visible: Boolean,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // Mirrors the visible flag onto a standard sheet inside a full-screen scaffold, and reports
    // each hide to onDismiss once.
    val scope = rememberCoroutineScope()
    // The initial value is read from visible only on the first composition, and later changes go
    // through the effect below. Passing false for skipHiddenState lets the sheet hide fully.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = if (visible) SheetValue.Expanded else SheetValue.Hidden,
        skipHiddenState = false
    )
    // Set when back press has already called onDismiss. Example: while visible is true, back hides
    // the sheet, sets the flag and calls onDismiss; the parent sets visible to false; the effect
    // hides again, sees the flag, skips a second onDismiss and clears it.
    var dismissedByBack by remember { mutableStateOf(false) }
    // Back is intercepted only while visible is true.
    BackPressHandler(visible) {
        scope.launch {
            sheetState.hide()
            dismissedByBack = true
            onDismiss()
        }
    }
    // Keep the sheet in step with the visible flag
    LaunchedEffect(visible) {
        // The expand or hide runs in the composition scope, so a restart of the effect does not
        // cancel it. On a first composition with visible false, this hide branch also runs and
        // calls onDismiss.
        scope.launch {
            if (visible) {
                // Clearing the flag on show stops an earlier back dismissal from suppressing the
                // next onDismiss.
                dismissedByBack = false
                sheetState.expand()
            } else {
                sheetState.hide()
                if (!dismissedByBack) onDismiss()
                dismissedByBack = false
            }
        }
    }
    // The scaffold wraps the same sheetState that the effect drives, so expand and hide act on the
    // sheet it draws.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        sheetShape = SheetShape,
        sheetContainerColor = AppColors.surface,
        containerColor = AppColors.surface,
        content = content
    )
}

// modifier is accepted but not applied
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDismissibleOverlay(
    visible: Boolean,
    content: @Composable ColumnScope.() -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // showSheet decides whether the modal sheet is in the composition at all. It is kept apart
    // from visible so the sheet can stay on screen while it animates out.
    var showSheet by remember { mutableStateOf(false) }
    // The completion callback may run after visible has changed again, so it reads the latest
    // value through this state.
    val currentVisible by rememberUpdatedState(visible)
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Back press only reports the request; the sheet hides once the caller sets visible to false.
    BackPressHandler(visible) { onDismissRequest() }
    // Show at once; on hide, let the sheet animate out before removing it
    LaunchedEffect(visible) {
        if (visible) {
            // If the sheet is still composed, for example when visible flips back during a hide,
            // it is shown again here. Otherwise setting showSheet composes ModalBottomSheet, which
            // brings the sheet up itself. Example: visible goes true, false, true; the hide is
            // launched, show() is then called, and the completion sees currentVisible true and
            // keeps showSheet set.
            if (showSheet) sheetState.show() else showSheet = true
        } else {
            // The hide runs in the composition scope, not the effect's scope, so restarting the
            // effect does not cancel it. showSheet is cleared only when the hide ends or is
            // cancelled while visible is still false, so the sheet stays composed while it
            // animates out.
            scope.launch { sheetState.hide() }.invokeOnCompletion { if (!currentVisible) showSheet = false }
        }
    }
    if (showSheet) {
        // Swipe-down and scrim taps go straight to onDismissRequest. The scrim is black at 20%
        // alpha.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = SheetShape,
            containerColor = AppColors.surface,
            scrimColor = Color.Black.copy(alpha = 0.2f),
            content = content
        )
    }
}

/**
 * A shared no-op composable, used as the default trailing slot and called inside showIconPanel.
 */
val emptyContent: @Composable () -> Unit = { }

/**
 * The dialog and sheet pieces of this file under one name, for callers that write
 * `DialogComponents.showTitleDialog(...)` (Kotlin) or call them statically (Java). Each hands on to
 * the top-level function of the same name.
 */
object DialogComponents {
    @JvmStatic
    @Composable
    fun showTitleBar(
        title: String,
        modifier: Modifier,
        closeContentDescription: String?,
        subtitle: String?,
        onCloseClick: () -> Unit
    ) = app.compose.wrapper.showTitleBar(title, modifier, closeContentDescription, subtitle, onCloseClick)

    @JvmStatic
    @Composable
    fun showIconMessage(
        icon: @Composable BoxScope.() -> Unit,
        text: String,
        modifier: Modifier = Modifier,
        iconSize: Dp = 40.dp,
        subtitle: String? = null,
        trailing: @Composable () -> Unit = emptyContent,
        onClick: (() -> Unit)?
    ) = app.compose.wrapper.showIconMessage(icon, text, modifier, iconSize, subtitle, trailing, onClick)

    /**
     * Forwards to the top-level showIconPanel. It has no defaults, so every argument must be
     * given.
     */
    @JvmStatic
    @Composable
    fun showIconPanel(
        icon: @Composable BoxScope.() -> Unit,
        iconSize: Dp,
        content: @Composable ColumnScope.() -> Unit,
        onClick: (() -> Unit)?
    ) = app.compose.wrapper.showIconPanel(icon, iconSize, content, onClick)

    /**
     * Forwards to the top-level showTitleDialog. Its defaults match that function's.
     */
    @JvmStatic
    @Composable
    fun showTitleDialog(
        title: String,
        onCloseClick: () -> Unit,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        content: @Composable () -> Unit
    ) = app.compose.wrapper.showTitleDialog(title, onCloseClick, modifier, subtitle, content)

    /**
     * Forwards to the top-level showTitleWithTextField. It keeps the same argument order, with
     * description before onCloseClick.
     */
    @JvmStatic
    @Composable
    fun showTitleWithTextField(
        title: String,
        description: AnnotatedString,
        onCloseClick: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) = app.compose.wrapper.showTitleWithTextField(title, description, onCloseClick, modifier, content)

    /**
     * Forwards to the top-level showBottomSheet, with onDismiss last so Kotlin callers can pass it
     * as a trailing lambda.
     */
    @JvmStatic
    @Composable
    fun showBottomSheet(
        visible: Boolean,
        sheetContent: @Composable ColumnScope.() -> Unit,
        content: @Composable (PaddingValues) -> Unit,
        modifier: Modifier = Modifier,
        onDismiss: () -> Unit
    ) = app.compose.wrapper.showBottomSheet(visible, sheetContent, content, modifier, onDismiss)

    /**
     * Forwards to the top-level showDismissibleOverlay, with modifier last and defaulted.
     */
    @JvmStatic
    @Composable
    fun showDismissibleOverlay(
        visible: Boolean,
        content: @Composable ColumnScope.() -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier
    ) = app.compose.wrapper.showDismissibleOverlay(visible, content, onDismissRequest, modifier)
}
