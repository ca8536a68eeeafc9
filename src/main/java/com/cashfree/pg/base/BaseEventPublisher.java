/*
 * Delivers events to subscribers away from the caller's thread: publishEvent queues work on the
 * executor, which converts the input with transformResponse and passes the result to each
 * subscriber. The subscriber set is guarded by locking on the set itself.
 */
package com.cashfree.pg.base;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;

public abstract class BaseEventPublisher<I, O> {

    /**
     * LinkedHashSet keeps subscription order and ignores a callback that is added twice; every
     * access locks on the set.
     */
    protected final LinkedHashSet<EventCallback<O>> cfEventCallbacks;
    protected final ExecutorService executorService;

    public BaseEventPublisher(ExecutorService executorService) {
        this.executorService = executorService;
        this.cfEventCallbacks = new LinkedHashSet<>();
    }

    private void notifySubscribers(Object event) {
        // transformResponse runs once per event, and every subscriber receives the same output
        // object.
        O outputEvent = transformResponse((I) event);
        LinkedHashSet<EventCallback<O>> callbacks;
        synchronized (cfEventCallbacks) {
            // Copying under the lock and iterating outside it lets callbacks subscribe or
            // unsubscribe during delivery without a ConcurrentModificationException; such changes
            // apply from the next event.
            callbacks = new LinkedHashSet<>(cfEventCallbacks);
        }
        for (EventCallback<O> callback : callbacks) {
            callback.onEvent(outputEvent);
        }
    }

    public synchronized void publishEvent(I event) {
        executorService.execute(() -> notifySubscribers(event));
    }

    public abstract O transformResponse(I event);

    public void removeAllSubscribers() {
        synchronized (cfEventCallbacks) {
            cfEventCallbacks.clear();
        }
    }

    public void subscribe(EventCallback<O> callback) {
        synchronized (cfEventCallbacks) {
            cfEventCallbacks.add(callback);
        }
    }

    public void unSubscribe(EventCallback<O> callback) {
        synchronized (cfEventCallbacks) {
            cfEventCallbacks.remove(callback);
        }
    }

    public interface EventCallback<T> {

        void onEvent(T t);

    }

}
