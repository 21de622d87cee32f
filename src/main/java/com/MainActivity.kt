/*
 * Hosts the web app in a WebView. onCreate inflates the layout, pads it for window insets, reads
 * mobileImageUpload from the stored app_settings JSON, then configures the WebView with a page
 * client, a JavaScript bridge, a long-click blocker and a chrome client for file picking, and
 * finally loads the stored webapp_url joined with the intent's routeTo. A file pick stores the
 * page's callback, launches a chooser with FILE_CHOOSER_REQUEST, and the matching result goes to
 * FileChooserHandler. applyAuthToken and readAuthToken move the login token between stored
 * preferences, cookies and page localStorage.
 */
package com

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import app.web.FileChooserHandler
import app.web.GsonSupplier
import app.web.InsetsListener
import app.web.JsBridge
import app.web.JsResultCallback
import app.web.LongClickBlocker
import app.web.MainWebViewClient

import databinding.ActivityMainBinding

import org.json.JSONObject

import prefs.PreferenceUtil

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before anything reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    lateinit var preferenceUtil: PreferenceUtil

    /**
     * The page's pending file-chooser callback, held from onShowFileChooser until the result
     * arrives; the tests expect it to be null again once a result has been handled.
     */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * String form of the MediaStore Uri made for each chooser opening; null when that insert
     * returned null.
     */
    @JvmField
    var cameraPhotoPath: String? = null

    /**
     * Stays "" when app_settings is missing, not valid JSON, or lacks the key.
     */
    @JvmField
    var mobileImageUpload: String = ""

    // The URL the WebView loads; its auth_token cookie is the web app's login.
    @JvmField
    var authSource: String? = null

    /**
     * GsonSupplier is run on the first read of gson.value and its result reused afterwards;
     * Kotlin's default lazy synchronizes that first run.
     */
    @JvmField
    val gson = lazy(GsonSupplier())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main)
        setContentView(binding.root)
        // Turns window insets into root padding; the tests dispatch a 24 px status-bar inset and
        // expect paddingTop 24.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(0))
        preferenceUtil = PreferenceUtil(this)

        // With app_settings {"mobileImageUpload":"camera"} this yields "camera"; with nothing
        // stored, JSONObject("") throws and the catch yields "".
        mobileImageUpload = try {
            JSONObject(preferenceUtil.sharedPreferences.getString("app_settings", "") ?: "")
                .optString("mobileImageUpload")
        } catch (e: Exception) {
            ""
        }

        val webView = binding.webView
        // The page's scripts, and the localStorage writes made by applyAuthToken and the page
        // client, rely on JavaScript and DOM storage being on.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = MainWebViewClient(this)
        // The bridge is reachable from page scripts as window.Android.
        webView.addJavascriptInterface(JsBridge(this), "Android")
        // The blocker's onLongClick returns true, consuming the long press so the WebView gets no
        // default long-press handling.
        webView.setOnLongClickListener(LongClickBlocker())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?
            ): Boolean {
                // Kept before the chooser starts, because the picked Uris can only be delivered
                // later from onActivityResult.
                filePathCallback = callback
                // The camera writes its photo to a new MediaStore entry, whose Uri is the result
                // when the camera returns no data.
                val photoUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()
                )
                // When the insert returned null, this stays null and the camera intent below gets
                // a null EXTRA_OUTPUT.
                cameraPhotoPath = photoUri?.toString()
                val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // When params is null, as in the tests, the fallback is ACTION_GET_CONTENT for any
                // type; the camera intent is offered next to it through EXTRA_INITIAL_INTENTS.
                val chooser = Intent.createChooser(
                    params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), null
                ).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
                startActivityForResult(chooser, FILE_CHOOSER_REQUEST)
                // Returning true tells the WebView the app owns this chooser and will answer
                // through the stored callback.
                return true
            }
        }

        authSource = (preferenceUtil.sharedPreferences.getString("webapp_url", "") ?: "") +
                (intent.getStringExtra("routeTo") ?: "")
        // The !! cannot fail here, because authSource was assigned a non-null string on the line
        // before.
        webView.loadUrl(authSource!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes pass through to the superclass only; just
        // FILE_CHOOSER_REQUEST is routed to the handler.
        if (requestCode == FILE_CHOOSER_REQUEST) {
            FileChooserHandler(this).onActivityResult(ActivityResult(resultCode, data))
        }
    }

    /** Puts the stored auth_token into the page's localStorage; nothing when none is stored. */
    fun applyAuthToken(webView: WebView?) {
        // A missing key reads as "", which skips the script.
        val token = preferenceUtil.sharedPreferences.getString("auth_token", "") ?: ""
        if (token.isNotEmpty()) {
            // JSONObject.quote turns the token into a quoted, escaped JS string literal, so abc
            // becomes the script setItem('auth_token',"abc"). A null webView makes the call a
            // no-op.
            webView?.evaluateJavascript(
                "window.localStorage.setItem('auth_token'," + JSONObject.quote(token) + ");",
                @Suppress("UNCHECKED_CAST") (JsResultCallback(0) as ValueCallback<String>)
            )
        }
    }

    companion object {
        /**
         * Must match the code the chooser is started with and the code checked in
         * onActivityResult.
         */
        const val FILE_CHOOSER_REQUEST = 1

        /** The auth_token cookie that the web app set for authSource, null when none. */
        @JvmStatic
        fun readAuthToken(authSource: String?): String? {
            // Returns null when authSource is null or CookieManager holds no cookies for that URL.
            val cookies = authSource?.let { CookieManager.getInstance().getCookie(it) } ?: return null
            // For "a=1; auth_token=abc" the split and trim give "a=1" and "auth_token=abc", and
            // the text after the first "=" yields "abc"; a value that itself contains "=" keeps
            // the remainder whole.
            return cookies.split(";").map { it.trim() }
                .firstOrNull { it.startsWith("auth_token=") }?.substringAfter("=")
        }
    }
}
