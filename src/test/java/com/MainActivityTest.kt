/*
 * Robolectric tests for MainActivity. open() seeds the shared preferences, then builds the
 * activity with a routeTo extra; the tests drive the WebView's client and chrome client by hand,
 * with PageView capturing scripts, and check the loaded URL, the scripts run on page start, token
 * handling, link routing, bridge messages and file-chooser results.
 */
package com

import android.app.Activity
import android.content.Intent
import android.graphics.Insets
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import app.web.JsBridge
import com.google.android.material.snackbar.SnackbarContentLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same private "app_preferences" file PreferenceUtil uses, so values written here are what
     * the activity reads.
     */
    private val prefs = app.getSharedPreferences("app_preferences", 0)

    /** Records every script, where the shadow keeps only the last. */
    class PageView(activity: Activity) : WebView(activity) {
        val scripts = mutableListOf<String>()
        // Stores the script instead of running it, so the tests can compare the exact script text
        // and order.
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts += script
        }
    }

    /**
     * commit writes synchronously, so onCreate sees both values; setup() runs create, start and
     * resume.
     */
    private fun open(): MainActivity {
        prefs.edit().putString("webapp_url", "https://web.test/")
            .putString("app_settings", "{\"mobileImageUpload\":\"camera\"}").commit()
        return Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("routeTo", "orders")).setup().get()
    }

    /**
     * The client onCreate installed, read back through the WebView's shadow.
     */
    private fun client(activity: MainActivity): WebViewClient = shadowOf(activity.binding.webView).webViewClient

    @Test
    fun opensTheRouteAndPreparesThePageOnStartAndShowsItOnFinish() {
        val activity = open()
        val webView = activity.binding.webView
        assertEquals("https://web.test/orders", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") is JsBridge)
        // true means the blocker consumed the long press.
        assertTrue(shadowOf(webView).onLongClickListener.onLongClick(webView))
        activity.binding.root.dispatchApplyWindowInsets(
            WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build()
        )
        assertEquals(24, activity.binding.root.paddingTop)

        val page = PageView(activity)
        // Stored before the page starts, so its JSON appears quoted in the notify script.
        prefs.edit().putString("notify_details", "{\"id\":7}").commit()
        client(activity).onPageStarted(page, "https://web.test/orders", null)
        // The whole list is compared, so both the set of scripts and their order are fixed by this
        // test.
        assertEquals(
            listOf(
                "window.localStorage.setItem('mpinDialogState', '{}');",
                "window.localStorage.setItem('notify',\"{\\\"id\\\":7}\");",
                "window.localStorage.setItem('source','Android');",
                "window.localStorage.setItem('appVersion',1);",
                "window.localStorage.removeItem('mobileImageUpload');",
                "window.localStorage.setItem('mobileImageUpload',\"camera\");",
                "window.localStorage.getItem('notify');"
            ), page.scripts
        )
        // Finishing the page hides the loading view and shows the content view.
        client(activity).onPageFinished(page, "https://web.test/orders")
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        assertEquals(View.VISIBLE, activity.binding.contentView.visibility)
    }

    @Test
    fun theCookieTokenIsSavedAndASavedTokenIsPutBackWhenThePageHasNone() {
        val activity = open()
        // Acts as the web app setting its login cookie for the loaded URL.
        CookieManager.getInstance().setCookie("https://web.test/orders", "auth_token=abc")
        val page = PageView(activity)
        client(activity).onPageStarted(page, "https://web.test/orders", null)
        // Page start copies the cookie token into preferences and into localStorage.
        assertEquals("abc", prefs.getString("auth_token", null))
        assertTrue("window.localStorage.setItem('auth_token',\"abc\");" in page.scripts)

        // With the cookies gone, the next resource load must restore the saved token from
        // preferences alone.
        CookieManager.getInstance().removeAllCookies(null)
        page.scripts.clear()
        client(activity).onLoadResource(page, "https://web.test/app.js")
        assertEquals(listOf("window.localStorage.setItem('auth_token',\"abc\");"), page.scripts)
    }

    @Test
    fun aNonHttpLinkOpensInAnotherAppOrTellsThereIsNone() {
        val activity = open()
        val webView = activity.binding.webView
        // An http(s) link returns false, so the WebView loads it itself.
        assertFalse(client(activity).shouldOverrideUrlLoading(webView, "https://web.test/next"))
        // A non-http scheme returns true and is handed to another app through an intent carrying
        // that URI.
        assertTrue(client(activity).shouldOverrideUrlLoading(webView, "upi://pay?pa=x"))
        assertEquals("upi://pay?pa=x", shadowOf(activity).nextStartedActivity.dataString)

        // From here, starting an activity with no resolving app throws, which drives the client
        // into its toast branch.
        shadowOf(app).checkActivities(true)
        assertTrue(client(activity).shouldOverrideUrlLoading(webView, "tel:123"))
        assertEquals("No apps found for UPI", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Relies on the snackbar being the root's last child, with a SnackbarContentLayout as its
     * first child.
     */
    private fun snackbarText(activity: MainActivity): CharSequence {
        val root = activity.binding.root as ViewGroup
        val bar = root.getChildAt(root.childCount - 1) as ViewGroup
        return (bar.getChildAt(0) as SnackbarContentLayout).messageView.text
    }

    @Test
    fun theBridgeShowsEventNotFoundForNoOrAParsedPayloadAndRecordsAMalformedOneAsAnError() {
        val activity = open()
        val bridge = JsBridge(activity)
        // Both a null payload and a well-formed one with an event unknown to the bridge show
        // "Event not found".
        bridge.triggerAndroidUtility(null)
        assertEquals("Event not found", snackbarText(activity))
        bridge.triggerAndroidUtility("{\"event\":\"share\"}")
        assertEquals("Event not found", snackbarText(activity))

        // Truncated JSON shows a generic message and records exactly one non-fatal in Crashlytics.
        bridge.triggerAndroidUtility("{\"event\"")
        assertEquals("Something went wrong.", snackbarText(activity))
        assertEquals(1, FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java).core.nonFatals.size)
    }

    private fun choose(activity: MainActivity, resultCode: Int, data: Intent?): Array<Uri>? {
        // Starts as an empty array, not null, so a null delivered by the callback can be told
        // apart from no call at all.
        var received: Array<Uri>? = arrayOf()
        shadowOf(activity.binding.webView).webChromeClient!!
            .onShowFileChooser(activity.binding.webView, { received = it }, null)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // Returns the result to the chooser launched by onShowFileChooser; idle() then runs work
        // posted to the main looper.
        shadowOf(activity).receiveResult(chooser.intent, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.filePathCallback)
        return received
    }

    @Test
    fun aPickedFileGoesBackToThePage() {
        val activity = open()
        val picked = Uri.parse("content://files/1")
        // The picked content Uri comes back as a one-element array.
        assertArrayEquals(arrayOf(picked), choose(activity, Activity.RESULT_OK, Intent().setData(picked)))
    }

    @Test
    fun aCancelledPickGivesNullAndACameraShotGivesThePhotoUri() {
        val activity = open()
        // Cancelling passes null to the page.
        assertNull(choose(activity, Activity.RESULT_CANCELED, null))
        val photo = choose(activity, Activity.RESULT_OK, null)
        // RESULT_OK with no data stands for a camera shot, returned as the Uri recorded in
        // cameraPhotoPath.
        assertArrayEquals(arrayOf(Uri.parse(activity.cameraPhotoPath)), photo)
    }
}
