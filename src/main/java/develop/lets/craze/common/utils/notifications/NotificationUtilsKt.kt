package develop.lets.craze.common.utils.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build

import androidx.core.app.NotificationCompat

import develop.lets.craze.R

private const val CHANNEL_ID = "craze_notifications"

/**
 * Removes every notification the app shows in the status bar.
 */
fun clearAllNotifications(context: Context) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.cancelAll()
}

/**
 * Shows a status bar notification that opens the app. With a bitmap it is shown as the large
 * picture of the notification.
 */
fun sendNotification(context: Context, title: String?, description: String?, bitmap: Bitmap?) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
            context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH))
    }
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
    val pendingIntent = launch?.let {
        PendingIntent.getActivity(context, 0, it,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
    val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(title)
        .setContentText(description)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntent)
    bitmap?.let {
        builder.setLargeIcon(it)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(it).setSummaryText(description))
    } ?: builder.setStyle(NotificationCompat.BigTextStyle().bigText(description))
    manager.notify(System.currentTimeMillis().toInt(), builder.build())
}
