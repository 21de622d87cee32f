// Stand-in for AndroidX activity's ActivityResult: `o` the result code, `p` the data.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int o;
    public final Intent p;

    public ActivityResult(int resultCode, Intent data) {
        o = resultCode;
        p = data;
    }
}
