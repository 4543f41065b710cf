/*
 * Supplies the Android main-thread RxJava scheduler so that work can be observed on the UI thread.
 */
package com.example.data.executor

import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class UiExecutor : UiThreadExecutor {

    override fun getScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
