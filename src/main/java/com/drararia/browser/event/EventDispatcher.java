/*
 * A process-wide singleton maps each registered object to its @EventHandler methods, which are
 * found by reflection once, at register time. post checks every registered method against the
 * event name and schedules each match on the main looper or on a new thread. Handler failures are
 * only logged.
 */
package com.drararia.browser.event;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls the @EventHandler methods of registered objects for each posted event, on the main thread
 * or on a background thread.
 */
public class EventDispatcher {
    private static final EventDispatcher instance = new EventDispatcher();
    /**
     * Keyed by the target's equals and hashCode, so registering the same object again replaces its
     * list. ConcurrentHashMap lets post iterate while other threads register or unregister.
     */
    private final Map<Object, List<Method>> handlers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void register(Object target) {
        List<Method> methods = new ArrayList<>();
        // getDeclaredMethods covers only the object's own class, not inherited methods.
        // setAccessible lets private handlers be called.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.setAccessible(true);
                methods.add(method);
            }
        }
        handlers.put(target, methods);
    }

    public void unregister(Object target) {
        // Calls that post has already queued still run after this, because each Runnable holds its
        // target.
        handlers.remove(target);
    }

    public void post(String event, boolean onMainThread, Object... args) {
        for (Map.Entry<Object, List<Method>> entry : handlers.entrySet()) {
            for (Method method : entry.getValue()) {
                if (method.getAnnotation(EventHandler.class).event().equals(event)) {
                    Runnable call = () -> invoke(entry.getKey(), method, args);
                    if (onMainThread) {
                        mainHandler.post(call);
                    } else {
                        // One new thread per matching method per post.
                        new Thread(call).start();
                    }
                }
            }
        }
    }

    private void invoke(Object target, Method method, Object[] args) {
        try {
            // Wrapping args in a new Object[] passes them as the single varargs parameter. A
            // handler with any other signature fails here, and that failure is only logged.
            method.invoke(target, new Object[]{args});
        } catch (Exception e) {
            Log.e("EventDispatcher", method.getName(), e);
        }
    }
}
