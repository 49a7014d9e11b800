/*
 * Holds one app-wide executor with two worker threads; tasks beyond two wait in its unbounded
 * queue.
 */
package com.caltezo.android.uxiaorv2.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {
    // 通用的网络连接池
    public final static Executor NETWORK_THREAD_POOL = Executors.newFixedThreadPool(2);
}
