/*
 * Dispatches one two-argument function on caseIndex, so each instance always runs the branch fixed
 * when it is built. Most branches read the arguments as a Composer and an Int change mask, then
 * either compose one fixed piece of UI or skip to the end of the current group; several bodies
 * repeat across indexes. Cases 10 and 11 are fold steps over CoroutineContext elements: one joins
 * their text with commas, the other merges an element into a context while keeping the
 * continuation interceptor last. Cases 12 and 26 only cast their arguments. Every branch casts its
 * untyped arguments, so callers must pass matching types.
 */
package app.coroutine

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.citysearch.CitySearchComposables
import app.color.ColorConstants
import app.comparison.FadeAnimation
import app.comparison.PaddedDivider
import app.duties.DutiesScreen
import app.home.coordinator.DefaultStyles
import app.statement.StatementDivider
import app.ticker.RssTicker
import app.ui.layout.ComposeCards
import app.ui2.ActionButtonGroup
import app.ui2.getStringRes
import app.ui2.getStringWithArgs
import app.ui2.painterResource
import app.ui3.OfferHeaderSection
import app.ui3.TextComponents
import app.widget.SpacerLayoutParams
import blocker.UITrackerComposables
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * The only state is caseIndex, a val set once in the constructor, so an instance behaves the same
 * on every call and one class can serve many call sites that each need a different body.
 */
