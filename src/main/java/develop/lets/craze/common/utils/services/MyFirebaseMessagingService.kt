/*
 * Receives push messages, stores each one as an alert record and shows a system notification for
 * it. Incoming data fields fill an AlertNotification. If the JSON "model" field carries a photo
 * URL, Glide loads that image in the background and the notification is sent from its listener.
 * Otherwise the notification is sent at once with no image. The alert is then written to the
 * default Realm in one transaction, and an EventNotification is posted on RxBus so subscribers can
 * reload.
 */
package develop.lets.craze.common.utils.services

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import develop.lets.craze.common.models.AlertNotification
import develop.lets.craze.common.models.ModelNotification
import develop.lets.craze.common.utils.bus.EventNotification
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.common.utils.notifications.sendNotification

import io.realm.Realm

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Only the data payload is used, so messages are handled the same way whether or not they also
     * carry a notification payload.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        getBitmapAsyncAndDoWork(remoteMessage.data)
    }

    private fun getBitmapAsyncAndDoWork(data: Map<String, String>) {

        Log.d("testing", "data--> $data")

        val model = data["model"]
        val title = data["title"]
        val type = data["type"]
        val description = data["description"]

        val alertModel = AlertNotification()

        type?.let {
            // toInt throws NumberFormatException if "type" is present but not numeric, which stops
            // the whole handler before anything is stored.
            alertModel.type = it.toInt()
        }
        // The receive time in milliseconds becomes the id, so two messages handled in the same
        // millisecond share an id.
        alertModel.id = System.currentTimeMillis()
        title?.let {
            alertModel.title = it
        }
        description?.let {
            alertModel.description = it
        }
        // "city" is copied as is, including null when the key is absent.
        alertModel.city = data["city"]

        model?.let {
            // Gson parses the "model" JSON string, and malformed JSON throws here before the alert
            // is saved.
            val notification = Gson().fromJson(it, ModelNotification::class.java)
            notification.photoUrl?.let { photoUrl ->
                alertModel.photoUrl = photoUrl

                // The load is asynchronous, so in the image case the Realm write and bus post
                // below usually finish before the notification appears.
                Glide.with(applicationContext)
                        .asBitmap()
                        .load(photoUrl)
                        .addListener(object : RequestListener<Bitmap> {
                            override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                sendNotification(this@MyFirebaseMessagingService, title, description, resource)
                                // Returning true marks the result as handled, so Glide does not
                                // hand the bitmap to the empty target below.
                                return true
                            }

                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                sendNotification(this@MyFirebaseMessagingService, title, description, null)
                                // Returning false lets Glide go on to notify the target of the
                                // failure; the notification has already been sent without an
                                // image.
                                return false
                            }
                        }).into(object : CustomTarget<Bitmap>() {
                            // Both callbacks are empty because the listener above already consumes
                            // the bitmap; the target exists only so that into() starts the
                            // request.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
            } ?: sendNotification(this@MyFirebaseMessagingService, title, description, null)
        } ?: sendNotification(this@MyFirebaseMessagingService, title, description, null)

        val realm = Realm.getDefaultInstance()
        // The write must happen between beginTransaction and commitTransaction, because Realm
        // rejects writes made outside a transaction.
        realm.beginTransaction()
        realm.copyToRealmOrUpdate(alertModel)
        realm.commitTransaction()
        // The post comes after the commit, so listeners that query Realm find the new alert.
        RxBus.post(EventNotification())
    }

    override fun onNewToken(token: String) {
    }
}
