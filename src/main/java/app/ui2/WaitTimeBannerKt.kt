/*
 * The banner returns without drawing anything for NoWaitTime. For ResponseTime it turns a range of
 * seconds into rounded minutes, hours and days, chooses a wait-text variant by the longest
 * estimate, and resolves it to a string along with a plural count text; every other option gets
 * two fixed strings. A focusable, bordered column then shows the time text, the count text or
 * both, and each line is prefixed by the icon that showInlineText places through showIcon. The
 * file also holds a TextStyle helper and a recursive walk over a node tree that reports the nodes
 * that qualify for scrolling.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifier.applyShape
import app.timefilter.NoWaitTime
import app.timefilter.ResponseTime
import app.timefilter.TimeFilterOption
import app.timefilter.WaitDays
import app.timefilter.WaitDaysRange
import app.timefilter.WaitHours
import app.timefilter.WaitHoursRange
import app.timefilter.WaitMinutes
import app.timefilter.WaitMinutesRange
import app.timefilter.WaitOneMinute
import app.timefilter.WaitUnderOneMinute
import app.timefilter.WaitUpToDays
import app.timefilter.WaitUpToHours
import app.timefilter.WaitUpToMinutes
import kotlin.math.ceil
import kotlin.math.floor

/*
 * Compose banner that shows the estimated wait time and a count text
 * for the selected time filter option.
 */
@Composable
internal fun showIcon(
    tint: Color,
) {
    // The icon's drawable and its size come from resources, and the size is read as a float and
    // used in dp.
    val vectorPainter = painterResource(
                        id = 2131231385,
                    )
    Icon(
        painter = vectorPainter,
        contentDescription = null,
        modifier = Modifier.size(floatResource(2131166191).dp),
        tint = tint,
    )
}

