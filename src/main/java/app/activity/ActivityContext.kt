package app.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The launcher a screen opened from a deep link reports its result through (the deep-link
 * activity registers it with StartActivityForResult and finishes on the result).
 */
typealias ActivityContext = ActivityResultLauncher<Intent>
