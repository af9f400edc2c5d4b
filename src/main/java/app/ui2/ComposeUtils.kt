/*
 * Reports the screen as fully drawn to whichever FullyDrawnReporterOwner can be found, and offers
 * a helper that resolves a Kotlin class by id. ReportFullyDrawn looks for the owner first in the
 * composition local, then in view tags up the view tree, then along the context wrapper chain. If
 * all three come up empty, it does nothing.
 */
package app.ui2

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.FullyDrawnReporterOwner
import androidx.activity.compose.LocalFullyDrawnReporterOwner
import androidx.compose.runtime.Composable
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder as ContextHelper
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as ResolvedClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion as MetadataVersionInfo
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdentifier

const val REPORT_DRAWN_DEFAULT = 0

@Composable
fun ReportFullyDrawnWrapper() {
    ReportFullyDrawn()
}

@Composable
fun ReportFullyDrawn() {
    // Always true, so the report is due as soon as this composable enters composition.
    val drawnPredicate: () -> Boolean = { true }
    var fullyDrawnReporterOwner = LocalFullyDrawnReporterOwner.current
    if (fullyDrawnReporterOwner == null) {
        // Walk up the view tree looking for an owner stored as a view tag.
        var maybeOwnerView: View? = LocalView.current
        // Stops at the first tagged owner or at the root, whose parent is not a View.
        while (maybeOwnerView != null) {
            val tag = maybeOwnerView.getTag(R.id.report_drawn)
            if (tag is FullyDrawnReporterOwner) {
                fullyDrawnReporterOwner = tag
                break
            }
            val parent = maybeOwnerView.parent
            maybeOwnerView = parent as? View
        }
    }
    if (fullyDrawnReporterOwner == null) {
        // Fall back to unwrapping the context chain.
        var localContext: Context? = LocalContext.current
        // Each baseContext step moves one wrapper inward, ending at the first context that is not
        // a ContextWrapper.
        while (localContext is ContextWrapper) {
            if (localContext is FullyDrawnReporterOwner) {
                fullyDrawnReporterOwner = localContext
                break
            }
            localContext = localContext.baseContext
        }
    }
    // The library's ReportDrawnWhen reports to the owner found above once the predicate holds.
    val owner = fullyDrawnReporterOwner ?: return
    CompositionLocalProvider(LocalFullyDrawnReporterOwner provides owner) {
        ReportDrawnWhen(drawnPredicate)
    }
}

/**
 * Returns the binary class from the finder's result, or null when the finder returns null.
 */
fun ContextHelper.findClassById(classId: ClassIdentifier, metadataVersion: MetadataVersionInfo): ResolvedClass? {
    val resolution = findKotlinClassOrContent(classId, metadataVersion)
    return (resolution as KotlinClassFinder.Result.KotlinClass?)?.kotlinJvmBinaryClass
}
