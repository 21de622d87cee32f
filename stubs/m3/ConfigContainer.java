// Stand-in for Firebase Remote Config's ConfigContainer: `b` the values, and when they were fetched.
package m3;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject b;
    public final long fetchTime;

    ConfigContainer(JSONObject values, long fetchTime) {
        b = values;
        this.fetchTime = fetchTime;
    }

    public static Builder c() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject a = new JSONObject();

        public ConfigContainer a() throws JSONException {
            return new ConfigContainer(new JSONObject(a.toString()), System.currentTimeMillis());
        }
    }
}
