/*
 * Checks whether the Play Store page for this package lists a newer version than the installed
 * one. On AsyncTask, doInBackground stores the installed versionName in currentVersion and scrapes
 * the listed version from the page. onPostExecute then compares the two with isOlderVersion and
 * reports to the listener. The listener hears nothing when the fetch fails or no version text is
 * found.
 */
package develop.lets.craze.common.utils.data

import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.IOException

/**
 * Compares versions part by part, so 1.10.0 is newer than 1.9.0. Digits after a part's first
 * non-digit are ignored and a missing part counts as 0.
 */
fun isOlderVersion(current: String, online: String): Boolean {
    // For example "1.2b.x" becomes [1, 2, 0]: "2b" keeps its leading digits and "x" has none.
    fun parts(version: String) = version.split(".").map { it.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
    val a = parts(current)
    val b = parts(online)
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        if (x != y) return x < y
    }
    // Equal versions, including "1.0" against "1", are not older.
    return false
}

class GetVersionCode(private val listener: OnVersionRequest) : AsyncTask<Context, String, String>() {
    /**
     * Written in doInBackground and read in onPostExecute, which runs after it. It stays empty if
     * the package lookup fails, and then parses as [0], so any nonzero online version counts as
     * newer.
     */
    var currentVersion: String = ""

    override fun doInBackground(vararg voids: Context): String? {
        try {
            currentVersion = voids[0].packageManager.getPackageInfo(voids[0].packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        var newVersion: String? = null
        try {
            val document: Document? = Jsoup.connect("https://play.google.com/store/apps/details?id="
                    + voids[0].packageName + "&hl=en")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get()
            if (document != null) {
                val element = document.getElementsContainingOwnText("Current Version")
                for (ele in element) {
                    if (ele.siblingElements() != null) {
                        val sibElements = ele.siblingElements()
                        for (sibElem in sibElements) {
                            // Each sibling overwrites newVersion, so the text of the last sibling
                            // found wins.
                            newVersion = sibElem.text()
                        }
                    }
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return newVersion
    }

    override fun onPostExecute(onlineVersion: String?) {
        super.onPostExecute(onlineVersion)
        // A null result (failed fetch or no match) or empty text skips the callback entirely.
        if (onlineVersion != null && onlineVersion.isNotEmpty()) {
            listener.onFinishVersionRequest(isOlderVersion(currentVersion, onlineVersion))
        }
    }

    interface OnVersionRequest {
        fun onFinishVersionRequest(versionAvailable: Boolean)
    }
}
