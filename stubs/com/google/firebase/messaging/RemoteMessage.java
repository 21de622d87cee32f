// Stand-in for Firebase Cloud Messaging's RemoteMessage: a data map and an optional notification block.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The notification block. */
    public static final class Notification {
        public final String title, body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
