package app.core

import android.util.Log

/** Precondition checks: each throws the failure it names. */
class Check {
    companion object {
        @JvmStatic
        fun fail(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun check(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun require(message: String) {
            throw IllegalArgumentException(message)
        }

        /** Throws the failure a resumed coroutine result carries. */
        @JvmStatic
        fun ensure(result: Any?) {
            SuspendLambdaBase.ensure(result)
        }

        @JvmStatic
        fun log(message: String) {
            Log.d("Launcher", message)
        }
    }
}
