// Stand-in for Firebase Remote Config's ConfigContainer: its values, and when they were fetched.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only values and fetch time; Remote Config's also holds template metadata.
 */
public final class ConfigContainer {
    public final JSONObject configs;
    public final long fetchTime;

    ConfigContainer(JSONObject values, long fetchTime) {
        configs = values;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject configs = new JSONObject();

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(configs.toString()), System.currentTimeMillis());
        }
    }
}
