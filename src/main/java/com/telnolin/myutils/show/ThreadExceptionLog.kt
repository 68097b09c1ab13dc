/*
 * Wraps the calling thread's uncaught-exception handler so that a crash's message and stack trace
 * are logged before the previous handler runs.
 */
package com.telnolin.myutils.show

/**
 * 拦截线程中未捕获的异常
 */
object ThreadExceptionLog {
    /**
     * 拦截线程中未捕获的异常，打印日志后交给原有的处理器
     */
    fun printUncaughtExceptionLog() {
        // Kept so the wrapper can chain to it; calling this twice logs each crash twice.
        val previousHandler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().also {
            it.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread, e ->
                e.message?.also { m -> eLog(m, "闪退了-消息") }
                e.stackTraceToString()
                    .also { m ->
                        eLog(m, "闪退了-堆栈")
                    }
                previousHandler?.uncaughtException(thread, e)
            }
        }

    }
}
