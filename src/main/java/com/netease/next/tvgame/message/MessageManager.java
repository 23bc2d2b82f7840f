/*
 * Wraps one process-wide EventBus behind register, unregister and post, so all parts of the app
 * post to and hear from the same bus.
 */
package com.netease.next.tvgame.message;

import de.greenrobot.event.EventBus;

/**
 * The app's message bus: a registered object's onEventMainThread(T) methods receive each posted
 * T on the main thread.
 */
public class MessageManager {
    private static final MessageManager instance = new MessageManager();
    /**
     * A private bus rather than the library default, so only subscribers registered here receive
     * these posts.
     */
    private final EventBus bus = new EventBus();

    public static MessageManager getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object message) {
        bus.post(message);
    }
}
