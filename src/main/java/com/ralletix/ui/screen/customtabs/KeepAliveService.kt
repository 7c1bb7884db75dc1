/*
 * A bound service whose binds all return the one Binder held in its companion object.
 */
package com.ralletix.ui.screen.customtabs

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class KeepAliveService : Service(){
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    companion object {
        val binder = Binder()
    }
}
