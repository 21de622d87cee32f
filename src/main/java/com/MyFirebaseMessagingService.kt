/*
 * Turns each incoming Firebase Cloud Messaging push into a system notification that reopens
 * StartUpActivity, and saves refreshed registration tokens. onMessageReceived takes title, body
 * and routeTo from the data payload. When the data map is empty, it uses the notification
 * payload's title and body instead, and passes them to showNotification. showNotification wraps
 * routeTo in a PendingIntent, styles the notification, registers the channel on API 26+ and posts
 * it under a time-based id. onNewToken stores the token under fcm_token through the PreferenceUtil
 * instance shared in PreferenceUtil.instance.
 */
package com

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Api21Impl
import androidx.core.app.NotificationCompat.Builder.limitCharSequenceLength

import models.NotifyDetails

import prefs.PreferenceUtil

import com.google.gson.reflect.TypeToken

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import q3.q_2

import com.google.gson.Gson

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Assigned at the start of every onMessageReceived call, because reading a lateinit property
     * before it is assigned throws.
     */
    lateinit var preferenceUtil: PreferenceUtil
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A new PreferenceUtil is built for every message, while onNewToken reuses or creates the
        // shared PreferenceUtil.instance.
        preferenceUtil = PreferenceUtil(this)

        // Missing keys become empty strings, so showNotification never gets null text. routeTo
        // stays empty for notification-only messages, because that path runs only when the data
        // map has no keys.
        val title = remoteMessage.data["title"] ?: ""
        val message = remoteMessage.data["body"] ?: ""
        val routeTo = remoteMessage.data["routeTo"] ?: ""
        try {
            // A non-empty data map takes priority, and the notification payload is read only when
            // the data map is empty.
            if (remoteMessage.data.isNotEmpty()) {


                val type =
                    if (remoteMessage.data["type"] != null) remoteMessage.data["type"] else ""
                // For type Result in any letter case, the stored notify_details JSON is parsed
                // into NotifyDetails, or a new one is used when nothing is stored. Either way the
                // same showNotification call follows as in the other branch.
                if (type?.equals("Result", ignoreCase = true) == true) {
                    val json_starline = preferenceUtil.sharedPreferences.getString(
                        "notify_details", ""
                    )
                    val notify_starlineDetails: NotifyDetails =
                        if (json_starline.isNullOrEmpty()) {
                            NotifyDetails()
                        } else {
                            Gson().fromJson(
                                json_starline, TypeToken.get(NotifyDetails::class.java)
                            )
                        }
                    showNotification(title, message, routeTo)
                } else {
                    showNotification(title, message, routeTo)
                }

            } else {
                val notification = remoteMessage.notification
                if(notification!=null){

                    // These shadow the data-payload title and message. A null notification title
                    // or body becomes an empty string.
                    var title = notification.title ?: ""
                    var message = notification.body ?: ""

                    showNotification(title, message, routeTo)
                }

            }
        } catch (e: Exception) {
            // Any exception, such as a Gson failure on notify_details, is printed and ends the
            // handling of that message.
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        // Maar apreference store karavi daine
        var instance = PreferenceUtil.instance
        // The outer null test skips locking once an instance exists. The second test inside the
        // lock on PreferenceUtil.Companion stops two concurrent calls from each creating and
        // storing their own instance.
        if (instance == null) {
            synchronized(PreferenceUtil.Companion) {
                instance = PreferenceUtil.instance
                if (instance == null) {
                    instance = PreferenceUtil(this)
                    PreferenceUtil.instance = instance
                }
            }
        }
        // Every path above leaves instance non-null, since both null cases assign it.
        instance!!.putString(
            "fcm_token", token
        )
    }

    fun showNotification(title: String?, body: String, routeTo: String) {
        val intent = Intent(this, StartUpActivity::class.java)
        // With an empty routeTo no extra is added, so StartUpActivity sees no routeTo key at all.
        if (routeTo.isNotEmpty()) intent.putExtra("routeTo", routeTo)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The millisecond clock cut to Int is the request code, so each notification normally
            // gets its own PendingIntent instead of replacing an earlier one's extras.
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_ONE_SHOT)
        }

        val channelId = this.getString(R.string.default_notification_channel_id)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            notification.icon = R.drawable.icon_trans
            // Title and body go through limitCharSequenceLength, which trims text longer than
            // NotificationCompat's maximum.
            contentTitle = limitCharSequenceLength(title)
            contentText = limitCharSequenceLength(body)

            priority = NotificationCompat.PRIORITY_MAX // Heads-up notification

            setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.banner_resize))
            color = applicationContext.getColor(R.color.Color_White)
            setAutoCancel(true)
            // Set the default sound

            notification.sound = soundUri

            notification.audioStreamType = Notification.STREAM_DEFAULT

            notification.audioAttributes = Api21Impl.build(
                Api21Impl.setUsage(
                    Api21Impl.setContentType(
                        Api21Impl.createBuilder(),
                        AudioAttributes.CONTENT_TYPE_SONIFICATION
                    ), AudioAttributes.USAGE_NOTIFICATION
                )
            )

            // The big-text style shows the whole body when the notification is expanded, while
            // contentText is what the collapsed view shows.
            val bigTextStyle = NotificationCompat.BigTextStyle().apply {

                bigText = limitCharSequenceLength(body) // Full-text body
            }
            setStyle(bigTextStyle)

            contentIntent = pendingIntent
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26 (O). The channel for channelId is created before notify,
        // because on O and later a notification posted to an unknown channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            q_2.c()
            val channel = q_2.a(channelId)

            notificationManager.createNotificationChannel(channel)
        }
        // The time-based id keeps notifications separate. Two posted in the same millisecond share
        // an id, and the later one replaces the earlier.
        notificationManager.notify(
            System.currentTimeMillis().toInt(), notificationBuilder.build()
        )
    }
}
