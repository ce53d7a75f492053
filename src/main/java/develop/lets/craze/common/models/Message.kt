/*
 * Realm-persisted chat message that can be flattened into a string-keyed map. toMap sends the
 * sender email through getEmailFormatted, and by default it replaces the stored date with the
 * current local time.
 */
package develop.lets.craze.common.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

open class Message: RealmObject() {
    companion object {
        const val FIELD_ID = "id"
    }
    @PrimaryKey
    var id: String? = null
    var key: String? = null
    var isRead: Boolean = false
    var content: String = ""
    var date: String = ""
    var type: String = ""
    var senderEmail: String = ""
    var name: String = ""
    var photoURL: String = ""
    var photoFile: String = ""

    fun getEmailFormatted(): String {
        return this.senderEmail.replace("@","-").replace(".","-")
    }

    fun toMap(setCurrentDate: Boolean = true) : Map<String, Any?> {
        return mapOf<String,Any?>(
            "content" to this.content,
            "sender_email" to getEmailFormatted(),
            "type" to this.type,
            "id" to this.id,
            "date" to (if (setCurrentDate) getDateFormatted() else this.date),
            "is_read" to this.isRead,
            "name" to this.name,
            "photoURL" to this.photoURL
        )
    }

    private fun getDateFormatted(): String {
        val tz = TimeZone.getDefault()
        // The pattern uses the default locale, and the short name of the default zone is appended
        // after the trailing space, giving for example "... PM EST".
        val sdf = SimpleDateFormat("MMM dd, yyyy 'at' hh:mm:ss a ")
        val nowString = sdf.format(Date()) + tz.getDisplayName(false, TimeZone.SHORT)
        return nowString
    }
}
