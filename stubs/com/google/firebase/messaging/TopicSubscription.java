// Stand-in for Firebase Cloud Messaging's topic calls: mode 0 subscribes, mode 4 logs the outcome.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class TopicSubscription implements SuccessContinuation, OnCompleteListener {
    private final int mode;
    private final String topic;

    public TopicSubscription(int mode, String topic) {
        this.mode = mode;
        this.topic = topic;
    }

    @Override
    public Task then(Object subscriber) {
        // The stub records the topic locally and completes at once; FCM instead subscribes through
        // its server.
        return ((TopicsSubscriber) subscriber).subscribeToTopic(topic);
    }

    @Override
    public void onComplete(Task task) {
        Log.d("FCM", (task.error == null ? "Subscribed to " : "Failed to subscribe to ") + topic);
    }
}
