/*
 * Receives calls from page JavaScript through a method exposed to the WebView and reports the
 * outcome in a black Snackbar with white text on the activity's root view. A payload, when
 * present, is parsed as a UtilityEvent with Gson. If parsing succeeds, the user sees "Event not
 * found". Any exception, including a JSON parse failure or a null parse result, is queued to
 * Crashlytics, printed, and shown as a generic error Snackbar.
 */
package app.web;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.databinding.ViewDataBinding;

import com.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.BackgroundJob;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.CrashlyticsCore;

import kotlin.jvm.internal.Intrinsics;

import models.UtilityEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class JsBridge
{
    public final MainActivity activity;
    
    public JsBridge(final MainActivity activity) {
        this.activity = activity;
    }
    
    /**
     * The annotation lets the WebView call this method from JavaScript; Android invokes such
     * methods on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public final void triggerAndroidUtility(final String payload) {
        final MainActivity activity = this.activity;
        try {
            if (payload != null) {
                // UtilityEvent names no utility, so a parsed payload is shown as not found below
                if (new Gson().fromJson(payload, TypeToken.get(UtilityEvent.class)) == null) {
                    throw null;
                }
            }
            // A binding that is not set yet throws here, and the catch below turns that into the
            // error Snackbar; the same check inside the catch throws out of the method.
            final ViewDataBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final Snackbar snackbar = Snackbar.make(binding.root, "Event not found");
            final Snackbar.SnackbarLayout layout = snackbar.view;
            layout.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
            // The first child of the Snackbar layout is cast to its content layout to reach the
            // message text view.
            final View child = layout.getChildAt(0);
            ((SnackbarContentLayout)child).getMessageView().setTextColor(Color.WHITE);
            snackbar.show();
        }
        catch (Exception ex) {
            // The exception is recorded by queuing a background job on the Crashlytics worker of
            // the default FirebaseApp; a missing component raises its own exception instead.
            final FirebaseCrashlytics crashlyticsComponent = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (crashlyticsComponent == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            final CrashlyticsCore core = crashlyticsComponent.core;
            core.worker.queue.submit(new BackgroundJob(core, ex));
            ex.printStackTrace();
            final ViewDataBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final Snackbar snackbar2 = Snackbar.make(binding2.root, "Something went wrong.");
            final Snackbar.SnackbarLayout layout2 = snackbar2.view;
            layout2.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
            final View child2 = layout2.getChildAt(0);
            ((SnackbarContentLayout)child2).getMessageView().setTextColor(Color.WHITE);
            snackbar2.show();
        }
    }
}
