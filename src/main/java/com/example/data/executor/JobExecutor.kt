/*
 * Runs background work on a thread pool that is built lazily on the first execute call. Each pool
 * thread comes from JobThreadFactory, which names it with a running counter.
 */
package com.example.data.executor

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class JobExecutor : BackgroundExecutor {
    /**
     * An unbounded LinkedBlockingQueue never refuses a task, and ThreadPoolExecutor only adds
     * threads beyond the core size when the queue refuses one, so the pool stays at three threads.
     */
    private val threadPoolExecutor by lazy {
        ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                LinkedBlockingQueue(),
                JobThreadFactory()
        )
    }

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    companion object {
        private const val CORE_POOL_SIZE = 3
        private const val MAXIMUM_POOL_SIZE = 5
        private const val KEEP_ALIVE_TIME = 10L
        private const val BASE_NAME_THREAD = "android_"
    }

    internal class JobThreadFactory : ThreadFactory {
        private var counter = 0

        override fun newThread(runnable: Runnable): Thread {
            // Threads are named android_0, android_1 and so on.
            return Thread(runnable, BASE_NAME_THREAD + counter++)
        }

    }
}
