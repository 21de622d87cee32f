// Stand-in for Firebase Cloud Messaging's topics subscriber: records the topics subscribed to.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

/**
 * Records valid topics locally, completing at once without any server call.
 */
public final class TopicsSubscriber {
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public Task subscribeToTopic(String topic) {
        Task task = new Task();
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            task.setResult(null, new IllegalArgumentException("Invalid topic name: " + topic));
        } else {
            topics.add(topic);
            task.setResult(null, null);
        }
        return task;
    }
}
