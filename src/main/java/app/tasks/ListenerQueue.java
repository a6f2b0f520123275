/*
 * Serves one of two roles, chosen by the constructor. Built with no arguments, it is a task's
 * listener queue: enqueue adds listeners in FIFO order under the lock, and drain runs them one by
 * one for a completed task. Built with two types and a flag, it is a matcher: its fields hold
 * those values, and matches compares two type nodes.
 */
package app.tasks;

import descriptors.ClassDescriptor;
import descriptors.Descriptor;
import descriptors.Type;

import equivalence.TypeChecker;
import equivalence.TypeSubstitutor;

import java.util.ArrayDeque;
import java.util.Queue;

import runtime.Intrinsics;

import types.TypeNode;

import typechecker.ContentComparator;

public final class ListenerQueue implements ContentComparator.Matcher {

    // When used as a matcher, lock and queue hold the two compared types.
    public final Object lock;
    public Object queue;
    /**
     * In queue form this is true while a drain loop runs; in matcher form it holds the flag passed
     * to the equivalence check.
     */
    public boolean running;

    public ListenerQueue() {
        this.lock = new Object();
    }

    public ListenerQueue(Type type, Type type2, boolean flag) {
        this.running = flag;
        this.lock = type;
        this.queue = type2;
    }

    @Override
    public final boolean matches(TypeNode first, TypeNode second) {
        boolean flag = this.running;
        Type type = (Type) this.lock;
        Type typeT = (Type) this.queue;
        Intrinsics.checkNotNullParameter(type, "$a");
        Intrinsics.checkNotNullParameter(typeT, "$b");
        Intrinsics.checkNotNullParameter(first, "c1");
        Intrinsics.checkNotNullParameter(second, "c2");
        boolean matched;
        // Equal nodes match at once. Otherwise both nodes must have class descriptors, and any
        // other pair yields false.
        if (Intrinsics.areEqual(first, second)) {
            matched = true;
        } else {
            Descriptor descriptor1 = first.getDescriptor();
            Descriptor descriptor2 = second.getDescriptor();
            matched = descriptor1 instanceof ClassDescriptor && descriptor2 instanceof ClassDescriptor
                    ? TypeChecker.INSTANCE.areEquivalent((ClassDescriptor) descriptor1, (ClassDescriptor) descriptor2,
                            flag, new TypeSubstitutor(type, typeT))
                    : false;
        }
        return matched;
    }

    public final void enqueue(TaskListener listener) {
        synchronized (lock) {
            // The deque is created lazily, so a queue that never received a listener stays null
            // and drain returns at once.
            if (queue == null) {
                queue = new ArrayDeque();
            }
            ((Queue) queue).add(listener);
        }
    }

    public final void drain(Task task) {
        synchronized (lock) {
            // The running flag lets only one caller drain at a time. A second call during a drain
            // returns, and the first loop picks up its listeners.
            if (queue == null || running) {
                return;
            }
            running = true;
        }
        while (true) {
            TaskListener listener;
            synchronized (lock) {
                listener = (TaskListener) ((Queue) queue).poll();
                if (listener == null) {
                    // The flag is cleared under the same lock as the poll, so a listener enqueued
                    // after this point runs only on a later drain.
                    running = false;
                    return;
                }
            }
            // Listeners run outside the lock, so one can enqueue another or query the task without
            // blocking; the next pass polls any new entries.
            listener.onComplete(task);
        }
    }
}
