// Stand-in for Firebase Cloud Messaging's topic calls: mode 0 subscribes, mode 4 logs the outcome.
package i3;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import com.google.firebase.messaging.TopicsSubscriber;

public final class n_2 implements SuccessContinuation, OnCompleteListener {
    private final int mode;
    private final String topic;

    public n_2(int mode, String topic) {
        this.mode = mode;
        this.topic = topic;
    }

    @Override
    public Task then(Object subscriber) {
        return ((TopicsSubscriber) subscriber).subscribeToTopic(topic);
    }

    @Override
    public void onComplete(Task task) {
        Log.d("FCM", (task.error == null ? "Subscribed to " : "Failed to subscribe to ") + topic);
    }
}
