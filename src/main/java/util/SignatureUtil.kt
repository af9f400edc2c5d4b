package util

import android.app.Activity
import android.util.Base64
import java.io.FileNotFoundException

/**
 * The user's captured signature. The signature screen (com.alleria.signature.impl.SignatureFragment)
 * writes it as a PNG named [SIGNATURE_FILE_NAME] into the app's private files; this reads it back
 * in the form the wallet API takes (UpdateSignatureRequest): the PNG bytes as Base64 text.
 */
object SignatureUtil {

    /** The file the signature screen writes with openFileOutput. */
    const val SIGNATURE_FILE_NAME = "signature.png"

    /**
     * The stored signature PNG as Base64 without line breaks; an empty string when no signature has
     * been captured yet.
     */
    @JvmStatic
    fun getSignature(activity: Activity): String {
        val bytes = try {
            activity.openFileInput(SIGNATURE_FILE_NAME).use { it.readBytes() }
        } catch (e: FileNotFoundException) {
            return ""
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
