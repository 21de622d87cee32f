/*
 * Walks the whole app as a user would: it publishes remote values, starts StartUpActivity, answers
 * each permission request, settings screen or dialog in turn, then opens MainActivity with the
 * intent StartUpActivity started, fires page events, prints the stored preferences, and finally
 * delivers a push message and prints the notification posted.
 */
package com

import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.internal.RemoteConfigServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** The start: runs the app in Robolectric as a user would, doing the host's part and printing what each step shows. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Runs all tasks queued on the main looper, letting callbacks posted by startup complete.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Sets this app's all-files-access app-op to the given mode.
     */
    private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    @Test
    fun start() {
        // The remote values this run uses; webapp_url and routeTo later give the URL MainActivity
        // loads.
        RemoteConfigServer.publish(
            mapOf(
                "webapp_url" to "https://web.example/", "latest_version" to "1", "force_update" to "false",
                "fcm_topics" to "[\"news\"]", "app_settings" to "{\"mobileImageUpload\":\"camera\"}"
            )
        )
        ShadowEnvironment.addExternalDir("sdcard")
        // All-files access starts out refused, so startup has to ask for it.
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("routeTo", "home")
        val startUp = Robolectric.buildActivity(StartUpActivity::class.java, launcher).setup().get()
        idle()

        // Each pass answers one pending request: a runtime-permission request, the all-files
        // settings screen or a showing alert dialog. The loop ends when none is pending.
        while (true) {
            val asked = shadowOf(startUp).nextStartedActivityForResult
            val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            if (asked?.intent?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                val names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
                println("asks for: ${names.joinToString()} (code ${asked.requestCode}); the user allows")
                shadowOf(app).grantPermissions(*names)
                shadowOf(startUp).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size)))
            } else if (asked?.intent?.action == Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) {
                println("opens: ${asked.intent.action} ${asked.intent.data}; the user allows all-files access")
                // Granting the app-op before sending the result lets startup see access allowed on
                // return.
                allFilesAccess(AppOpsManager.MODE_ALLOWED)
                shadowOf(startUp).receiveResult(asked.intent, Activity.RESULT_OK, null)
            } else if (dialog != null && dialog.isShowing) {
                println("dialog: ${shadowOf(dialog).title}: ${shadowOf(dialog).message} -> Allow")
                // The positive button is the Allow choice.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            } else break
            idle()
        }

        // Read after the loop, so this is the activity startup launched once every request was
        // answered.
        val next = shadowOf(startUp).nextStartedActivity
        println("starts: ${next.component!!.className} routeTo=${next.getStringExtra("routeTo")}; launcher finishing=${startUp.isFinishing}")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        println("loads: ${shadowOf(main.binding.webView).lastLoadedUrl}")
        val page = MainActivityTest.PageView(main)
        val client = shadowOf(main.binding.webView).webViewClient
        // Page events are fired by hand with authSource, the URL MainActivity loaded.
        client.onPageStarted(page, main.authSource, null)
        page.scripts.forEach { println("script: $it") }
        client.onPageFinished(page, main.authSource)
        println("page shown: ${main.binding.contentView.isShown}, loading hidden: ${!main.binding.loadingView.isShown}")
        // Sorted by key so the printed preferences appear in a stable order.
        app.getSharedPreferences("app_preferences", 0).all.toSortedMap().forEach { (k, v) -> println("pref: $k = $v") }

        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // A data message whose routeTo ends up in the notification's tap intent.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Offer", "body" to "New offer inside", "routeTo" to "offers"), null))
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
            println("notification: ${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}" +
                " -> ${shadowOf(it.contentIntent).savedIntent.component!!.shortClassName} routeTo=${shadowOf(it.contentIntent).savedIntent.getStringExtra("routeTo")}")
        }
    }
}
