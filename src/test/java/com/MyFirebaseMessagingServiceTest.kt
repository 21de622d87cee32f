/*
 * Robolectric tests for the messaging service: a data message or a notification-only message must
 * post one notification on "default_channel" whose tap intent opens StartUpActivity with the
 * routeTo, a malformed stored payload must post nothing without throwing, and a new token must
 * land in preferences.
 */
package com

import android.app.Notification
import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.SystemClock
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceUtil

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
    /**
     * A getter, so each read fetches the current list of posted notifications.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aDataMessagePostsANotificationThatOpensTheLauncherWithItsRoute() {
        // A data-only message; the title, body and routeTo all come from the data map.
        service.onMessageReceived(
            RemoteMessage(mapOf("title" to "Result out", "body" to "Open it", "routeTo" to "/results", "type" to "RESULT"), null)
        )
        val notification = posted.single()
        assertEquals("default_channel", notification.channelId)
        assertEquals(
            NotificationManager.IMPORTANCE_HIGH,
            app.getSystemService(NotificationManager::class.java).getNotificationChannel("default_channel").importance
        )
        assertEquals("Result out", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Open it", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Open it", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // Auto-cancel removes the notification once tapped.
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertNotNull(notification.getLargeIcon())
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound)
        // The PendingIntent's saved intent is what a tap would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(StartUpActivity::class.java.name, tap.component!!.className)
        assertEquals("/results", tap.getStringExtra("routeTo"))

        // Moves the clock on before the second message; both notifications must then be present,
        // each keeping its own routeTo.
        SystemClock.sleep(1)
        // A message carrying only routeTo still posts a notification.
        service.onMessageReceived(RemoteMessage(mapOf("routeTo" to "/offers"), null))
        assertEquals(setOf("/results", "/offers"), posted.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("routeTo") }.toSet())
    }

    @Test
    fun aNotificationOnlyMessagePostsItsTitleAndBodyWithoutRoute() {
        // Title and body come from the notification part when the data map is empty.
        service.onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification("Hello", "World")))
        val notification = posted.single()
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("World", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertFalse(shadowOf(notification.contentIntent).savedIntent.hasExtra("routeTo"))
    }

    @Test
    fun aMalformedPayloadNeverEscapes() {
        // An invalid notify_details value together with type "Result" must post nothing and throw
        // nothing.
        app.getSharedPreferences("app_preferences", 0).edit().putString("notify_details", "not json").commit()
        service.onMessageReceived(RemoteMessage(mapOf("type" to "Result"), null))
        assertTrue(posted.isEmpty())
    }

    @Test
    fun aNewTokenIsStoredInTheSharedPreferenceUtil() {
        // Cleared first, so the service has to create and store a PreferenceUtil itself.
        PreferenceUtil.instance = null
        service.onNewToken("token-1")
        assertEquals("token-1", PreferenceUtil.instance!!.sharedPreferences.getString("fcm_token", null))
        assertEquals("token-1", app.getSharedPreferences("app_preferences", 0).getString("fcm_token", null))
    }
}