@Composable
internal fun showWaitTimeBanner(
    type: TimeFilterOption,
    bannerColor: Color,
    textColor: Color,
    iconColor: Color,
    borderColor: Color,
    backgroundColor: Color,
    visible: Boolean,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(dimensionResource(2131166190))
    // This returns before any layout is emitted, so NoWaitTime takes up no space at all.
    if (type is NoWaitTime) {
        return
    }
    // A visible banner gets an iconColor border of one width; otherwise the border uses textColor,
    // another width and an alpha read from a resource.
    val border = if (visible) {
        BorderStroke(dimensionResource(2131166100), iconColor)
    } else {
        BorderStroke(dimensionResource(2131166128), textColor.copy(alpha = floatResource(2131166189)))
    }
    val showTime: Boolean
    val showCount: Boolean
    val timeText: String
    val countText: String
    if (type is ResponseTime) {
        showTime = type.showTime
        val range = type.range
        // Longest and shortest estimate, in seconds
        val queryResults = if (range.lower > range.upper) Pair(range.lower, range.upper) else Pair(range.upper, range.lower)
        // Which of lower and upper is larger does not matter, because the larger value always
        // becomes the longest estimate.
        val longestMatch = queryResults.first
        val shortestMatch = queryResults.second
        // Maxima round up and minima round down, and each unit is built from the already rounded
        // smaller unit. For 30..5000 s this gives maxMinutes 84, minMinutes 0, maxHours 2,
        // minHours 0, maxDays 1 and minDays 0, so the hours branch produces WaitUpToHours(2).
        val maxMinutes = ceil(longestMatch / 60.0).toInt()
        val minMinutes = floor(shortestMatch / 60.0).toInt()
        val maxHours = ceil(maxMinutes / 60.0).toInt()
        val minHours = floor(minMinutes / 60.0).toInt()
        val maxDays = ceil(maxHours / 24.0).toInt()
        val minDays = floor(minHours / 24.0).toInt()
        // The unit follows the longest estimate
        val waitText = if (longestMatch > 86400L) {
            // For 100000..200000 s, minDays = floor(27/24) = 1 and maxDays = ceil(56/24) = 3,
            // which gives WaitDaysRange(1, 3). Exactly 86400 s is not above the limit and falls to
            // the hours branch.
            if (minDays < 1) {
                WaitUpToDays(maxDays)
            } else if (maxDays == minDays) {
                WaitDays(maxDays)
            } else {
                WaitDaysRange(minDays, maxDays)
            }
        } else if (longestMatch > 3600L) {
            if (minHours < 1) {
                WaitUpToHours(maxHours)
            } else if (maxHours == minHours) {
                WaitHours(maxHours)
            } else {
                WaitHoursRange(minHours, maxHours)
            }
        } else if (longestMatch <= 60L) {
            // Because the shortest estimate never exceeds the longest, both values equal 1 only
            // for exactly 60..60 s; a range such as 0..60 s shows the under-one-minute text.
            if (maxMinutes == 1 && minMinutes == 1) {
                WaitOneMinute(2131888192)
            } else {
                WaitUnderOneMinute(2131888199)
            }
        } else if (minMinutes < 1) {
            WaitUpToMinutes(maxMinutes)
        } else if (maxMinutes == minMinutes) {
            WaitMinutes(maxMinutes)
        } else {
            WaitMinutesRange(minMinutes, maxMinutes)
        }
        // Each variant is formatted from its own resource id, and both the one-minute and the
        // under-one-minute text receive the constant 1 as their argument.
        timeText = when (waitText) {
            is WaitDays -> stringResource(waitText.resId, waitText.count)
            is WaitHours -> stringResource(waitText.resId, waitText.count)
            is WaitOneMinute -> stringResource(waitText.resId, 1)
            is WaitMinutes -> stringResource(waitText.resId, waitText.count)
            is WaitDaysRange -> stringResource(waitText.resId, waitText.min, waitText.max)
            is WaitHoursRange -> stringResource(waitText.resId, waitText.min, waitText.max)
            is WaitMinutesRange -> stringResource(waitText.resId, waitText.min, waitText.max)
            is WaitUpToDays -> stringResource(waitText.resId, waitText.count)
            is WaitUpToHours -> stringResource(waitText.resId, waitText.count)
            is WaitUnderOneMinute -> stringResource(waitText.resId, 1)
            is WaitUpToMinutes -> stringResource(waitText.resId, waitText.count)
            else -> throw NoWhenBranchMatchedException()
        }
        showCount = type.showCount
        // type.count both selects the plural form and fills the format argument.
        countText = pluralStringResource(2131755012, type.count, type.count)
    } else {
        // Options that are neither NoWaitTime nor ResponseTime always show both texts, taken from
        // fixed strings.
        timeText = stringResource(2131888207)
        countText = stringResource(2131888208)
        showTime = true
        showCount = true
    }
    // The outer horizontal padding sits outside the border and the second padding sits inside it.
    // onFocusChanged comes before focusable, so it reports that element's focus. Merged semantics
    // make the whole banner a single accessibility node.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = dimensionResource(2131166194))
            .padding(horizontal = dimensionResource(2131166168))
            .fillMaxWidth()
            .onFocusChanged { onFocusChange(it.isFocused) }
            .focusable()
            .border(border, shape)
            .applyShape(shape)
            .padding(dimensionResource(2131166168))
            .semantics(mergeDescendants = true) {}
            .testTag("ZUIWaitTimeBannerTag"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When both texts show, the count goes under the time line with backgroundColor at reduced
        // alpha; when only the count shows, it gets the icon and backgroundColor; when neither
        // shows, the bordered column stays empty.
        when {
            showTime && showCount ->
                Column {
                    showInlineText(bannerColor, timeText, borderColor)
                    Text(
                        text = countText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .semantics { contentDescription = countText },
                        color = backgroundColor.copy(alpha = floatResource(2131427414)),
                        textAlign = TextAlign.Center,
                    )
                }
            showTime -> {
                showInlineText(bannerColor, timeText, borderColor)
            }
            showCount -> {
                showInlineText(bannerColor, countText, backgroundColor)
            }
        }
    }
}