class UpdatePhoneScreenLambda(
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    // Only the second argument selects the case; the first one is ignored.
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Returns Unit from all branches except 10 and 11, which return a String and a
     * CoroutineContext. Arguments come in as Any? and each branch casts them before doing
     * anything, so a mismatched type throws ClassCastException before any UI or context work
     * happens.
     */
    override fun invoke(p1Raw: Any?, p2Raw: Any?): Any? {
        // Indexes 0 to 28 have their own branch; any other value, including a negative one,
        // reaches else, whose body is identical to case 28.
        when (caseIndex) {
            0 -> {
                // In the composable branches p1Raw must be the Composer running this content and
                // p2Raw the Int change mask it supplies.
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                // Only the low two bits count: masks such as 2 or 6 give 2, so needsSkip is false
                // and the body may be skipped, while 0, 1 or 3 make needsSkip true and force the
                // body to run. Every composable branch with a skip check repeats this same test.
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                // The body runs when an input changed or the composer is not skipping; the
                // same check repeats in every case below.
                composer as Composer
                // The content may be skipped only when nothing changed and the composer skips.
                if (needsSkip || !composer.skipping) {
                    // Cases 13, 16 and 17 make this exact FadeAnimation call too, so changing one
                    // branch leaves the others as they were.
                    FadeAnimation(null, false, null, composer, 0, 7)
                } else {
                    // When the body is skipped this is the only call made; it tells the composer
                    // to keep the output produced last time for this group instead of composing it
                    // again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    // Cases 1 and 2 are identical, both passing the result of c_2.l with 32f and 6
                    // to showHeaderIcon; case 28 and else use 20f instead.
                    val iconSize = c_2.l(Modifier, 32f)
                    OfferHeaderSection.showHeaderIcon(iconSize, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    val iconSize = c_2.l(Modifier, 32f)
                    OfferHeaderSection.showHeaderIcon(iconSize, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    // Calls a_2.p with Modifier, 16f, 0f, 24f, 0f and 10; the link branches 7 to 9
                    // pass 16f, three zeros and 14 instead.
                    val dividerModifier = a_2.p(
                        Modifier,
                        16f,
                        0.0f, 24f, 0.0f,
                        10
                    )
                    // Passes 0L and null for the next two values and 6 for both trailing ints.
                    StatementDivider.render(dividerModifier, 0L, null, composer, 6, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    // Identical PaddedDivider call in cases 22 and 25.
                    PaddedDivider(0.0f, 0, 7, 0L, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    // Only the style argument comes from elsewhere, DefaultStyles.primaryStyle;
                    // the other leading values are null, 0L or 0f.
                    ComposeCards.TintedSurface(
                        null, null, 0L, null, 0.0f,
                        DefaultStyles.primaryStyle,
                        composer, 196608, 31
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = p1Raw as Composer
                val changedFlags = p2Raw as Int
                // This branch has no skip check: it always calls DutiesScreen.renderSteps and
                // discards the incoming flags, passing updateChangedFlags(1) so the callee
                // receives the same flags on every call. Cases 15, 19, 23 and 24 follow this
                // pattern with other functions.
                DutiesScreen.renderSteps(composer, updateChangedFlags(1))
                return Unit
            }

            7 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    val linkModifier = a_2.p(
                        Modifier,
                        16f,
                        0.0f, 0.0f, 0.0f,
                        14
                    )
                    // Cases 7 and 9 differ only in the string resource read here; case 8 builds
                    // its text with an argument instead. All three pass 48 and 1020 last.
                    TextComponents.LinkText(
                        getStringRes(composer, 2131886486),
                        linkModifier,
                        0L, null, 0, 0, null, null, null, composer, 48, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    val linkModifier = a_2.p(
                        Modifier,
                        16f,
                        0.0f, 0.0f, 0.0f,
                        14
                    )
                    // The inner getStringRes lookup runs first and its text becomes the only entry
                    // in the argument array formatted into resource 2131886487.
                    val linkText = getStringWithArgs(
                        2131886487,
                        arrayOf<Any>(getStringRes(composer, 2131886242)),
                        composer
                    )
                    TextComponents.LinkText(linkText, linkModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    val linkModifier = a_2.p(
                        Modifier,
                        16f,
                        0.0f, 0.0f, 0.0f,
                        14
                    )
                    TextComponents.LinkText(
                        getStringRes(composer, 2131886488),
                        linkModifier,
                        0L, null, 0, 0, null, null, null, composer, 48, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // No Composer here: cases 10 and 11 combine an accumulator with one CoroutineContext
            // element.
            10 -> {
                val accumulator = p1Raw as String
                val element = p2Raw as CoroutineContext.Element
                // An empty accumulator means this is the first element, which is written alone;
                // later ones follow a comma and space. Folding elements A then B from an empty
                // string gives "A", then "A, B".
                return if (accumulator.length == 0) {
                    element.toString()
                } else {
                    "$accumulator, $element"
                }
            }

            11 -> {
                val context = p1Raw as CoroutineContext
                val element = p2Raw as CoroutineContext.Element
                // Dropping the element's key first makes a repeated key replace the old entry
                // instead of appearing twice; for [A, B] plus a new B this leaves [A].
                var result = context.minusKey(element.key)
                // An empty remainder means the context held nothing else, so the element alone is
                // the result, e.g. [B] plus a new B gives just the new B.
                if (result != EmptyCoroutineContext) {
                    // keep the interceptor last so it is found quickly
                    val interceptorKey = ContinuationInterceptor
                    // An interceptor, if present, is pulled out so it can be placed after the new
                    // element.
                    val interceptor = result[interceptorKey]
                    result = if (interceptor == null) {
                        // No interceptor: append at the end, so [A] plus B becomes [A, B].
                        CombinedContext(result, element)
                    } else {
                        val withoutInterceptor = result.minusKey(interceptorKey)
                        if (withoutInterceptor == EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            // General case: [A, I] plus B becomes ((A, B), I), leaving the
                            // interceptor as the last entry.
                            CombinedContext(CombinedContext(withoutInterceptor, element), interceptor)
                        }
                    }
                } else {
                    result = element
                }
                return result
            }

            12 -> {
                // Only checks through the casts that both arguments are Strings and returns Unit;
                // neither value is used.
                val obj1 = p1Raw as String
                val obj2 = p2Raw as String
                return Unit
            }

            13 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    FadeAnimation(null, false, null, composer, 0, 7)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                // Composes nothing when it runs, yet still calls skipToGroupEnd when skipping;
                // case 21 has the same body.
                if (needsSkip || !composer.skipping) {
                    // nothing to compose
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val composer = p1Raw as Composer
                val changedFlags = p2Raw as Int
                // Same unconditional pattern as case 6, with CitySearchComposables.EmptyState.
                CitySearchComposables.EmptyState(composer, updateChangedFlags(1))
                return Unit
            }

            16 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    FadeAnimation(null, false, null, composer, 0, 7)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    FadeAnimation(null, false, null, composer, 0, 7)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    // Both labels are read from string resources first and passed to
                    // ActionButtonGroup.render in this order, with null and 0 for the rest.
                    val primaryLabel = getStringRes(composer, 2131886666)
                    val secondaryLabel = getStringRes(composer, 2131887516)
                    ActionButtonGroup.render(primaryLabel, secondaryLabel, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val composer = p1Raw as Composer
                val changedFlags = p2Raw as Int
                RssTicker.IntroContent(composer, updateChangedFlags(1))
                return Unit
            }

            20 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    // Loads drawable resource 2131230940 as a painter and passes it with
                    // ColorConstants.tint; 3120 and 4 go through unchanged.
                    val painter = painterResource(2131230940, 0, composer)
                    SpacerLayoutParams.render(
                        painter,
                        null,
                        null,
                        ColorConstants.tint,
                        composer,
                        3120,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    // nothing to compose
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    PaddedDivider(0.0f, 0, 7, 0L, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val composer = p1Raw as Composer
                val changedFlags = p2Raw as Int
                // Cases 23 and 24 both use the case 6 pattern.
                UITrackerComposables.previewFlagA(composer, updateChangedFlags(1))
                return Unit
            }

            24 -> {
                val composer = p1Raw as Composer
                val changedFlags = p2Raw as Int
                UITrackerComposables.accountSetupIcon(composer, updateChangedFlags(1))
                return Unit
            }

            25 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    PaddedDivider(0.0f, 0, 7, 0L, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                // Casts to DisplayedField and String and returns Unit without using either, so it
                // behaves as a callback that does nothing; other types still throw.
                val displayedField = p1Raw as DisplayedField
                val newValue = p2Raw as String
                return Unit
            }

            27 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    // Unlike cases 7 to 9, this LinkText gets a null modifier, 0 as its changed
                    // flags and 1022 as the last value.
                    TextComponents.LinkText(
                        getStringRes(composer, 2131886331),
                        null,
                        0L, null, 0, 0, null, null, null, composer, 0, 1022
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    // Same body as else: 20f rather than the 32f of cases 1 and 2.
                    val iconSize = c_2.l(Modifier, 20f)
                    OfferHeaderSection.showHeaderIcon(iconSize, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = p1Raw as Composer
                val changedMask = p2Raw as Int
                val needsSkip = (changedMask and 3) != 2
                val shouldRender = changedMask and 1
                composer as Composer
                if (needsSkip || !composer.skipping) {
                    // Any caseIndex outside 0 to 28 lands here and draws the same 20f header icon
                    // as case 28 rather than failing.
                    val iconSize = c_2.l(Modifier, 20f)
                    OfferHeaderSection.showHeaderIcon(iconSize, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
