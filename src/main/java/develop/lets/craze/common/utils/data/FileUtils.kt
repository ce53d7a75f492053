package develop.lets.craze.common.utils.data

import android.util.Base64
import android.util.Base64OutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import kotlin.io.copyTo

fun convertImagePathToBase64(imagePath: String): String {
    // An empty path is returned unchanged, and no file is opened.
    if (imagePath.isEmpty()) return imagePath
    FileInputStream(File(imagePath)).use { inputStream ->
        ByteArrayOutputStream().use { byteOutputStream ->
            Base64OutputStream(byteOutputStream, Base64.DEFAULT).use { base64Filter ->
                inputStream.copyTo(base64Filter)
                base64Filter.flush()
            }
            // toString runs once the Base64 stream is closed, so its last block is in the buffer.
            return byteOutputStream.toString()
        }
    }
}
