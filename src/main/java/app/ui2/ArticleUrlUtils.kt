/*
 * Parses help-center article URLs into a ParsedArticleUrl, sizes and locks a BottomSheetDialog to
 * a fraction of the window height, and maps a Dimension to an Int bound. parseArticleUrl takes the
 * locale and numeric id out of the path with one regex and passes the locale text to
 * parseLocaleTag. configureBottomSheet adds a layout listener that resizes the sheet as the root
 * view changes, and removes it when the dialog is dismissed.
 */
package app.ui2

import Mq.ParsedArticleUrl
import N1.SheetOutlineProvider
import android.app.Dialog
import android.content.res.Resources
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.imagesize.BoundMode
import app.imagesize.PxDimension
import app.size.Dimension
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.NoWhenBranchMatchedException
import kotlin.math.min
import zendesk.guidekit.android.exception.InvalidGuideArticleUrl

object ArticleUrlUtils {
    /**
     * Attempt to parse a given url and return an article reference if successful
     * @param url - any url that conforms to paths like below
     *   /hc/en-us/articles/1234567
     *   /hc/ar/articles/1234567-some-title
     */
    @JvmStatic
    @Throws(InvalidGuideArticleUrl::class)
    fun parseArticleUrl(url: String): ParsedArticleUrl {
        // find searches anywhere in the string, so scheme, host and query are ignored. For
        // /hc/en-us/articles/1234567-some-title, group 1 is en-us and group 2 is 1234567.
        // Uppercase locale letters do not match.
        val matchResult = Regex("/hc/([a-z-]+)/articles/(\\d+)(?:[/-]?.*)?$").find(url)
        val localeTag = matchResult?.groups?.get(1)?.value
        // A digit run too large for a Long makes toLong throw NumberFormatException rather than
        // InvalidGuideArticleUrl.
        val articleId =
            matchResult?.groups?.get(2)?.value?.toLong()

        if (localeTag == null || articleId == null) {
            throw InvalidGuideArticleUrl("Url: $url is an invalid article url")
        }
        val locale = parseLocaleTag(localeTag)
        return ParsedArticleUrl(url, articleId, locale)
    }


    @JvmStatic
    fun configureBottomSheet(dialog: Dialog, heightFraction: Double) {
        when (dialog) {
            is BottomSheetDialog -> {
                // Caps the sheet at 640 dp in pixels. With density 2.75, a 2000 px root and
                // fraction 0.9, the height is min(1800, 1760) = 1760.
                val maxHeightPixels = (640 * Resources.getSystem().displayMetrics.density).toInt()
                val bottomSheet = dialog.findViewById<ViewGroup>(R.id.design_bottom_sheet)
                // Last height applied to the sheet, so layouts only resize it when the target changes
                var lastHeight = 0
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    val sheet = bottomSheet ?: return@OnGlobalLayoutListener
                    val targetHeight = min((sheet.rootView.height * heightFraction).toInt(), maxHeightPixels)
                    // Assigning only on change keeps the new layoutParams from requesting another
                    // layout on every pass.
                    if (targetHeight != lastHeight) {
                        lastHeight = targetHeight
                        sheet.layoutParams = sheet.layoutParams.apply { height = targetHeight }
                    }
                }
                bottomSheet?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
                bottomSheet?.clipToOutline = true
                bottomSheet?.outlineProvider = SheetOutlineProvider(5)
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.behavior.isDraggable = false
                dialog.behavior.skipCollapsed = true
                // Removing the listener on dismiss drops the observer's reference to the closure
                // that holds the sheet.
                dialog.setOnDismissListener {
                    bottomSheet?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
                }
            }
            else -> throw IllegalStateException("Dialog must be a BottomSheetDialog.")
        }
    }

    /**
     * A PxDimension yields its px value. For any other Dimension the BoundMode ordinal picks the
     * bound: 0 gives Int.MIN_VALUE, 1 gives Int.MAX_VALUE, and any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun Dimension.toIntLimit(builder: BoundMode): Int = when (this) {
        is PxDimension -> px
        else -> when (builder.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
