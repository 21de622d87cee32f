// Stand-in for Firebase Cloud Messaging's topic calls: mode 0 subscribes, mode 4 logs the outcome.
package i3;

import android.util.Log;

import C1.OnCompleteListener;
import C1.SuccessContinuation;
import C1.r_2;

import com.google.firebase.messaging.TopicsSubscriber;

public final class n_2 implements SuccessContinuation, OnCompleteListener {
    private final int mode;
    private final String topic;

    public n_2(int mode, String topic) {
        this.mode = mode;
        this.topic = topic;
    }

    @Override
    public r_2 a(Object subscriber) {
        return ((TopicsSubscriber) subscriber).subscribeToTopic(topic);
    }

    @Override
    public void a(r_2 task) {
        Log.d("FCM", (task.error == null ? "Subscribed to " : "Failed to subscribe to ") + topic);
    }
}
