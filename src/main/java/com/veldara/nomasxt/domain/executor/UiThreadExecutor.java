package com.veldara.nomasxt.domain.executor;

import io.reactivex.Scheduler;

/**
 * Provides an RxJava Scheduler that executes actions on the UI thread. Kotlin callers can read
 * getScheduler as the property scheduler.
 */
public interface UiThreadExecutor {
  /**
   * A Scheduler rather than a plain Executor, so Rx chains can hop back to the UI thread.
   */
  Scheduler getScheduler();
}
