// Stand-in for Firebase's FirebaseApp: one per running application, holding its components.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp instance;
    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) instance = new FirebaseApp(application);
        return instance;
    }

    /** The component of that class, made on first use from a constructor taking the app. */
    public synchronized <T> T get(Class<T> cls) {
        Object component = components.get(cls);
        if (component == null) {
            try {
                component = cls.getConstructor(FirebaseApp.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No Firebase component " + cls.getName(), e);
            }
            components.put(cls, component);
        }
        return cls.cast(component);
    }
}
