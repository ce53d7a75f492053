/*
 * Success callback for the Firebase read-state update of a message; it only writes a debug log
 * line.
 */
package develop.lets.craze.modules.chat.core.interactor

import android.util.Log

import com.google.android.gms.tasks.OnSuccessListener

internal object MessageUpdatedListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        Log.d("testingsam", "message updated")
    }
}
