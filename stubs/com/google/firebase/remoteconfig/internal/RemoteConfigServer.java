// Stand-in for the Remote Config server: holds the template the project owner published, serves it
// to fetches, and pushes each new publication to the real-time handlers of the running app.
package com.google.firebase.remoteconfig.internal;

import android.app.ActivityThread;

import java.util.Map;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class RemoteConfigServer {
    private static JSONObject template;
    private static final Map<ConfigRealtimeHandler, Object> listening = new LinkedHashMap<>();

    /** The owner's side: publishes a template of string values; null withdraws it. */
    public static void publish(Map<String, String> values) {
        ConfigRealtimeHandler[] handlers;
        synchronized (RemoteConfigServer.class) {
            template = values == null ? null : new JSONObject(values);
            listening.values().removeIf(app -> app != ActivityThread.currentApplication());
            handlers = listening.keySet().toArray(new ConfigRealtimeHandler[0]);
        }
        if (template != null) for (ConfigRealtimeHandler handler : handlers) handler.onPublished();
    }

    public static synchronized JSONObject fetch() {
        if (template == null) throw new IllegalStateException("No Remote Config template is published");
        return template;
    }

    static synchronized void listen(ConfigRealtimeHandler handler) {
        listening.put(handler, ActivityThread.currentApplication());
    }
}
