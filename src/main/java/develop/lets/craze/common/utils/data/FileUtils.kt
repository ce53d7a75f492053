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
                // toString runs before the use blocks close the three streams, so the string is
                // read from the buffer first.
                return byteOutputStream.toString()
            }
        }
    }
}
