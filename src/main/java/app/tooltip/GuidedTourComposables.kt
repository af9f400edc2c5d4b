/*
 * Builds a guided tour on top of a screen. Targets measure their root-relative bounds and size,
 * then register them with their anchors on a shared GuidedTourState. The overlay reads that
 * state's current target to dim the screen, hide it from accessibility and lay out the spotlight
 * between the system-bar insets. The tooltip composables render a step's title, description,
 * optional footnote and back, next or finish controls inside a tinted card, and all of them drive
 * the same state object. Targets and the overlay must receive the same state instance, which
 * rememberGuidedTourState keeps once per composition.
 */
package app.tooltip

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import designsystem.AppButton
import app.ui3.BodyText
import app.ui3.HeadlineText
import designsystem.elevationLevel
import designsystem.highlightZIndex
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import modifiers.clickableWithLabel
import modifiers.thenIf
import app.theme.AppColors
import theme.current
import theme.tooltipBackground
import theme.tooltipContent
import tourprogress.TourProgressIndicator

@Composable
fun GuidedTourOverlay(
	guidedTourState: GuidedTourState?,
	scrollState: ScrollState,
	modifier: Modifier = Modifier,
	windowInsets: WindowInsets = WindowInsets.systemBars,
	content: @Composable () -> Unit,
) {
	// Keyed on the step's int value, so the index is recomputed only when the step changes; with
	// no tour state it falls back to 0.
	val currentStepIndex = remember(guidedTourState?.currentStep?.intValue) {
		guidedTourState?.currentStep?.intValue ?: 0
	}
	// Holds the current target and refreshes when the state's target reference changes; null means
	// nothing is highlighted, and the scrim and spotlight layers below are skipped.
	val activeTarget = remember(guidedTourState?.currentTarget) { guidedTourState?.currentTarget }
	Box(modifier.fillMaxSize().semantics { isTraversalGroup = true }) {
		// While a target is highlighted the underlying screen is hidden from accessibility.
		Box(
			Modifier.fillMaxSize().thenIf(
				activeTarget != null,
				Modifier.elevationLevel(2).clearAndSetSemantics { },
				Modifier,
			),
		) {
			content()
		}
		if (guidedTourState != null && activeTarget != null) {
			val dismissLabel = stringResource(2131886702)
			// The scrim sits above the content and takes every tap. A tap dismisses only when the
			// step is dismissible, otherwise it is swallowed, and in that case the scrim is also
			// cleared from accessibility so screen readers are not offered a dismiss action that
			// does nothing.
			Box(
				Modifier.matchParentSize()
					.background(AppColors.current.scrim.copy(alpha = 0.56f))
					.thenIf(
						activeTarget.step.isDismissible,
						Modifier.semantics { traversalIndex = 1f },
						Modifier.clearAndSetSemantics { },
					)
					.clickableWithLabel(onClickLabel = dismissLabel) {
						if (activeTarget.step.isDismissible) guidedTourState.dismiss()
					},
			)
			// Top and bottom inset spacers bound the column, so the spotlight's BoxWithConstraints
			// measures only the area between the system bars; traversalIndex -1 reads the
			// spotlight before the scrim, which has index 1.
			Column(Modifier.matchParentSize().semantics { isTraversalGroup = true }) {
				Spacer(Modifier.windowInsetsTopHeight(windowInsets))
				BoxWithConstraints(Modifier.weight(1f).semantics { traversalIndex = -1f }) {
					TourSpotlight(activeTarget, windowInsets, guidedTourState, scrollState, currentStepIndex)
				}
				Spacer(Modifier.windowInsetsBottomHeight(windowInsets))
			}
		}
	}
}

@Composable
fun GuidedTourTargets(
	guidedTourState: GuidedTourState,
	anchors: ImmutableList<TourAnchor>,
	modifier: Modifier,
	scrollIntoView: Boolean,
	content: (@Composable (Modifier?) -> Unit)?,
) {
	val density = LocalDensity.current
	// Bounds and size are kept in state so that each layout pass that moves or resizes the target
	// restarts the effect below.
	val targetBounds = remember { mutableStateOf<Rect?>(null) }
	val targetSize = remember { mutableStateOf<DpSize?>(null) }
	if (content != null) {
		Box(
			modifier
				.onGloballyPositioned { coordinates ->
					targetBounds.value = coordinates.boundsInRoot()
					// Pixel size is converted to dp with the current density, e.g. 300x120 px at
					// density 2 becomes 150x60 dp.
					targetSize.value = with(density) { coordinates.size.toSize().toDpSize() }
				}
				.thenIf(
					anchors.any { it.stepIndex == guidedTourState.currentStep.intValue },
					Modifier.highlightZIndex(1f),
					Modifier,
				),
		) {
			content(null)
		}
	}
	// Runs after every change of bounds or size and waits until both have been measured, so a
	// target that has not been laid out yet is never registered.
	LaunchedEffect(targetBounds.value, targetSize.value) {
		val bounds = targetBounds.value ?: return@LaunchedEffect
		val size = targetSize.value ?: return@LaunchedEffect
		if (content != null) {
			guidedTourState.registerTarget(anchors, bounds, size, scrollIntoView)
		}
	}
}

