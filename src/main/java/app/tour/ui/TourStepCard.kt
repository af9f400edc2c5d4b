/*
 * Renders one tour step as a 76dp row: a status icon chosen by isCompleted, a weighted middle
 * column with title and subtitle, and a right-aligned value with an optional bordered footer tag,
 * followed by an optional divider. For a primary step with a non-empty subtitle, the subtitle row
 * also hosts a tour-stop animation, and a throttled click on it passes that animation's state to
 * tourHandler. The private extensions at the end map the Icon, Divider and paper names used above
 * onto Material 3 components and the theme's current paper colour.
 */
package app.tour.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import statements.StatementDivider
import app.theme.AppTheme as ThemeHolder
import app.tour2.TourStop as TourStopAnimation
import app.tour2.TourState as TourStopState
import app.tour2.rememberTourState
import app.ui.interaction.throttledClick
import app.ui2.getStringWithArgs
import app.ui3.TextComponents
import app.theme.currentCharcoal

object TourStepCard {
    /**
     * A null or empty title or subtitle is skipped entirely. The value is always drawn, the footer
     * only when it is non-null, and the divider when showDivider is true, which is the default.
     */
    @Composable
    fun drawTourStep(
        title: String?,
        subtitle: String?,
        isCompleted: Boolean,
        isPrimary: Boolean,
        value: String,
        modifier: Modifier,
        linkInfo: Pair<String, Int>?,
        showDivider: Boolean = true,
        footer: String? = null,
        tourHandler: (TourStopState) -> Unit
    ) {
        Column(modifier = modifier) {
            // SpaceBetween pushes the value column to the end of the row, while the weighted
            // middle column takes up the remaining width.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(76.dp)
                    .padding(start = 16.dp)
            ) {
                var icon:Int
                var iconColor: Color
                if (isCompleted) {
                    icon = R.drawable.pk_circle_check
                    iconColor = currentCharcoal()
                } else {
                    icon = R.drawable.pk_circle_progress
                    iconColor = ThemeHolder.paper
                }

                StatementDivider.Icon(
                    iconName = icon,
                    tint = iconColor
                )

                // weight(1f) lets this column absorb the leftover width, so long text ellipsizes
                // at one line instead of pushing the value column out of the row.
                Column(
                    verticalArrangement = Arrangement.spacedBy(space = 4.dp),
                    modifier = Modifier
                        .padding(vertical = 4.dp, horizontal = 16.dp)
                        .weight(1f)
                ) {
                    // Runs only for a non-null, non-empty title, so an empty title leaves no text
                    // slot.
                    title?.takeIf { it.isNotEmpty() }?.let {
                        val linkText = linkInfo?.first ?: ""
                        // Typed Any because the fallback is an empty string while a present id is
                        // an Int. For example, linkInfo ("step", 3) gives the test tag "step3",
                        // and a null linkInfo gives an empty tag.
                        val linkId: Any = linkInfo?.second ?: ""
                        TextComponents.TitleText(
                            text = it,
                            modifier = Modifier.semantics {
                                // The title text doubles as its own accessibility description.
                                contentDescription = it
                                testTag = "$linkText$linkId"
                            },
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    subtitle?.takeIf { it.isNotEmpty() }?.let {
                        // Primary steps put the subtitle in a row beside the tour-stop animation;
                        // other steps show the plain subtitle text.
                        if (isPrimary) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.Companion
                            ){
                                // The raw subtitle is not shown here. It is passed with the fixed
                                // numeric id to getStringWithArgs, and the returned text is
                                // displayed.
                                TextComponents.IconText(
                                    text = getStringWithArgs(2131888018, it) ,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                                // The same tourState instance goes to both the animation and
                                // tourHandler, so the handler receives the state this animation is
                                // showing.
                                val tourState = rememberTourState()
                                // The second argument is an empty lambda; clicks are handled
                                // instead by throttledClick on the modifier.
                                TourStopAnimation(
                                    tourState,
                                    {},
                                    modifier = Modifier
                                        .padding(vertical = 1.dp)
                                        .throttledClick(
                                            onClick = {
                                                tourHandler(tourState)
                                            }
                                        )
                                )

                            }
                        } else {
                            TextComponents.IconText(
                                text = it,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }

                Column(
                    horizontalAlignment = Alignment.End
                ) {
                    // Completed steps show the value in bold, others in medium weight.
                    TextComponents.TitleText(
                        text = value,
                        fontWeight = if (isCompleted) FontWeight.Bold else FontWeight.Medium
                    )
                    // The 4dp spacer and the tag exist only when there is a footer; otherwise the
                    // value sits alone in the column.
                    if (footer != null) {
                        Spacer(modifier = Modifier.height(4.dp))
                        // clip and background come before the border, so the fill is clipped to
                        // the same 4dp corners the border draws. The tag has a fixed 28dp height
                        // with 4dp of inner padding.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(ThemeHolder.paper)
                                .height(28.dp)
                                .border(1.dp, ThemeHolder.outline, RoundedCornerShape(4.dp))
                                .padding(4.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            TextComponents.IconText(
                                text = footer,
                            )
                        }
                    }
                }
            }
            // The divider is inset 16dp at the start, matching the row's start padding.
            if (showDivider) {
                StatementDivider.Divider(
                    modifier = Modifier.padding(start = 16f.dp),
                )
            }
        }
    }
}

// The pieces of the step row under the names it uses them by.

/** The paper colour of the theme (the palette's paper). */
private val ThemeHolder.Companion.paper: androidx.compose.ui.graphics.Color
    /**
     * The getter calls currentPaper(), so this value can only be read from composable code, as the
     * icon tint and footer box do.
     */
    @Composable get() = app.theme.currentPaper()

/** The row's 24dp status icon in [tint]. */
@Composable
private fun StatementDivider.Icon(iconName: Int, tint: Color) {
    // A null contentDescription marks the icon as decorative, so accessibility services do not
    // announce the step status from it.
    androidx.compose.material3.Icon(
        painter = androidx.compose.ui.res.painterResource(iconName),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = tint
    )
}

/** The thin rule below the row. */
@Composable
private fun StatementDivider.Divider(modifier: Modifier) {
    // The caller supplies the start inset; nothing else is added to the Material divider here.
    androidx.compose.material3.HorizontalDivider(modifier = modifier)
}
