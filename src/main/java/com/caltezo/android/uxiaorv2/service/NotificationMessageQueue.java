/*
 * Keeps one process-wide, thread-safe queue of notification maps. peek returns the oldest entry
 * without removing it, or null when the queue is empty, and clear removes every entry.
 */
package com.caltezo.android.uxiaorv2.service;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NotificationMessageQueue {

    private static ConcurrentLinkedQueue<Map<String,String>> queue  = new ConcurrentLinkedQueue<>();

    public static void enqueue(Map<String,String> item) {
        queue.add(item);
    }

    public static void clear(){
        queue.clear();
    }

    public static Map<String,String> peek() {
        return queue.peek();
    }

}
