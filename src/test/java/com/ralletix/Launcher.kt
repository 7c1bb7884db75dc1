package com.ralletix

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * Starts the program as Android does, which Robolectric leaves half done: the content providers the
 * manifest declares (Firebase's among them), then the launcher activity the manifest names.
 */
object Launcher {

    fun start(): Activity = launch().get()

    /** As [start], with the controller that takes the activity on (Android destroys it once it finishes). */
    fun launch(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        pm.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        val launch = pm.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launch).setup()
    }
}
