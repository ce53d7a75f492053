/*
 * Success callback for Firebase tasks that only writes a debug log line saying a message was sent.
 */
package develop.lets.craze.modules.chat.core.interactor

import android.util.Log

import com.google.android.gms.tasks.OnSuccessListener

internal object MessageSentListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        Log.d("testingsam", "message sent")
    }
}
