/*
 * Lets other objects follow this activity's create, start, stop and destroy callbacks. Each
 * override calls super first, then notifies the registered listeners in the order they were added.
 * LifecycleAdapter provides empty methods, so a listener overrides only the events it needs.
 */
package com.MIRIVO.sph.ui;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class ListenerActivity extends BaseActivity {
    private final ArrayList<LifecycleListener> lifecycleListeners = new ArrayList<>();

    public void addLifecycleListener(LifecycleListener listener) {
        // A listener that is already present (compared by equals) is not added again, so it is
        // notified once per event.
        if (lifecycleListeners.contains(listener)) {
            return;
        }

        lifecycleListeners.add(listener);
    }

    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only listeners registered before this loop receive onCreate2. One added later in a
        // subclass's onCreate first hears onStart2.
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onCreate2(this);
        }
    }

    @Override
    protected void onDestroy() {
        // super runs first, so BaseActivity's cleanup (cancelling requests, leaving the
        // ExitAppUtils list) is finished before listeners get onDestroy2.
        super.onDestroy();
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onDestroy2(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onStart2(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onStop2(this);
        }
    }

    public static class LifecycleAdapter implements LifecycleListener {
        @Override
        public void onCreate2(ListenerActivity activity) {

        }

        @Override
        public void onStart2(ListenerActivity activity) {

        }

        @Override
        public void onStop2(ListenerActivity activity) {

        }

        @Override
        public void onDestroy2(ListenerActivity activity) {

        }
    }

    public interface LifecycleListener {
        void onCreate2(ListenerActivity activity);

        void onStart2(ListenerActivity activity);

        void onStop2(ListenerActivity activity);

        void onDestroy2(ListenerActivity activity);
    }
}
