/*
 * Gives Gson a new empty ArrayDeque each time it needs a queue; owner is stored but construct
 * never reads it.
 */
package queue;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;

/**
 * Constructs the queues that Gson fills.
 */
public final class QueueFactory implements ObjectConstructor {
    public final Object owner;

    public QueueFactory(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ArrayDeque();
    }
}