// Text preceded by the inline icon
@Composable
internal fun showInlineText(
    color: Color,
    text: String,
    fontColor: Color,
) {
    val annotatedText = buildAnnotatedString {
        // The "image" key ties this placeholder to the inlineContent map passed to Text below.
        appendInlineContent("image", "\ufffd")
        append(text)
    }
    // The placeholder's width and height come from float resources in sp, and the icon is centred
    // vertically on the line.
    val iconContent = InlineTextContent(
        Placeholder(
            floatResource(2131166193).sp,
            floatResource(2131166192).sp,
            PlaceholderVerticalAlign.Center,
        ),
    ) {
        showIcon(color)
    }
    // The content description is set to the plain text, so it is read without the inline
    // placeholder character.
    Text(
        text = annotatedText,
        modifier = Modifier.semantics { contentDescription = text },
        color = fontColor,
        textAlign = TextAlign.Center,
        inlineContent = mapOf("image" to iconContent),
    )
}

/**
 * Returns a copy with includeFontPadding turned on and leaves all other style fields unchanged.
 */
internal fun TextStyle.withFontPadding(): TextStyle = run {
    copy(
        platformStyle = PlatformTextStyle(true),
    )
}

// Reports every visible node that can scroll, together with its depth, bounds and coordinator
internal fun t1.o_2.traverseScrollableNodes(
    depth: Int,
    visitor: s1.h_2,
) {
    // pending is backed by a 16-slot array, and children holds the first list of nodes to queue.
    val pending = C0.e_2(arrayOfNulls<t1.o_2>(16))
    var children = g(false, false)

    // Each pass of the outer loop adds the current children to pending. The inner loop then takes
    // entries from the end until a node needs its own children queued, and it returns once
    // pending.c reaches 0.
    while (true) {
        pending.d(pending.c, children)
        nextNode@ while (true) {
            var size = pending.c
            if (size == 0) {
                return
            }
            size--
            val currentNode = pending.k(size) as t1.o_2
            val excluded = graphics.N_2.r(currentNode)
            val config = currentNode.d
            val properties = config.a
            // A node for which graphics.N_2.r is true, or whose properties hold t1.r_2.i, is
            // dropped together with its whole subtree.
            if (!excluded && !properties.c(t1.r_2.i)) {
                val coordinator = currentNode.c()
                    ?: throw K0.u_2.r("Expected semantics node to have a coordinator.")
                val bounds = app.ui2.M6_2.a(j1.e0_2.f(coordinator))
                // Nodes with empty bounds are skipped together with their children
                if (bounds.a < bounds.c && bounds.b < bounds.d) {
                    // A node qualifies only if both entries exist and the number from axisRange.b
                    // is above 0, so a value of 0 leaves it treated as an ordinary node.
                    val scrollAction = config.a.g(t1.j_2.e) as Function2<*, *, *>?
                    val axisRange = properties.g(t1.r_2.t) as t1.i_2?
                    if (scrollAction != null && axisRange != null &&
                        ((axisRange.b as () -> Any?).invoke() as Number).toFloat() > 0.0f
                    ) {
                        // A qualifying node is reported one level deeper, and its subtree is
                        // walked by recursion from that depth instead of through pending, so nodes
                        // nested inside it get larger depths.
                        val childDepth = depth + 1
                        visitor.invoke(s1.j_2(currentNode, childDepth, bounds, coordinator))
                        currentNode.traverseScrollableNodes(childDepth, visitor)
                        continue@nextNode
                    }
                    // A non-qualifying node with non-empty bounds passes its children back to the
                    // outer loop, which queues them at the same depth.
                    children = currentNode.g(false, false)
                    break@nextNode
                }
            }
        }
    }
}
