/*
 * Takes the result of a file-picking activity and hands the chosen file back to the web page
 * through the activity's pending filePathCallback. On success it prefers the data string of the
 * returned intent. When no intent came back, it falls back to the activity's camera photo path.
 * Any other outcome delivers null. The callback is cleared afterwards, so each request is answered
 * at most once.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.MainActivity;

public final class FileChooserHandler implements ActivityResultCallback, t0.j_2
{
    public final MainActivity activity;
    
    public FileChooserHandler(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onActivityResult(final Object object) {
        final ActivityResult result = (ActivityResult)object;
        final MainActivity activity = this.activity;
        // Without a pending callback no page is waiting for a file, so the result is dropped and
        // the camera path is left untouched.
        if (activity.filePathCallback == null) {
            return;
        }
        Uri[] results;
        if (result.resultCode == Activity.RESULT_OK) {
            final Intent data = result.data;
            Uri[] uris;
            if (data == null) {
                final String photoPath = activity.cameraPhotoPath;
                if (photoPath != null) {
                    uris = new Uri[] { Uri.parse(photoPath) };
                }
                else {
                    uris = null;
                }
            }
            else {
                final String dataString = data.getDataString();
                if (dataString != null) {
                    uris = new Uri[] { Uri.parse(dataString) };
                }
                else {
                    uris = null;
                }
            }
            results = uris;
        }
        else {
            results = null;
        }
        final ValueCallback callback = activity.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(results);
        }
        activity.filePathCallback = null;
    }
}
