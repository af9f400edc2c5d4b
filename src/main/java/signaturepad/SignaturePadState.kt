package signaturepad

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.signature.SignatureView

/**
 * The signature pad of a screen: the SignatureView it draws in, once shown. Reading [isEmpty] in a
 * composition follows both the view's arrival and its strokes.
 */
class SignaturePadState {

    var view: SignatureView? by mutableStateOf(null)

    val isEmpty: Boolean
        get() = view?.isEmpty ?: true

    /** The signature drawn so far, or null while the pad was never shown. */
    fun signatureBitmap(): Bitmap? = view?.signatureBitmap()
}
