package s2

import android.view.View
import android.view.WindowInsetsController

/** The insets controller compat of API 30 and above (R8 copy): its view [b] or framework controller [c]. */
class y_2(view: View?) {
    @JvmField
    var b: View? = view

    @JvmField
    var c: WindowInsetsController? = null
}
