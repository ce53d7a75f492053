package develop.lets.craze.common.utils.easyphotopicker

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.IOException

@Suppress("DEPRECATION")
object Intents {

    /**
     * Revokes the WRITE and READ permissions to the specified URI
     *
     * @param context Context
     * @param uri URI
     */
    internal fun revokeWritePermission(context: Context, uri: Uri) {

        // Both flags are revoked in one call, the same pair that grantWritePermission grants, so
        // one call undoes the whole grant.
        context.revokeUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

    }

    /**
     * Grants the WRITE and READ permissions to the specified URI
     *
     * @param context Context
     * @param intent Intent
     * @param uri URI
     */
    private fun grantWritePermission(context: Context, intent: Intent, uri: Uri) {
        // Every package whose activity can resolve the intent gets the grant, because the chooser
        // may pass the URI to any of them. If nothing resolves, nothing is granted.
        val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /**
     * Creates an Intent to query the gallery to get an image
     *
     * @return gallery intent
     */
    internal fun plainGalleryPickerIntent(): Intent {
        return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    }

    /**
     * Creates an Intent to open a file
     * @return documents intent
     */
    internal fun createDocumentsIntent(): Intent {
        // Used by createChooserIntent for every chooser type except CAMERA_AND_GALLERY.
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        return galleryIntent
    }

    /**
     * Creates an Intent to query pictures from the gallery
     *
     * @param allowMultiple true if you want to allow multiple selection
     * @return gallery Intent
     */
    internal fun createGalleryIntent(allowMultiple: Boolean): Intent {
        val galleryIntent = plainGalleryPickerIntent()

        // EXTRA_ALLOW_MULTIPLE is only set from API 18, so below that the picker stays
        // single-select whatever allowMultiple says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        }

        return galleryIntent
    }

    /**
     * Creates an Intent to take a picture
     *
     * @param context Context
     * @return Intent to take an image
     */
    internal fun createCameraForImageIntent(context: Context, fileUri: Uri): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // If adding the extra or granting throws, the trace is printed and the intent is still
        // returned, possibly without write access.
        try {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            grantWritePermission(context, cameraIntent, fileUri)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return cameraIntent
    }

    /**
     * Creates an Intent to take a video
     *
     * @param context Context
     * @return Intent to take a video
     */
    internal fun createCameraForVideoIntent(context: Context, fileUri: Uri): Intent {
        val cameraIntent = Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE)

        // Catches Throwable, so errors as well as exceptions are swallowed here and the intent is
        // returned anyway.
        try {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            grantWritePermission(context, cameraIntent, fileUri)

        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return cameraIntent
    }

    /**
     * Creates an Intent to take a picture and optionally pick a picture
     *
     * @param context Context
     * @param chooserTitle Title of the chooser
     * @param chooserType Chooser Type
     * @return Intent to take a picture and optionally pick a picture
     * @throws IOException
     */
    @Throws(IOException::class)
    internal fun createChooserIntent(context: Context, chooserTitle: String, chooserType: ChooserType,
                                     cameraFileUri: Uri, allowMultiple: Boolean): Intent {
        val cameraIntents = ArrayList<Intent>()
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager = context.packageManager
        val listCam = packageManager.queryIntentActivities(cameraIntent, 0)

        for (res in listCam!!) {
            val packageName = res.activityInfo.packageName
            // Each copy is pinned to one camera activity and gets its own output URI and grant, so
            // every listed camera app can write the file.
            val intent = Intent(cameraIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(packageName)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri)
            grantWritePermission(context, intent, cameraFileUri)
            cameraIntents.add(intent)
        }

        val galleryIntent: Intent = when (chooserType) {
            ChooserType.CAMERA_AND_GALLERY -> Intents.createGalleryIntent(allowMultiple)
            else -> Intents.createDocumentsIntent()
        }

        val chooserIntent = Intent.createChooser(galleryIntent, chooserTitle)
        // Camera intents are shown next to the gallery or documents target. With no camera app the
        // array is empty and only the picker appears.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())
        return chooserIntent
    }

    /**
     * True when the result has no data URI and, from API 16, no clip data. The code reads this as
     * a capture written to EXTRA_OUTPUT rather than a pick.
     */
    internal fun isTherePhotoTakenWithCameraInsideIntent(dataIntent: Intent): Boolean {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            dataIntent.data == null && dataIntent.clipData == null

        } else {
            dataIntent.data == null
        }
    }
}
