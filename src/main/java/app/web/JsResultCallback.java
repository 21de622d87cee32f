/*
 * Receives the string result of a JavaScript evaluation. Type 0 ignores the result; any other type
 * only asserts that the result is non-null and then drops it.
 */
package app.web;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

public final class JsResultCallback implements ValueCallback
{
    public final int type;
    
    public JsResultCallback(final int type) {
        this.type = type;
    }
    
    @Override
    public final void onReceiveValue(final Object value) {
        final String result = (String)value;
        switch (this.type) {
            default: {
                Intrinsics.checkNotNull(result);
                break;
            }
            case 0: {
                break;
            }
        }
    }
}
