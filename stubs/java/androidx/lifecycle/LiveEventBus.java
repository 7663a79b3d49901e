// Stand-in for the LiveEventBus library (JeremyLiao's LiveEventBus 1.x API, which the code imports
// from androidx.lifecycle; no registry serves it under that package): named in-process event
// channels. An observer gets only the events posted after it subscribed (no replay of the last one).
package androidx.lifecycle;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, Observable<Object>> channels = new HashMap<>();

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Observable<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Observable<>();
            channels.put(key, channel);
        }
        return (Observable<T>) channel;
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    public static class Observable<T> extends MutableLiveData<T> {

        private int posts;

        /** Delivers on the main thread, from any thread. */
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }

        @Override
        public void setValue(T value) {
            posts++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            final int subscribedAt = posts;
            super.observe(owner, new Observer<T>() {
                private int seen = subscribedAt;

                @Override
                public void onChanged(T value) {
                    if (posts > seen) {
                        seen = posts;
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
