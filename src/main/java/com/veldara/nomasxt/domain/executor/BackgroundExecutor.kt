package com.veldara.nomasxt.domain.executor

import java.util.concurrent.Executor

/**
 * Executor used to run work off the UI thread.
 */
interface BackgroundExecutor : Executor
