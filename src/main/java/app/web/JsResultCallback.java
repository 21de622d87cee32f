package app.web;

import android.webkit.ValueCallback;

import com.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class JsResultCallback implements ValueCallback
{
    public final int type;
    
    public JsResultCallback(final int type) {
        this.type = type;
    }
    
    @Override
    public final void onReceiveValue(final Object value) {
        final String s = (String)value;
        switch (this.type) {
            default: {
                final ArrayList items = MainActivity.items;
                Intrinsics.checkNotNull(s);
                break;
            }
            case 0: {
                final ArrayList items = MainActivity.items;
                break;
            }
        }
    }
}
