package app.db

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's shared executors. executor and callbackExecutor run on the main thread, so work from
 * IM, engine and web-page threads can touch views; workExecutor runs on one background thread.
 */
class ExecutorHolder private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    val executor: Executor = Executor { mainHandler.post(it) }

    val callbackExecutor: Executor = executor

    val workExecutor: Executor = Executors.newSingleThreadExecutor()

    companion object {
        @JvmField
        val INSTANCE = ExecutorHolder()

        val instance: ExecutorHolder get() = INSTANCE

        val holder: ExecutorHolder get() = INSTANCE
    }
}
