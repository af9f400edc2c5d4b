package app.rootcheck

import android.content.Context
import android.content.pm.PackageManager
import app.rootlists.RootConstants
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.util.QLog
import java.io.File

/**
 * The root checker that SEON carries (RootBeer's, under this name); R.CallbackDispatcher's root
 * check runs its steps. It is the served RootBeer, plus the two steps RootBeer keeps private and
 * the logging flag the native check reads.
 */
open class RootDetector(private val context: Context) : RootBeer(context) {
    /** Whether the native check logs its messages (RootBeer's default: on). */
    var loggingEnabled: Boolean = true

    /** True when any of [packages] is installed; each one found is logged. */
    fun isAnyPackageInstalled(packages: List<String>): Boolean {
        val pm = context.packageManager
        var result = false
        for (packageName in packages) {
            try {
                pm.getPackageInfo(packageName, 0)
                QLog.e("$packageName ROOT management app detected!")
                result = true
            } catch (e: PackageManager.NameNotFoundException) {
                // Not installed.
            }
        }
        return result
    }

    companion object {
        /** True when [filename] exists in one of RootConstants.binaryPaths(); each hit is logged. */
        @JvmStatic
        fun hasBinary(filename: String): Boolean {
            var result = false
            for (path in RootConstants.binaryPaths()) {
                if (File(path, filename).exists()) {
                    QLog.v("$path$filename binary detected!")
                    result = true
                }
            }
            return result
        }
    }
}
