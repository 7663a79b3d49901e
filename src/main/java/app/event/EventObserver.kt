/*
 * Passes an event's content to the callback only when the event and its getContent result are both
 * non-null.
 */
package app.event

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {

    override fun onChanged(event: Event<out T>?) {
        event?.getContent()?.let(onEventUnhandledContent)
    }
}
