/*
 * Drives the activity's main WebView. It keeps an auth token in step between the activity's auth
 * source, shared preferences and the page, and seeds the page's localStorage with app state at
 * each page start. It swaps the loading view for the content once a page finishes, and hands
 * non-http links to other apps. Notification details saved under notify_details are consumed once,
 * so a later page start falls back to an empty NotifyDetails.
 */
package app.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.MainActivity;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

import models.NotifyDetails;

import org.json.JSONObject;

import prefs.PreferenceUtil;

import com.google.gson.Gson;

public final class MainWebViewClient extends WebViewClient
{
    public final MainActivity activity;
    
    public MainWebViewClient(final MainActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Runs for every resource the page loads, so this token check repeats many times per page. A
     * fresh source token is stored and applied only while no token is saved yet. When a token is
     * saved and the source yields none, the saved token is applied again.
     */
    @Override
    public final void onLoadResource(final WebView webView, final String url) {
        final MainActivity activity = this.activity;
        final String token = MainActivity.readAuthToken(activity.authSource);
        if (token != null && token.length() != 0) {
            final PreferenceUtil preferenceUtil = activity.preferenceUtil;
            if (preferenceUtil == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                throw null;
            }
            String storedToken;
            if ((storedToken = preferenceUtil.sharedPreferences.getString("auth_token", "")) == null) {
                storedToken = "";
            }
            if (storedToken.length() == 0) {
                final PreferenceUtil preferenceUtil2 = activity.preferenceUtil;
                if (preferenceUtil2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                    throw null;
                }
                preferenceUtil2.putString("auth_token", token);
                activity.applyAuthToken(webView);
            }
        }
        final PreferenceUtil preferenceUtil3 = activity.preferenceUtil;
        if (preferenceUtil3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        String savedToken;
        if ((savedToken = preferenceUtil3.sharedPreferences.getString("auth_token", "")) == null) {
            savedToken = "";
        }
        // Example: a saved token with readAuthToken returning null or empty leads to
        // applyAuthToken; a non-empty source token together with a saved one triggers neither
        // branch.
        if (savedToken.length() > 0) {
            if (token == null || token.length() == 0) {
                activity.applyAuthToken(webView);
            }
        }
        super.onLoadResource(webView, url);
    }
    
    /**
     * Hides the loading view and shows the content once the page has loaded; the activity's
     * binding must be set by then, or the call throws.
     */
    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        final MainActivity activity = this.activity;
        final ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.loadingView.setVisibility(View.GONE);
        final ActivityMainBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.contentView.setVisibility(View.VISIBLE);
        super.onPageFinished(webView, url);
    }
    
    /**
     * Seeds localStorage in a fixed order. The notify value is read and removed from preferences
     * before it is written, so it reaches only one page start. mobileImageUpload is removed first,
     * so an old value does not survive when the activity's value is empty.
     */
    @Override
    public final void onPageStarted(final WebView webView, final String url, final Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        final MainActivity activity = this.activity;
        activity.applyAuthToken(webView);
        // MpinDialogState has no fields, so the shared Gson turns it into an empty JSON object.
        final String stateJson = ((Gson)activity.gson.getValue()).toJson(new MpinDialogState());
        final String stateScript = "window.localStorage.setItem('mpinDialogState', '" + stateJson + "');";
        if (webView != null) {
            webView.evaluateJavascript(stateScript, null);
        }
        final PreferenceUtil preferenceUtil = activity.preferenceUtil;
        if (preferenceUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        final PreferenceUtil preferenceUtil2 = activity.preferenceUtil;
        if (preferenceUtil2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        String storedDetails;
        if ((storedDetails = preferenceUtil2.sharedPreferences.getString("notify_details", "")) == null) {
            storedDetails = "";
        }
        preferenceUtil.remove("notify_details");
        String notifyJson;
        if (storedDetails.length() == 0) {
            notifyJson = new Gson().toJson(new NotifyDetails());
        }
        else {
            notifyJson = storedDetails;
        }
        // JSONObject.quote escapes the stored JSON into a JavaScript string literal, so quotes
        // inside it cannot end the script early.
        final String notifyScript = "window.localStorage.setItem('notify'," + JSONObject.quote(notifyJson) + ");";
        if (webView != null) {
            webView.evaluateJavascript(notifyScript, null);
        }
        if (webView != null) {
            webView.evaluateJavascript("window.localStorage.setItem('source','Android');", null);
        }
        if (webView != null) {
            webView.evaluateJavascript("window.localStorage.setItem('appVersion',1);", null);
        }
        if (webView != null) {
            webView.evaluateJavascript("window.localStorage.removeItem('mobileImageUpload');", null);
        }
        if (activity.mobileImageUpload.length() > 0) {
            final String imageUploadScript = "window.localStorage.setItem('mobileImageUpload'," + JSONObject.quote(activity.mobileImageUpload) + ");";
            if (webView != null) {
                webView.evaluateJavascript(imageUploadScript, null);
            }
        }
        // Unlike onLoadResource, a non-empty source token here always overwrites the saved token
        // and is applied again.
        final String token = MainActivity.readAuthToken(activity.authSource);
        if (token != null && token.length() != 0) {
            final PreferenceUtil preferenceUtil3 = activity.preferenceUtil;
            if (preferenceUtil3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                throw null;
            }
            preferenceUtil3.putString("auth_token", token);
            activity.applyAuthToken(webView);
        }
        if (webView != null) {
            webView.evaluateJavascript("window.localStorage.getItem('notify');", new JsResultCallback(1));
        }
    }
    
    @Override
    public final void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
        final StringBuilder sb = new StringBuilder("onReceivedError: ");
        sb.append(webResourceError != null ? webResourceError.getDescription() : null);
        Log.e("WebViewError", sb.toString());
    }
    
    @Override
    public final void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
        Log.e("SSL", "SSL Error: " + sslError);
    }
    
    /**
     * Any non-null URL that does not start with "http" (so both http and https stay in the
     * WebView) is handed to another app through an ACTION_VIEW intent. Returning true stops the
     * WebView from loading it. If no app can handle it, a long toast is shown. Null and http URLs
     * fall through to the default handling.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        if (url != null && !url.startsWith("http")) {
            final Context context = this.activity;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent = intent.setData(Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
            catch (Exception ex) {
                Toast.makeText(context, "No apps found for UPI", Toast.LENGTH_LONG).show();
            }
            // True is returned even after a failure, so the WebView still does not try to load the
            // link itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
