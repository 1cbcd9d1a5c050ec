package app.core

import android.util.Log

/** A group of sheet options; in a single-choice group picking one option unselects the others. */
class Check(val singleChoice: Boolean, val minSelected: Int) {
    companion object {
        @JvmStatic
        fun fail(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun log(message: String) {
            Log.d("Launcher", message)
        }
    }
}
