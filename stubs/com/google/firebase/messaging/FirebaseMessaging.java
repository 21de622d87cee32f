// Stand-in for Firebase Cloud Messaging's client: one token per app, and a task of its topics subscriber.
package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;

import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
    public final Executor executor = com.google.android.gms.tasks.DirectExecutor.INSTANCE;
    public final com.google.android.gms.tasks.Task topicsSubscriberTask = com.google.android.gms.tasks.Tasks.forResult(new TopicsSubscriber());
    public final String token = UUID.randomUUID().toString();

    public FirebaseMessaging(FirebaseApp app) {
    }

    public static FirebaseMessaging getInstance() {
        return FirebaseApp.getInstance().get(FirebaseMessaging.class);
    }
}
