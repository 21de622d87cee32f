// Stand-in for Firebase Cloud Messaging's topics subscriber: records the topics subscribed to.
package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

public final class TopicsSubscriber {
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public C1.r_2 subscribeToTopic(String topic) {
        C1.r_2 task = new C1.r_2();
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            task.c(null, new IllegalArgumentException("Invalid topic name: " + topic));
        } else {
            topics.add(topic);
            task.c(null, null);
        }
        return task;
    }
}
