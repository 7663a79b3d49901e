/*
 * Posts each value as a fresh Event. On the main thread it is set at once; elsewhere it goes
 * through postValue, where LiveData keeps only the last of the posts made before delivery.
 */
package app.event

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData of one-shot events, observed with EventObserver.
 */
open class LiveEvent<T> : MutableLiveData<Event<T>>() {

    fun post(content: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            value = Event(content)
        } else {
            postValue(Event(content))
        }
    }

    /** The last content, handled or not. */
    fun get(): T? = value?.peekContent()
}
