/*
 * Web chrome client for the Persona web page. It forwards camera permission requests from one
 * origin to the fragment. It also answers the page's file picker with a system chooser that offers
 * the gallery and, when possible, a new camera photo. The fragment holds the shared state: the
 * pending filePathCallback and cameraPhotoPath. This class sets both of them before passing them
 * to onLaunchImageSelection, which launches the chooser.
 */
package persona.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.alleria.onboarding.base.api.persona.PersonaFragment
import logging.BranchLogger
import app.logging.LoggerTagDelegate
import app.logging.logError
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

internal class PersonaChromeClient constructor(val fragment : PersonaFragment ) : WebChromeClient() {

    private val logger : BranchLogger by LoggerTagDelegate()

    @Throws(IOException::class)
    fun createImageFile(): File {
        @SuppressLint("SimpleDateFormat") val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = fragment.requireContext().getExternalFilesDir(null)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Only this exact origin string, trailing slash included, is forwarded; requests from any
        // other origin get no response here.
        if (request.origin.toString() == "https://inquiry.withpersona.com/") {
            // Both actions wrap the same request and are told apart only by their index.
            fragment.checkAndRequestCameraPermission(
                PermissionRequestAction(request, 0),
                PermissionRequestAction(request, 1))
        }
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)
        fragment.onPermissionRequestCanceled()
    }

    override fun onShowFileChooser(
        webView: WebView,
        newFilePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // A still-pending earlier callback gets null, which tells the WebView that pick was
        // cancelled, before it is replaced.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback?.onReceiveValue(null)
        }
        fragment.filePathCallback = newFilePathCallback
        var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera option is built only when some activity on the device can handle image
        // capture.
        if (takePictureIntent?.resolveActivity(fragment.requireActivity().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
                takePictureIntent.putExtra("PhotoPath", fragment.cameraPhotoPath)
            } catch (ex: IOException) {
                logger.logError(ex, "Unable to create Image File")
            }
            if (photoFile != null) {
                // The photo location is stored as a file: string on the fragment and passed along
                // when the chooser is launched.
                fragment.cameraPhotoPath = "file:" + photoFile.absolutePath
                // The camera app writes through the app's FileProvider: a file URI in an intent
                // throws FileUriExposedException from Android 7 on.
                val context = fragment.requireContext()
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", photoFile)
                )
                // Lets the camera app write into the content URI handed to it.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } else {
                // Without a file to write into, the camera option is dropped.
                takePictureIntent = null
            }
        }
        // Gallery option: any openable content of an image MIME type.
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "image/*"

        // With no camera intent the array is empty, so the chooser offers only the gallery pick.
        val intentArray : Array<Intent>? = if (takePictureIntent != null) arrayOf(takePictureIntent) else emptyArray()
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        fragment.onLaunchImageSelection(chooserIntent,
            fragment.filePathCallback, fragment.cameraPhotoPath)
        // Returning true tells the WebView this client will answer the stored callback itself.
        return true
    }
}
