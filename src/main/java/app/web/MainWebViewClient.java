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
    
    @Override
    public final void onLoadResource(final WebView webView, final String s) {
        final MainActivity activity = this.activity;
        final String token = MainActivity.readAuthToken(activity.authSource);
        if (token != null && token.length() != 0) {
            final PreferenceUtil preferenceUtil = activity.preferenceUtil;
            if (preferenceUtil == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                throw null;
            }
            String s2;
            if ((s2 = preferenceUtil.sharedPreferences.getString("auth_token", "")) == null) {
                s2 = "";
            }
            if (s2.length() == 0) {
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
        String s3;
        if ((s3 = preferenceUtil3.sharedPreferences.getString("auth_token", "")) == null) {
            s3 = "";
        }
        if (s3.length() > 0) {
            if (token == null || token.length() == 0) {
                activity.applyAuthToken(webView);
            }
        }
        super.onLoadResource(webView, s);
    }
    
    @Override
    public final void onPageFinished(final WebView webView, final String s) {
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
        super.onPageFinished(webView, s);
    }
    
    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        final MainActivity activity = this.activity;
        activity.applyAuthToken(webView);
        final String stateJson = ((Gson)activity.gson.getValue()).toJson(new MpinDialogState());
        final String string = "window.localStorage.setItem('mpinDialogState', '" + stateJson + "');";
        if (webView != null) {
            webView.evaluateJavascript(string, null);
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
        String s2;
        if ((s2 = preferenceUtil2.sharedPreferences.getString("notify_details", "")) == null) {
            s2 = "";
        }
        preferenceUtil.remove("notify_details");
        String s3;
        if (s2.length() == 0) {
            s3 = new Gson().toJson(new NotifyDetails());
        }
        else {
            s3 = s2;
        }
        final String string2 = "window.localStorage.setItem('notify'," + JSONObject.quote(s3) + ");";
        if (webView != null) {
            webView.evaluateJavascript(string2, null);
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
            final String string3 = "window.localStorage.setItem('mobileImageUpload'," + JSONObject.quote(activity.mobileImageUpload) + ");";
            if (webView != null) {
                webView.evaluateJavascript(string3, null);
            }
        }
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
    
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        if (s != null && !s.startsWith("http")) {
            final Context context = this.activity;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent = intent.setData(Uri.parse(s));
                context.startActivity(intent);
                return true;
            }
            catch (Exception ex) {
                Toast.makeText(context, "No apps found for UPI", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, s);
    }
}
