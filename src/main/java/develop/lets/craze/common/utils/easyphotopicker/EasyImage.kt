package develop.lets.craze.common.utils.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

/**
 * Takes a photo with the camera app or picks images from the gallery. Results come back through
 * handleActivityResult as files in the app's cache, under the folder name.
 */
class EasyImage private constructor(
    private val context: Context,
    private val folderName: String,
    private val chooserType: ChooserType,
    private val allowMultiple: Boolean,
    private val copyImagesToPublicGalleryFolder: Boolean
) {

    /** The file the camera app was asked to write, until its result is handled. */
    private var lastCameraFile: MediaFile? = null

    interface Callbacks {
        fun onMediaFilesPicked(imageFiles: Array<out MediaFile>, source: MediaSource)
        fun onCanceled(source: MediaSource)
        fun onImagePickerError(error: Throwable, source: MediaSource)
    }

    fun openCameraForImage(activity: Activity) {
        val file = File(folder(), "IMG_${System.currentTimeMillis()}.jpg")
        file.createNewFile()
        // The camera app gets a content link it is allowed to write, as a plain file link to another
        // app is refused.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.easyimage.fileprovider", file)
        lastCameraFile = MediaFile(uri, file)
        activity.startActivityForResult(Intents.createCameraForImageIntent(activity, uri), RequestCodes.TAKE_PICTURE)
    }

    fun openGallery(activity: Activity) {
        activity.startActivityForResult(Intents.createGalleryIntent(allowMultiple), RequestCodes.PICK_PICTURE_FROM_GALLERY)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?, activity: Activity,
                             callbacks: Callbacks) {
        val source = when (requestCode) {
            RequestCodes.PICK_PICTURE_FROM_GALLERY -> MediaSource.GALLERY
            RequestCodes.TAKE_PICTURE -> MediaSource.CAMERA_IMAGE
            else -> return
        }
        if (resultCode != Activity.RESULT_OK) {
            if (source == MediaSource.CAMERA_IMAGE) removeCameraFile(activity)
            callbacks.onCanceled(source)
            return
        }
        try {
            val files = if (source == MediaSource.GALLERY) picked(activity, resultIntent) else taken(activity)
            if (files.isEmpty()) callbacks.onImagePickerError(IOException("No image was returned"), source)
            else callbacks.onMediaFilesPicked(files.toTypedArray(), source)
        } catch (e: Throwable) {
            callbacks.onImagePickerError(e, source)
        }
    }

    /** Copies each picked image into the cache folder so that callers get a real file. */
    private fun picked(activity: Activity, data: Intent?): List<MediaFile> {
        val uris = ArrayList<Uri>()
        data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        if (uris.isEmpty()) data?.data?.let { uris.add(it) }
        return uris.map { uri ->
            val resolver = activity.contentResolver
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "jpg"
            val file = File(folder(), "IMG_${System.nanoTime()}.$extension")
            resolver.openInputStream(uri).use { input ->
                if (input == null) throw IOException("Can't read $uri")
                file.outputStream().use { input.copyTo(it) }
            }
            MediaFile(uri, file)
        }
    }

    private fun taken(activity: Activity): List<MediaFile> {
        val mediaFile = lastCameraFile ?: return emptyList()
        lastCameraFile = null
        Intents.revokeWritePermission(activity, mediaFile.uri)
        return if (mediaFile.file.length() > 0) listOf(mediaFile) else emptyList<MediaFile>().also { mediaFile.file.delete() }
    }

    private fun removeCameraFile(activity: Activity) {
        lastCameraFile?.let {
            Intents.revokeWritePermission(activity, it.uri)
            it.file.delete()
        }
        lastCameraFile = null
    }

    private fun folder(): File = File(context.cacheDir, folderName).apply { mkdirs() }

    class Builder(private val context: Context) {
        private var folderName = "EasyImage"
        private var chooserType = ChooserType.CAMERA_AND_DOCUMENTS
        private var allowMultiple = false
        private var copyImagesToPublicGalleryFolder = false

        fun setFolderName(folderName: String) = apply { this.folderName = folderName }
        fun setChooserType(chooserType: ChooserType) = apply { this.chooserType = chooserType }
        fun allowMultiple(allowMultiple: Boolean) = apply { this.allowMultiple = allowMultiple }
        fun setCopyImagesToPublicGalleryFolder(copy: Boolean) = apply { this.copyImagesToPublicGalleryFolder = copy }

        fun build() = EasyImage(context, folderName, chooserType, allowMultiple, copyImagesToPublicGalleryFolder)
    }
}
