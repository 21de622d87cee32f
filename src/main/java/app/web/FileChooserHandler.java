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
    public void onActivityResult(final Object o) {
        final ActivityResult result = (ActivityResult)o;
        final MainActivity activity = this.activity;
        if (activity.filePathCallback == null) {
            return;
        }
        Uri[] array2;
        if (result.resultCode == Activity.RESULT_OK) {
            final Intent data = result.data;
            Uri[] array;
            if (data == null) {
                final String photoPath = activity.cameraPhotoPath;
                if (photoPath != null) {
                    array = new Uri[] { Uri.parse(photoPath) };
                }
                else {
                    array = null;
                }
            }
            else {
                final String dataString = data.getDataString();
                if (dataString != null) {
                    array = new Uri[] { Uri.parse(dataString) };
                }
                else {
                    array = null;
                }
            }
            array2 = array;
        }
        else {
            array2 = null;
        }
        final ValueCallback callback = activity.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(array2);
        }
        activity.filePathCallback = null;
    }
}
