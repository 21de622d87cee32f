/*
 * Robolectric tests drive StartUpActivity through its startup paths: the offline retry dialog,
 * Remote Config values stored in the app_preferences file, the notification, audio and storage
 * permission prompts, and the update dialog or toast before it starts MainActivity.
 * RemoteConfigServer.publish sets the template the activity fetches, including one published while
 * the activity is already running. launch builds and sets up the activity, then idles the main
 * looper so that posted work runs before the assertions. Some tests launch twice to see what the
 * first launch leaves behind for the second.
 */
package com

import android.Manifest
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.util.Xml
import android.view.View
import android.widget.Button
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.TopicsSubscriber
import java.io.StringReader
import java.lang.reflect.Proxy
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.RemoteConfigServer
import org.json.JSONObject
import org.junit.Assert.*
import android.content.pm.PackageManager
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import com.google.firebase.FirebaseApp

@RunWith(RobolectricTestRunner::class)
class StartUpActivityTest {
    /**
     * The Robolectric application; permissions, system services and preferences are all reached
     * through it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the preferences file again instead of holding one instance.
     */
    private val prefs get() = app.getSharedPreferences("app_preferences", 0)

    /**
     * Publishes no template before each test, so only tests that publish see remote values.
     */
    @Before
    fun noTemplate() = RemoteConfigServer.publish(null)

