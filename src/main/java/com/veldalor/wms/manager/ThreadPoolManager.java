/*
 * Shared static thread pool: callers pass Runnables to addTask, which hands them to executor. With
 * N processors the pool keeps N+1 core threads and queues up to 128 waiting tasks. It adds threads
 * up to 2N+1 only once the queue is full.
 */
package com.veldalor.wms.manager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 这是线程池的管理类，无论什么地方要用线程池，只需要访问这个类来进行添加任务就行了
 */

public class ThreadPoolManager {

    public static final int KEEP_ALIVE_TIME = 1000;
    public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() + 1;
    public static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;

    public static BlockingQueue<Runnable> QUEUE = new LinkedBlockingQueue<>(128);

    public static ThreadFactory THREAD_FACTORY = r -> new Thread(r);

    /**
     * Uses the default rejection policy, so when 2N+1 threads are busy and 128 tasks are queued,
     * execute throws RejectedExecutionException to the caller of addTask.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            1000, TimeUnit.MILLISECONDS, QUEUE, THREAD_FACTORY);

    public static void addTask(Runnable r) {
        executor.execute(r);
    }
}
