package com.ralletix.ui.screen

import android.util.Log
import androidx.fragment.app.Fragment

/** Records the errors a screen shows, by their server code and message. */
class ErrorDisplay(private val screen: String) {

    fun reportError(code: String, message: String?) {
        Log.w(screen, "$code $message")
    }

    /** An error that leaves the screen unusable. */
    fun reportCorruptError(code: String, message: String?) {
        Log.e(screen, "$code $message")
    }
}

fun Fragment.getErrorDisplay() = ErrorDisplay(javaClass.simpleName)
