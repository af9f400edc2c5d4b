package a4

import android.view.View

/** The insets controller compat below API 30 (R8 copy), over its view [a]. */
class t_2(@JvmField val a: View)