    /**
     * The intent is optional; null lets Robolectric give the activity its default intent.
     */
    private fun launch(intent: Intent? = null): StartUpActivity {
        val activity = Robolectric.buildActivity(StartUpActivity::class.java, intent).setup().get()
        // Idling runs work posted to the main looper during setup, such as task listeners added
        // without an executor, before callers assert.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Every grant also adds an external dir, so tests that grant permissions also have external
     * storage present.
     */
    private fun grant(vararg permissions: String) {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(*permissions)
    }

    /**
     * Grants the two runtime permissions the tests see requested: notifications and audio.
     */
    private fun grantAll() = grant(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO)

    @Test
    fun offlineShowsANonCancelableRetryDialogWhoseRetryChecksAgain() {
        // A null active network makes the device look offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)

        // Retry closes this dialog and checks again; still offline, it shows a new dialog.
        dialog.findViewById<Button>(R.id.retry).performClick()
        assertFalse(dialog.isShowing)
        val again = ShadowDialog.getLatestDialog()
        assertNotSame(dialog, again)
        assertTrue(again.isShowing)
    }

    @Test
    fun onlineLaunchStoresPublishedValuesAndTheTokenThenSubscribesStoredTopicsNextLaunch() {
        RemoteConfigServer.publish(mapOf("webapp_url" to "https://web.test/", "fcm_topics" to "[\"news\"]"))
        launch()
        assertEquals("https://web.test/", prefs.getString("webapp_url", null))
        // download_url was not published, so its value comes from the defaults.
        assertEquals("https://app.example.com/download", prefs.getString("download_url", null))
        assertEquals("[\"news\"]", prefs.getString("fcm_topics", null))
        assertEquals(FirebaseMessaging.getInstance().token, prefs.getString("fcm_token", null))
        // The fetch interval is kept in the frc_metadata preferences, here 3600 seconds.
        assertEquals(3600L, app.getSharedPreferences("frc_metadata", 0).getLong("minimum_fetch_interval_in_seconds", 0))
        // topics is the messaging stub's live set; it is empty after the first launch even though
        // fcm_topics was already stored.
        val topics = (FirebaseMessaging.getInstance().topicsSubscriberTask.result as TopicsSubscriber).topics
        assertTrue(topics.isEmpty())
        // Kept so the second launch's cache can be compared with it by identity.
        val fetched = remoteConfig().fetchHandler.fetchedConfigsCache.getBlocking()

        // The second launch subscribes to the stored topics, and the same set now holds news.
        launch()
        assertEquals(setOf("news"), topics)
        assertSame("a fetch younger than the interval is reused", fetched, remoteConfig().fetchHandler.fetchedConfigsCache.getBlocking())
    }

    @Test
    fun withNothingPublishedTheDefaultsStandAndStartupAsksForNotifications() {
        // With nothing published, the defaults hold: the default web URL, version 1 and no forced
        // update.
        val activity = launch()
        assertEquals("https://app.example.com/", prefs.getString("webapp_url", null))
        assertEquals(1L, prefs.getLong("latest_version", -1))
        assertFalse(prefs.getBoolean("is_force_update", true))
        // Startup asks only for notifications, with request code 1234.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertEquals(1234, request.requestCode)
        // Delivers a denial; the next assertion checks that no new request follows at once.
        activity.onRequestPermissionsResult(1234, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertSame("a denial is not asked again at once", request, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    @Config(application = BadDefaultsApp::class)
    fun aDefaultsEntryWithoutKeyOrValueIsDropped() {
        // BadDefaultsApp's defaults XML holds one entry without a value and one without a key;
        // only download_url survives into the default configs.
        launch()
        val defaults = remoteConfig().defaultConfigsCache.getBlocking()!!.configs
        assertEquals(listOf("download_url"), defaults.keys().asSequence().toList())
    }

    @Test
    fun latestVersionAndForceUpdateFallBackToTheDefaults() {
        val activity = launch()
        // A separate FirebaseRemoteConfig filled by hand, so applyRemoteConfig reads known
        // containers.
        val config = FirebaseRemoteConfig(app)
        // The activated maybe is passed over for the default yes, which gives true; latest_version
        // is missing from the activated values, so the default 7 is used.
        config.getHandler.activated.put(container("force_update" to "maybe"))
        config.getHandler.defaults.put(container("latest_version" to "7", "force_update" to "yes"))
        activity.applyRemoteConfig(config)
        assertEquals(7L, prefs.getLong("latest_version", -1))
        assertTrue(prefs.getBoolean("is_force_update", false))

        // With empty defaults as well, the values fall to 0 and false.
        config.getHandler.defaults.put(container())
        activity.applyRemoteConfig(config)
        assertEquals(0L, prefs.getLong("latest_version", -1))
        assertFalse(prefs.getBoolean("is_force_update", true))
    }

    @Test
    fun allGrantedWithoutUpdateOpensMainActivityWithTheRoute() {
        grantAll()
        // routeTo travels on the launch intent and must reach the MainActivity intent, after which
        // the startup activity finishes.
        val activity = launch(Intent().putExtra("routeTo", "/orders"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("/orders", started.getStringExtra("routeTo"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingStorageShowsTheExplanationWhoseAllowOpensAllFilesAccessAndCancelDismisses() {
        grantAll()
        // MODE_IGNORED for the all-files access op means storage access is not granted, so the
        // explanation dialog appears.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED
        )
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Need Storage Permission", shadowOf(dialog).title)
        // Allow opens the all-files access settings page for this package, started for result with
        // code 1234.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        assertEquals("package:com.app", settings.intent.dataString)
        assertEquals(1234, settings.requestCode)

        // A second launch shows the dialog again; Cancel only dismisses it.
        launch()
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isShowing)
    }

    @Test
    fun missingAudioIsAskedWithCode101AndItsGrantNavigates() {
        // Notifications are granted but audio is not, so audio is requested with code 101.
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val activity = launch()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        assertEquals(101, request.requestCode)

        grant(Manifest.permission.RECORD_AUDIO)
        // The grant is made first, then result 0, PERMISSION_GRANTED, is delivered for request
        // 101, which leads on to MainActivity.
        activity.onRequestPermissionsResult(101, request.requestedPermissions, intArrayOf(0))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun forceUpdateShowsTheUpdateDialogWhoseUpdateOpensTheDownloadUrl() {
        grantAll()
        // Version 2 is above the default 1 and force_update is true, so the dialog cannot be
        // cancelled and Later is hidden.
        RemoteConfigServer.publish(mapOf("latest_version" to "2", "force_update" to "true", "download_url" to "https://dl.test/app"))
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(View.GONE, dialog.findViewById<Button>(R.id.later).visibility)
        // Update opens the published download URL with ACTION_VIEW.
        dialog.findViewById<Button>(R.id.update).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://dl.test/app", view.dataString)
    }

    @Test
    fun updateWithoutForceShowsTheToastAndGoesOnWithTheRoute() {
        grantAll()
        // Version 2 without force_update gives a toast, and navigation then goes on as it does
        // when no update is needed.
        RemoteConfigServer.publish(mapOf("latest_version" to "2", "force_update" to "false"))
        val activity = launch(Intent().putExtra("routeTo", "/orders"))
        assertEquals("App update is required...", ShadowToast.getTextOfLatestToast())
        assertEquals("/orders", shadowOf(activity).nextStartedActivity.getStringExtra("routeTo"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTemplatePublishedAfterLaunchLandsInThePrefs() {
        launch()
        // No relaunch follows, so these values reach the preferences while the activity is still
        // running.
        RemoteConfigServer.publish(mapOf("webapp_url" to "https://new.test/", "latest_version" to "5"))
        assertEquals("https://new.test/", prefs.getString("webapp_url", null))
        assertEquals(5L, prefs.getLong("latest_version", -1))
    }

    /**
     * The default instance from the current FirebaseApp's RemoteConfigComponent; tests read its
     * caches.
     */
    private fun remoteConfig() = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()

    /**
     * Builds a container whose configs JSON holds the given pairs; with no pairs it is empty.
     */
    private fun container(vararg values: Pair<String, String>): ConfigContainer =
        ConfigContainer.newBuilder().apply { configs = JSONObject(values.toMap()) }.build()
}

/** An application whose defaults XML has an entry without value and one without key. */
class BadDefaultsApp : Application() {
    /**
     * The first entry has no value, the second has no key, and only the third is complete.
     */
    private val xml = "<defaultsMap><entry><key>webapp_url</key></entry><entry><value>x</value></entry>" +
        "<entry><key>download_url</key><value>https://d.test/</value></entry></defaultsMap>"

    /**
     * Each call builds a new Resources on the app's own assets, display metrics and configuration.
     */
    override fun getResources(): Resources = object : Resources(
        super.getResources().assets, super.getResources().displayMetrics, super.getResources().configuration
    ) {
        // Any XML id returns a parser over the string above, so the defaults resource read through
        // it is this map.
        override fun getXml(id: Int): XmlResourceParser {
            val parser = Xml.newPullParser().apply { setInput(StringReader(xml)) }
            // A proxy presents the plain pull parser as an XmlResourceParser and forwards each
            // call to it; a call without arguments gets an empty array.
            return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, method, args ->
                method.invoke(parser, *(args ?: emptyArray()))
            } as XmlResourceParser
        }
    }
}
