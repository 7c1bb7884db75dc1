/*
 * Sets up the process at startup by pulling an AppDependencies object from a lazily built
 * dependency-injection component, then using it to fix country, locale and region, start the
 * session, register notification channels and track activities. onCreate must call initConfig
 * first, since every later step reads the lateinit config. The process lifecycle is then observed,
 * so onStateChanged runs on foreground and background changes. The default uncaught exception
 * handler is wrapped last.
 */
package com.ralletix

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralletix.spareroomuk.R
import unnamed.ActivityTracker
import unnamed.AppDependencies
import androidx.lifecycle.ProcessLifecycleOwner as AppLifecycleOwner
import unnamed.AppModule
import unnamed.ComponentHolder
import dagger.hilt.android.internal.managers.ApplicationComponentManager as ComponentLazy
import unnamed.ComponentSupplier
import unnamed.CountryPrefs
import unnamed.IgnoredExceptionHandler
import unnamed.InitAppWorker
import com.ralletix.model.business.UpdateManager
import unnamed.RegionManager
import unnamed.ResourceUtils as StringResolver
import unnamed.SuspendAction
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class App : Application(), ComponentHolder, LifecycleEventObserver {

    /**
     * Assigned only inside initConfig, so any read before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: AppDependencies
    /**
     * Hilt's ApplicationComponentManager builds the component on first request, and both
     * generatedComponent and initConfig go through it.
     */
    val componentLazy = ComponentLazy(ComponentSupplier(19, this))

    override fun generatedComponent(): Any = componentLazy.generatedComponent()

    /**
     * Guards initConfig so config is resolved from the component only once, even if initConfig is
     * called again.
     */
    var initialized = false

    fun initConfig() {

        if (!initialized) {
            initialized = true
            // Throws ClassCastException if the component does not implement AppModule or provider0
            // does not yield AppDependencies.
            config = (componentLazy.generatedComponent() as AppModule).provider0.get() as AppDependencies
        }

        // Runs on every call, outside the guard; onCreate reaches the framework's onCreate only
        // through this line.
        super.onCreate()

    }

    override fun onCreate() {
        initConfig()

        // Set after initConfig, so code that reads App.instance from here on also finds config
        // assigned.
        instance = this

        // Inside run, sessionManager, notificationUtils and app are members of config.
        config.run {
            val country = CountryPrefs.defaultCountry
            // The default country becomes the current one on every start, and the JVM default
            // locale follows it.
            CountryPrefs.currentCountry = country
            Locale.setDefault(country.locale)
            RegionManager.setRegion("uk", false)
            sessionManager.init()

            // All four channels get default importance with badge, lights and vibration on; their
            // names come from string resources.
            val messagesChannel = NotificationChannel(
                "com.ralletix.spareroomuk_messages",
                StringResolver.getString(notificationUtils.application, R.string.messages, *arrayOf<Any>()),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            messagesChannel.setShowBadge(true)
            messagesChannel.enableLights(true)
            messagesChannel.enableVibration(true)

            val application = notificationUtils.application
            val savedSearchChannel = NotificationChannel(
                "com.ralletix.spareroomuk_savedSearch",
                StringResolver.getString(application, R.string.saved_searches_matches, *arrayOf<Any>()),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            savedSearchChannel.setShowBadge(true)
            savedSearchChannel.enableLights(true)
            savedSearchChannel.enableVibration(true)

            val whoIsInterestedChannel = NotificationChannel(
                "com.ralletix.spareroomuk_whoIsInterested",
                StringResolver.getString(application, R.string.who_is_interested),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            whoIsInterestedChannel.setShowBadge(true)
            whoIsInterestedChannel.enableLights(true)
            whoIsInterestedChannel.enableVibration(true)

            val advicePromosTipsChannel = NotificationChannel(
                "com.ralletix.spareroomuk_advicePromosTips",
                StringResolver.getString(application, R.string.advice_promos_tips),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            advicePromosTipsChannel.setShowBadge(true)
            advicePromosTipsChannel.enableLights(true)
            advicePromosTipsChannel.enableVibration(true)

            // Re-creating a channel whose ID already exists does not reset the user's per-channel
            // settings, so this block can run on every start.
            val channels = listOf(messagesChannel, savedSearchChannel, whoIsInterestedChannel, advicePromosTipsChannel)
            val manager: NotificationManager? = notificationUtils.getNotificationManager()
            // If no manager is available, channel creation and the two deletions are all skipped.
            if (manager != null) {
                manager.deleteNotificationChannel("com.ralletix.spareroomuk_videoUpload")
                manager.deleteNotificationChannel("com.ralletix.spareroomuk_upgrade")
                manager.createNotificationChannels(channels)
            }

            this.app.registerActivityLifecycleCallbacks(ActivityTracker(0, this))
        }

        val dispatcher = Dispatchers.IO
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        // updateManager is set inside apply before checkForUpdates, on the IO dispatcher off the
        // main thread; the scope is not stored, so nothing here can cancel the job.
        scope.launch { InitAppWorker(this@App).apply { updateManager = UpdateManager() }.checkForUpdates() }
        // Registering this as a process-lifecycle observer is what drives onStateChanged.
        AppLifecycleOwner.get().lifecycle.addObserver(this)

        // The old handler is read before it is replaced and is passed to the wrapper, since it
        // cannot be fetched once replaced.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(IgnoredExceptionHandler(defaultUncaughtExceptionHandler))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Ignores events from any lifecycle other than the process-wide one.
        if (source !is AppLifecycleOwner) return

        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val scope = GlobalScope
                // ON_RESUME fires when the app returns to the foreground; GlobalScope keeps the
                // job apart from any activity's lifecycle.
                scope.launch { SuspendAction(this@App, null, 17).invokeSuspend(Unit) }
            }
            // ON_STOP arrives after the app goes to the background, so the tracked activity is
            // dropped.
            Lifecycle.Event.ON_STOP -> config.currentActivity = null
            else -> {}
        }
    }

    companion object {
        lateinit var instance: App
    }
}
