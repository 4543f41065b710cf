package com.veldara.nomasxt.domain.executor

import io.reactivex.Scheduler

/**
 * Provides an RxJava Scheduler that executes actions on the UI thread.
 */
interface UiThreadExecutor {
  /**
   * A Scheduler rather than a plain Executor, so Rx chains can hop back to the UI thread.
   */
  val scheduler: Scheduler
}
