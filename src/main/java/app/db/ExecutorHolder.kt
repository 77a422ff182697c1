package app.db

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's shared executors. executor is the disk executor, one background thread for database
 * and file work, so Room never runs on the main thread; workExecutor is a second background
 * thread for processing; callbackExecutor runs on the main thread.
 */
class ExecutorHolder private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    val executor: Executor = Executors.newSingleThreadExecutor()

    val workExecutor: Executor = Executors.newSingleThreadExecutor()

    val callbackExecutor: Executor = Executor { mainHandler.post(it) }

    companion object {
        @JvmField
        val INSTANCE = ExecutorHolder()

        val instance: ExecutorHolder get() = INSTANCE

        val holder: ExecutorHolder get() = INSTANCE
    }
}
