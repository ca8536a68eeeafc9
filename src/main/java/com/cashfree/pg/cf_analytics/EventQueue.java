/*
 * Buffers named events with their parameters until a listener is present, and keeps at most the 25
 * newest.
 */
package com.cashfree.pg.cf_analytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class EventQueue {

    /**
     * Held weakly so the queue does not keep the listener alive; it starts empty, so events build
     * up until one is set.
     */
    private WeakReference<Flushable> listener = new WeakReference<>(null);
    private final ArrayList<QueuedEvent> events = new ArrayList<>();

    public final void addEvent(String name, Map<String, String> params) {
        // Once 25 events are stored, the oldest is dropped before the new one is added: 25 becomes
        // 24, then 25 again.
        if (events.size() > 24) {
            events.remove(0);
        }
        events.add(new QueuedEvent(name, params));

        if (listener.get() != null) {
            if (events.size() <= 0) {
                return;
            }

            ArrayList<QueuedEvent> arrayList = events;
            // With a listener present, onComplete is called once for each queued event, so three
            // buffered events give three calls, and then the buffer is emptied.
            for (final QueuedEvent queuedEvent : arrayList) {
                if (listener.get() != null) {
                    listener.get().onComplete();
                }
            }
            events.clear();
        }
    }

    public static final class QueuedEvent {

        String name;
        Map<String, String> params;

        public QueuedEvent(final String name, final Map<String, String> params) {
            this.name = name;
            // A null map becomes an empty map, so params is never null.
            if (params != null) {
                this.params = params;
            } else {
                this.params = Collections.emptyMap();
            }
        }

    }

}