@Composable
fun GuidedTourTarget(
	guidedTourState: GuidedTourState,
	anchor: TourAnchor,
	modifier: Modifier = Modifier,
	scrollIntoView: Boolean = false,
	content: (@Composable (Modifier?) -> Unit)? = null,
) {
	// Single-anchor form that wraps the anchor in a one-element persistent list.
	GuidedTourTargets(guidedTourState, persistentListOf(anchor), modifier, scrollIntoView, content)
}

@Composable
fun TourStepControls(
	guidedTourState: GuidedTourState,
	actions: TourStepActions,
	modifier: Modifier = Modifier,
) {
	val stepNumber = actions.stepNumber
	Row(
		modifier.fillMaxWidth().semantics { isTraversalGroup = true },
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Back is offered from the second step on; a caller-supplied onBack replaces the default
		// previous-step call.
		if (stepNumber > 1) {
			AppButton(
				text = stringResource(2131886295),
				onClick = actions.onBack ?: { guidedTourState.previousStep() },
				modifier = Modifier.semantics { traversalIndex = 0f },
				isSecondary = true,
			)
		}
		// The literal 4 is passed as the total in the progress text and is also the step number
		// that swaps Next for the finish button, so the two uses have to change together.
		val progressDescription = stringResource(2131887449, stepNumber, 4)
		TourProgressIndicator(
			stepNumber,
			Modifier.semantics { contentDescription = progressDescription },
		)
		if (stepNumber == 4) {
			AppButton(
				text = stringResource(2131886512),
				onClick = { guidedTourState.finish() },
				modifier = Modifier.semantics { traversalIndex = 1f },
				isLoading = false,
			)
		} else {
			// Any step other than 4 advances, through the caller's onNext when one is given.
			AppButton(
				text = stringResource(2131887367),
				onClick = actions.onNext ?: { guidedTourState.nextStep() },
				modifier = Modifier.semantics { traversalIndex = 1f },
			)
		}
	}
}

@Composable
fun TourStepText(
	title: String,
	description: String,
	footnote: String?,
	modifier: Modifier = Modifier,
) {
	Column(modifier.semantics { isTraversalGroup = true }) {
		// The title is marked as a heading so screen readers can jump to it; the footnote and its
		// spacer are left out when the footnote is null.
		HeadlineText(title, Modifier.semantics { heading() })
		Spacer(Modifier.height(16.dp))
		BodyText(description, Modifier.semantics { traversalIndex = 0f })
		if (footnote != null) {
			Spacer(Modifier.height(8.dp))
			BodyText(footnote, Modifier.semantics { traversalIndex = 1f })
		}
	}
}

@Composable
fun HighlightTooltip(
	highlightState: GuidedTourState,
	tooltip: TourTooltip,
	modifier: Modifier,
) {
	// System back dismisses the tour while this tooltip is shown, whatever the step's dismissible
	// flag says.
	BackHandler(onBack = { highlightState.dismiss() })
	TourTooltipCard(
		modifier.semantics { isTraversalGroup = true },
		tooltip.shape,
	) {
		TourStepText(tooltip.title, tooltip.description, tooltip.footnote)
		TourStepControls(highlightState, tooltip.actions)
	}
}

@Composable
fun TourTooltipCard(
	modifier: Modifier,
	shape: Shape,
	content: @Composable () -> Unit,
) {
	// Colours come from the theme's tooltip pair instead of the default card colours, and the 16
	// dp horizontal padding is added after the caller's modifier.
	Card(
		modifier = modifier.padding(horizontal = 16.dp),
		shape = shape,
		colors = CardDefaults.cardColors(
			containerColor = AppColors.tooltipBackground,
			contentColor = AppColors.tooltipContent,
		),
	) {
		content()
	}
}

/**
 * Remembered without keys, so the same state survives recomposition and can be passed both to the
 * overlay and to every target.
 */
@Composable
fun rememberGuidedTourState(): GuidedTourState = remember { GuidedTourState() }
