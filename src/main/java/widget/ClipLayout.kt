package widget

import android.content.Context
import android.widget.FrameLayout

/** A plain container view that ScreenConfigurator kind 1 sizes to its parent and clips to its outline. */
class ClipLayout(context: Context) : FrameLayout(context)
