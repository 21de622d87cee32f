/*
 * Runs the launch screen. When a network is present, it requests the FCM token, loads Remote
 * Config defaults from XML, starts a fetch-then-activate chain and real-time updates, and
 * subscribes to the topics stored under fcm_topics. With no network it shows a blocking retry
 * dialog. applyRemoteConfig copies Remote Config values into PreferenceUtil, and
 * checkPermissionsAndNavigate reads them back. That method asks for notification, storage and
 * audio permissions one at a time, with result callbacks re-entering it. Finally it shows a
 * forced-update dialog or opens MainActivity with any routeTo extra passed on.
 */
package com

import com.google.android.gms.tasks.*

import com.google.gson.reflect.TypeToken

import prefs.PreferenceUtil

import app.startup.*

import databinding.NoInternetBinding
import databinding.UpdateLayoutBinding

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.BackgroundJob
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.TopicSubscription
import com.google.firebase.remoteconfig.*
import com.google.firebase.remoteconfig.internal.*

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import com.google.gson.Gson

class StartUpActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate just before initRemoteConfig, which already reads fcm_topics through
     * it. The other methods also assume onCreate has run, since reading a lateinit property before
     * assignment throws.
     */
    lateinit var preferenceUtil: PreferenceUtil

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Here 1234 comes from requestStoragePermission opening the app settings screen. On return
        // the chain re-checks everything, whatever resultCode says, because permissions may have
        // changed there.
        if (requestCode == 1234) {
            checkPermissionsAndNavigate()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, and inset handling is left to the listener set on
        // the R.id.main view.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_start_up)
        val rootView = findViewById<View>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, app.web.InsetsListener(1))
        preferenceUtil = PreferenceUtil(this)

        // Remote Config init
        initRemoteConfig()

    }

    /**
     * When all that was asked is granted, both request codes this activity uses go back into the
     * same chain: 101 for audio, 1234 for notifications and storage. The chain then asks for the
     * next missing permission or navigates. A denied or interrupted request is not asked again here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        // Any other request code is ignored, even when granted.
        when (requestCode) {
            101 -> {
                checkPermissionsAndNavigate()
            }

            1234 -> {
                checkPermissionsAndNavigate()
            }
        }
    }

    fun initRemoteConfig() {
        var hasInternet = false
        try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Online only when there is an active network with known capabilities
            if (connectivityManager.activeNetwork != null &&
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null
            ) {
                // Any active network that reports capabilities counts, and no particular
                // capability is inspected.
                hasInternet = true
            }
        } catch (ex: Exception) {
            // Treated as offline
        }

        if (hasInternet) {
            // Request the FCM token
            val messaging = FirebaseMessaging.getInstance()
            // The token job runs on the messaging executor and completes tokenSource.
            // FcmTokenListener, built with this activity, gets the finished task on success or
            // failure.
            val tokenSource = TaskCompletionSource()
            messaging.executor.execute(BackgroundJob(messaging, tokenSource))
            tokenSource.task.addOnCompleteListener(FcmTokenListener(this))

            // The default Remote Config instance comes from the component registry of the default
            // FirebaseApp, so FirebaseApp must already be initialized.
            val remoteConfig = (FirebaseApp.getInstance()
                .get(RemoteConfigComponent::class.java) as RemoteConfigComponent).getDefault()

            // Minimum fetch interval of one hour
            val settingsBuilder = FirebaseRemoteConfigSettings()
            settingsBuilder.minimumFetchIntervalInSeconds = 3600L
            val settings = FirebaseRemoteConfigSettings()
            settings.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchIntervalInSeconds
            // The settings are applied on the Remote Config executor, and the returned task is not
            // awaited here.
            Tasks.call(remoteConfig.executor, ConfigSettingsCall(remoteConfig, settings))

            // Defaults from the bundled XML resource
            val context = remoteConfig.context
            // Filled from the remote_config_defaults XML resource, where each entry element holds
            // a key child and a value child. For example, an entry with key a and value b sets
            // defaults[a] = b.
            val defaults = HashMap<String, String>()
            try {
                val resources = context.resources
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml = resources.getXml(R.xml.remote_config_defaults)
                    var eventType = xml.eventType
                    var value: String? = null
                    var tag: String? = null
                    var key: String? = null
                    // The loop tracks the open tag in tag. START_TAG records its name, TEXT goes
                    // into key or value by that name, and the END_TAG of an entry commits the
                    // pair.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tag = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // The pair is committed only when both parts were seen, and both are
                            // then reset so a half-filled entry never leaks into the next one. A
                            // duplicate key keeps the later value.
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                value = null
                                key = null
                            }
                            // Cleared on every end tag, so whitespace text between elements has no
                            // tag and is skipped instead of overwriting key or value.
                            tag = null
                        } else if (eventType == XmlPullParser.TEXT && tag != null) {
                            when (tag) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (ex: XmlPullParserException) {
                // On a parse or IO error the loop stops, but entries already committed stay in
                // defaults and are still used below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex)
            } catch (ex: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex)
            }

            // JSONObject(defaults) turns the string map into the config JSON. On JSONException
            // defaultConfigs is null and the defaults cache is left untouched.
            val defaultConfigs = try {
                val containerBuilder = ConfigContainer.newBuilder()
                containerBuilder.configs = JSONObject(defaults)
                containerBuilder.build()
            } catch (ex: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex)
                Tasks.forResult(null)
                null
            }
            if (defaultConfigs != null) {
                // The container is written to the defaults cache asynchronously, and the result is
                // not awaited.
                remoteConfig.defaultConfigsCache.put(defaultConfigs).onSuccessTask(DirectExecutor.INSTANCE, VoidContinuation())
            }

            // Fetch with the stored minimum interval, then activate
            val fetchHandler = remoteConfig.fetchHandler
            // A stored interval wins. The 12-hour default is used only when none has been stored.
            val minimumFetchInterval = fetchHandler.metadata.preferences.getLong(
                "minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            )
            // This is a copy, so the fetch-type header added here goes only into this fetch and
            // not into the handler's own header map.
            val headers = HashMap(fetchHandler.headers)
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            // The fetched-configs cache is read first, then FetchContinuation fetches on the
            // handler's executor with the stored interval and these headers.
            val fetchTask = fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, FetchContinuation(fetchHandler, minimumFetchInterval, headers))
                .onSuccessTask(DirectExecutor.INSTANCE, VoidContinuation())
            // ActivateContinuation runs only if the fetch chain succeeded.
            // FetchAndActivateListener, built with this activity and the config, sees the final
            // task either way.
            fetchTask.onSuccessTask(remoteConfig.executor, ActivateContinuation(remoteConfig)).addOnCompleteListener(FetchAndActivateListener(this, remoteConfig))

            val gson = Gson()
            val storedTopics: String = preferenceUtil.sharedPreferences.getString(
                "fcm_topics", ""
            ) ?: ""
            // A missing or empty stored value becomes an empty JSON array, so the loop below runs
            // zero times. Anything stored must be a JSON array of strings.
            val topicsJson = if (storedTopics.isEmpty()) "[]" else storedTopics
            val type = object : TypeToken<List<String>>() {}
            val resultList: List<String> = gson.fromJson(
                topicsJson,
                type
            )
            // Each topic gets its own result task. The listener added to the shared topics
            // subscriber task is dispatched by runListeners on the main-thread executor, and
            // completion and failure listeners are attached to result.
            for (topic in resultList) {
                val topicMessaging = FirebaseMessaging.getInstance()
                val subscribe = TopicSubscription(0, topic)
                val topicsTask = topicMessaging.topicsSubscriberTask
                val executor = TaskExecutors.MAIN_THREAD
                val result = Task()
                topicsTask.listeners.add(SuccessContinuationListener(executor, subscribe, result))
                topicsTask.runListeners()
                result.addOnCompleteListener(TopicSubscription(4, topic))
                result.addOnFailureListener(executor, app.web.InsetsListener(2))
            }

            // Listen for real-time config updates
            val updateListener = RealtimeUpdateListener(this, remoteConfig)
            val realtimeHandler = remoteConfig.realtimeHandler
            // Adding the listener and starting the handler under the handler's lock keeps the two
            // steps from interleaving with other code that locks the same handler.
            synchronized(realtimeHandler) {
                realtimeHandler.listeners.add(updateListener)
                realtimeHandler.start()
            }

        } else {
            // The dialog cannot be dismissed by back or an outside tap, so the Retry button's listener,
            // built from retryAction and the dialog, is the only way on.
            val retryAction = RetryAction(this)
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            // Each use of the window is guarded separately. With a null window the dialog still
            // shows, but without the no_internet layout.
            if (dialog.window != null) {
                dialog.window!!
                    .setBackgroundDrawableResource(android.R.color.transparent)
            }
            val bindingDialog = DataBindingUtil.inflate<NoInternetBinding>(
                LayoutInflater.from(this), R.layout.no_internet
            )
            if (dialog.window != null) {
                dialog.window!!.setContentView(bindingDialog.root)
            }
            if (dialog.window != null) {
                dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            bindingDialog.retry.setOnClickListener(RetryClickListener(retryAction, dialog))

            dialog.show()
        }

    }

    /**
     * From Android 11 (R), only all-files access counts, checked through
     * Environment.isExternalStorageManager. Below R both read and write must be granted, so
     * holding just one still gives false.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            read == PackageManager.PERMISSION_GRANTED &&
                    write == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Copies Remote Config values into preferences for later reads by checkPermissionsAndNavigate
     * and by the topic loop in initRemoteConfig. Plain strings go through getString, while
     * latest_version and force_update are worked out by hand against the activated and default
     * containers.
     */
    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // --- Basic Config Values ---
        preferenceUtil.putString(
            "webapp_url", remoteConfig.getString("webapp_url")
        )
        preferenceUtil.putString(
            "download_url", remoteConfig.getString("download_url")
        )
        // --- Latest Version Check ---
        val getHandler = remoteConfig.getHandler
        val activated = getHandler.activated
        val defaults = getHandler.defaults

        // Try to read latest_version from activated config first
        val activatedVersion: Long? = activated.getBlocking()?.let {
            try {
                it.configs.getLong("latest_version")
            } catch (e: JSONException) {
                null
            }
        }
        // The order is activated, then defaults, then 0, and only an activated hit is logged as
        // read. For example, activated without the key and defaults holding 5 stores 5; neither
        // holding it stores 0 after logMissing.
        val latestVersion: Long = if (activatedVersion != null) {
            getHandler.logRead("latest_version", activated.getBlocking())
            activatedVersion
        } else {
            // Fallback to defaults if not found in activated
            defaults.getBlocking()?.let {
                try {
                    it.configs.getLong("latest_version")
                } catch (e: JSONException) {
                    null
                }
            } ?: run {
                // Log if not found in either
                ConfigGetParameterHandler.logMissing(
                    "latest_version", "Long"
                )
                0L // default fallback
            }
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        preferenceUtil.editor.putLong("latest_version", latestVersion).apply()

        // A value counts only if it matches TRUE_REGEX or FALSE_REGEX. An absent or non-matching
        // activated value falls back to defaults, and an absent or non-matching default gives
        // false. For example, activated absent and a default matching TRUE_REGEX gives true.
        val strValue = ConfigGetParameterHandler.getString(activated, "force_update")
        val falseRegex = ConfigGetParameterHandler.FALSE_REGEX
        val trueRegex = ConfigGetParameterHandler.TRUE_REGEX

        val forceUpdate = when {
            strValue != null && trueRegex.matcher(strValue).matches() -> {
                getHandler.logRead("force_update", activated.getBlocking())
                true
            }

            strValue != null && falseRegex.matcher(strValue).matches() -> {
                getHandler.logRead("force_update", activated.getBlocking())
                false
            }

            else -> {
                // Unlike the activated branches, reads taken from defaults are not passed to
                // logRead.
                val defaultStr = ConfigGetParameterHandler.getString(defaults, "force_update")
                when {
                    defaultStr == null -> {
                        ConfigGetParameterHandler.logMissing(
                            "force_update", "Boolean"
                        )
                        false
                    }

                    trueRegex.matcher(defaultStr).matches() -> {
                        true
                    }

                    falseRegex.matcher(defaultStr).matches() -> {
                        false
                    }

                    else -> {
                        ConfigGetParameterHandler.logMissing(
                            "force_update", "Boolean"
                        )
                        false
                    }
                }
            }
        }
        // checkPermissionsAndNavigate reads this flag to choose between the blocking update dialog
        // and a toast.
        preferenceUtil.editor.putBoolean("is_force_update", forceUpdate).apply()

        // --- FCM Topics & App Settings ---

        preferenceUtil.putString(
            "fcm_topics", remoteConfig.getString("fcm_topics")
        )

        // app_settings is stored exactly as getString returns it, with no parsing here. fcm_topics
        // above is the string that initRemoteConfig parses as a topic list.
        preferenceUtil.putString(
            "app_settings", remoteConfig.getString("app_settings")
        )

    }

    /**
     * Checks run in order: notifications (API 33+), storage, then audio. Each call requests only
     * the first missing one, and granted permission results re-enter here. Navigation happens only
     * once all of them are granted.
     */
    fun checkPermissionsAndNavigate() {
        // Requesting a permission ends this pass, and nothing more runs until the result callback
        // sees a grant and calls back in. Below API 33 (TIRAMISU) this step is skipped, since the
        // permission does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request the permission for Android 13 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1234
                )
            }
        } else if (!hasStoragePermission()) {

            // Storage permissions are required
            this.requestStoragePermission()
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED
            ) {

                // Written by applyRemoteConfig. Before any config has been applied these read 0,
                // false and empty, and with 0 the flow goes straight to MainActivity.
                val oldVersion = preferenceUtil.sharedPreferences.getLong("latest_version", 0L)


                val forceUpdate = preferenceUtil.sharedPreferences.getBoolean("is_force_update", false)
                val downloadUrl = preferenceUtil.sharedPreferences.getString("download_url", "") ?: ""


                // Any stored latest_version above 1 means an update. With force_update set it
                // shows a non-cancelable dialog and blocks navigation, otherwise a toast tells of
                // it and MainActivity opens. For example, a stored 0 or 1 opens MainActivity.
                if (oldVersion > 1L) {

                    if (forceUpdate) {
                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(false)
                        if (dialog.window != null) {
                            dialog.window!!
                                .setBackgroundDrawableResource(android.R.color.transparent)
                        }
                        val bindingDialog = DataBindingUtil.inflate<UpdateLayoutBinding>(
                            LayoutInflater.from(this), R.layout.update_layout
                        )
                        if (dialog.window != null) {
                            dialog.window!!.setContentView(bindingDialog.root)
                        }
                        if (dialog.window != null) {
                            dialog.window!!.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }


                        // Inside this branch forceUpdate is true, so Later is always hidden and only
                        // Update's listener remains.
                        if (forceUpdate) {
                            bindingDialog.later.visibility = View.GONE
                        }
                        bindingDialog.later.setOnClickListener(
                            DismissClickListener(
                                dialog
                            )
                        )
                        // downloadUrl may be empty when no download_url has been stored.
                        // UpdateClickListener receives it unchanged, together with the binding,
                        // this activity and the dialog.
                        bindingDialog.update.setOnClickListener(
                            UpdateClickListener(
                                bindingDialog, this, dialog, downloadUrl
                            )
                        )
                        dialog.show()

                    } else {
                        Toast.makeText(this, "App update is required...", Toast.LENGTH_SHORT)
                            .show()
                        val next = Intent(this, MainActivity::class.java)
                        // routeTo from the launch intent, such as the one that showNotification in
                        // MyFirebaseMessagingService adds, is passed on to MainActivity here, as
                        // in the branch below.
                        if (intent != null && intent.hasExtra("routeTo")) next.putExtra("routeTo", intent.getStringExtra("routeTo"))
                        startActivity(next)
                        // finish takes the launch screen off the back stack, so pressing back in
                        // MainActivity does not return here.
                        finish()
                    }
                } else {
                    val intent = Intent(this@StartUpActivity, MainActivity::class.java)
                    // The local intent shadows Activity.intent, so the launch intent is reached
                    // through this@StartUpActivity.
                    if (this@StartUpActivity.intent != null && this@StartUpActivity.intent.hasExtra("routeTo")) {
                        intent.putExtra(
                            "routeTo", this@StartUpActivity.intent.getStringExtra("routeTo")
                        )
                    }
                    this@StartUpActivity.startActivity(intent)
                    finish()
                }


            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Reached only when audio is not granted. A grant for code 101 comes back through
                // onRequestPermissionsResult and re-runs this check, which then navigates.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 101)
            }

        }
    }

    /**
     * From Android 11 (R) an explanation dialog comes first, with StorageDialogListener built with 0 and 1 for
     * its buttons. Below R, if shouldShowRequestPermissionRationale returns true for either permission, the app settings screen
     * opens. Otherwise both permissions are requested with code 1234.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11+ explain the need in a dialog first
            val builder = MaterialAlertDialogBuilder(this)
            val params = builder.params
            params.title = "Need Storage Permission"
            params.message = "This app needs storage permission for give app update in future."
            params.positiveButtonText = "Allow"
            params.positiveButtonListener = StorageDialogListener(this, 0)
            params.negativeButtonText = "Cancel"
            params.negativeButtonListener = StorageDialogListener(this, 1)
            // Nothing more happens in this call. What follows depends on the button pressed and
            // its StorageDialogListener.
            builder.create().show()

        } else {
            // Below Android 11
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", getPackageName(), null)
                intent.setData(uri)
                // Code 1234 brings the return from settings back through onActivityResult.
                startActivityForResult(intent, 1234)
            } else {
                // Both results come back to onRequestPermissionsResult with 1234, and the chain
                // continues only if both were granted.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 1234
                )
            }
        }
    }
}
