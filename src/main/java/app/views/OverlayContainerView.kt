package app.views

import android.content.Context
import android.widget.FrameLayout

/**
 * The container that findOrAddOverlayContainer adds (once) to a parent ViewGroup: overlays are
 * added to it so that they draw above the parent's other children.
 */
class OverlayContainerView(context: Context) : FrameLayout(context)
