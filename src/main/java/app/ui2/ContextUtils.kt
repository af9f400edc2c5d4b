/*
 * Groups stateless Context extensions: checking whether a class or package exists, walking a
 * wrapped context down to its Activity window, setting status bar icon contrast from a background
 * color, hiding the soft keyboard, reading night mode and launching another app.
 * handleStatusBarIconColor depends on findWindow, so it does nothing for a context that does not
 * wrap an Activity; the other functions stand alone.
 */
package app.ui2

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.core.view.WindowCompat

object ContextUtils {
    /**
     * Class.forName also initializes the class, and only ClassNotFoundException is caught, so a
     * class that exists but fails to initialize throws instead of returning false.
     */
    fun isClassAvailable(className: String): Boolean {
        try {
            Class.forName(className)
            return true
        } catch (exception: ClassNotFoundException) {
            Log.w("ContextUtils", "Could not find " + className + ". If expected, import the dependency into your app.")
            return false
        }
    }

    fun Context.findWindow(): Window? {
        var baseContext = this

        // Unwraps ContextWrapper layers one at a time until an Activity appears; a base that is
        // neither, such as the one behind the Application, ends the walk with null.
        while (baseContext !is Activity) {
            if (baseContext !is ContextWrapper) {
                return null
            }
            baseContext = baseContext.baseContext
        }

        return baseContext.window
    }

    fun Context.handleStatusBarIconColor(backgroundColor: Long) {
        val colorLuminance = Color(backgroundColor.toULong()).luminance()
        val window = this.findWindow()

        // Luminance above 0.5 asks for light status bar appearance, which gives dark icons;
        // exactly 0.5 and below clears it. Without a window nothing changes.
        if (colorLuminance > 0.5f) {
            if (window != null) {
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
            }
        } else {
            if (window != null) {
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
            }
        }
    }

    fun Context.hideKeyboard(view: View) {
        val systemService = this.getSystemService("input_method")
        var inputMethodManager: InputMethodManager?
        if (systemService is InputMethodManager) {
            inputMethodManager = systemService
        } else {
            inputMethodManager = null
        }
        // If the service is missing or of another type, the call is skipped without error.
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun Context.isPackageInstalled(packageName: String): Boolean {
        return try {
            this.packageManager.getPackageInfo(packageName, 1)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun Context.isDarkMode(): Boolean {
        val uiModeManager = this.getSystemService("uimode") as UiModeManager
        val nightModeFlags = this.resources.configuration.uiMode and 0x30
        val nightMode = uiModeManager.getNightMode()

        // A night mode of 0 defers to the configuration flags, 1 and 2 force false and true, 3
        // still needs the flags to equal 32, and any other value gives false.
        return if (nightMode == 0) {
            nightModeFlags == 32
        } else {
            if (nightMode == 1) {
                false
            } else if (nightMode == 2) {
                true
            } else {
                nightMode == 3 && nightModeFlags == 32
            }
        }
    }

    fun Context.openApp(packageName: String) {
        val packageManager = this.packageManager
        var launchIntent = packageManager.getLaunchIntentForPackage(packageName)

        if (launchIntent != null) {
            // NEW_TASK is set because this context need not be an Activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            launchIntent = null
        }

        if (launchIntent != null) {
            this.startActivity(launchIntent)
        } else {
            // With no launch intent, views a URI built from a string resource that has the package
            // name filled in.
            val intent = Intent("android.intent.action.VIEW")
            val uriString = this.getString(2131887586, packageName)
            intent.setData(Uri.parse(uriString))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.startActivity(intent)
        }
    }
}
