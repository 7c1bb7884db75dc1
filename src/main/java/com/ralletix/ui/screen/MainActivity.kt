/*
 * Acts as the app's main shell. onCreate applies the theme and runs the platform create along with
 * the injection state. It finishes at once unless this is the task root, and otherwise inflates
 * the binding and builds MainNavigationBar from the nav controller and the bottom navigation
 * views. It observes session state and messages, user refreshes and settings events. Activity
 * results are routed by request code to view models, analytics or oneTapManager. When finishing,
 * onPause stores a new-session flag, and onDestroy releases the helper, cancels syncJob and clears
 * the saved state.
 */
package com.ralletix.ui.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.spareroomuk.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import unnamed.AnalyticsTracker
import unnamed.ArgsResultEvent
import unnamed.BaseToolbarActivity as BindingActivity
import unnamed.ComponentHolder
import com.ralletix.model.data.dao.EventsDao
import unnamed.InjectionListener
import unnamed.SerializableCompat as IntentArgs
import unnamed.SerializableCompat as IntentExtras
import unnamed.MainActivityBinding
import unnamed.MainNavigationBar
import unnamed.MainActivityObserver2 as MainObserver
import unnamed.MainViewModel
import androidx.lifecycle.Observer
import unnamed.OneTapManager
import kotlinx.coroutines.Job
import java.io.Serializable as ResultArgs
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder
import unnamed.ViewUtils as SdkVersions
import unnamed.MainActivityObserver as SessionCallback
import unnamed.SessionManager
import unnamed.SettingsCancelled
import unnamed.SettingsResultViewModel
import unnamed.SettingsSaved
import unnamed.SettingsViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

class MainActivity : BindingActivity(), ComponentHolder {
    @JvmField var savedStateHolder: SavedStateHolder? = null
    @Volatile @JvmField var componentManager: ActivityComponentManager? = null
    /**
     * Stays null when onCreate finishes early for a non-root task, which is why onDestroy uses a
     * safe call.
     */
    var systemBarsHelper: MainNavigationBar? = null
    var syncJob: Job? = null
    /**
     * These lateinit dependencies are first read in onCreate right after createAndInitState, so
     * they must be assigned by then or that read throws.
     */
    lateinit var sessionManager: SessionManager
    lateinit var oneTapManager: OneTapManager
    lateinit var eventsDao: EventsDao
    lateinit var analyticsTracker: AnalyticsTracker
    @JvmField val componentManagerLock = Any()
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(InjectionListener(this, 3))
    }

    val mainViewModel by viewModels<MainViewModel>()
    val settingsViewModel by viewModels<SettingsViewModel>()
    val settingsResultViewModel by viewModels<SettingsResultViewModel>()

    // Lazily creates the component manager, guarded by a double-checked lock
    fun obtainComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    // Runs the platform onCreate and hands the creation extras to the saved state holder when it needs them
    fun createAndInitState(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentHolder) {
            val holder = obtainComponentManager().savedStateHandleHolder
            savedStateHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * This is the only place the platform onDestroy runs, because onDestroy below makes no direct
     * super call. The holder is cleared after it.
     */
    fun destroyAndClearState() {
        super.onDestroy()
        savedStateHolder?.clear()
    }

    override fun generatedComponent(): Any = obtainComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelFactory get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before createAndInitState runs the platform onCreate, so the views inflated later
        // use this theme.
        setTheme(R.style.MaterialDesignTheme)
        createAndInitState(savedInstanceState)
        // only runs as the root of its task
        if (!isTaskRoot) {
            // Returning here skips the binding, the observers and MainNavigationBar, which leaves
            // systemBarsHelper null.
            finish()
            return
        }
        setContentView(attachBinding(MainActivityBinding.inflate(layoutInflater)))
        systemBarsHelper = MainNavigationBar(
            window,
            sessionManager,
            analyticsTracker,
            (binding!! as MainActivityBinding).mainNavHostFragment.getFragment<NavHostFragment>().navController,
            (binding!! as MainActivityBinding).parentCoordinatorLayout,
            (binding!! as MainActivityBinding).bottomNavDivider,
            (binding!! as MainActivityBinding).bottomNavigationView
        )
        sessionManager.sessionLiveData.observe(this, Observer(SessionCallback(this, 0)))
        sessionManager.message.observe(this, Observer(SessionCallback(this, 1)))
        mainViewModel.observeUserRefresh(this, MainObserver(this, 0))
        settingsViewModel.observeSettingsEvent(this, MainObserver(this, 1))
        // Runs only on a fresh start, so an activity recreated with saved state does not hand the
        // same launch intent over again. Later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            mainViewModel.processOnIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mainViewModel.processOnNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Ordinary pauses leave the preferences alone. The core-ktx edit block applies the change
        // without committing it synchronously.
        if (isFinishing) {
            eventsDao.preferences().edit { putBoolean("new_app_session", true) }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        // The helper and the job are released before destroyAndClearState runs the platform
        // onDestroy.
        systemBarsHelper?.release()
        syncJob?.cancel()
        syncJob = null
        destroyAndClearState()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 4 -> {
                // A null data still dispatches an ArgsResultEvent, with null args.
                val args = if (data != null) IntentArgs.getArgs(data) else null
                mainViewModel.dispatch(ArgsResultEvent(args))
            }
            // Result codes other than OK and CANCELED post nothing.
            requestCode == 1 -> when (resultCode) {
                Activity.RESULT_OK -> settingsResultViewModel.events.post(SettingsSaved)
                Activity.RESULT_CANCELED -> settingsResultViewModel.events.post(SettingsCancelled)
            }
            requestCode == 3 -> analyticsTracker.setSmartLockOptIn(resultCode == Activity.RESULT_OK)
            // The mask keeps the low 16 bits, so 65538 (0x10002) also lands here. Codes 1, 3 and 4
            // are matched exactly before this branch.
            requestCode == 2 || (requestCode and 0xffff) == 2 -> {
                val args = if (data != null) {
                    // Any exception while reading the extra yields null args instead of escaping.
                    // On the older path, as? also yields null for a value that is not
                    // Serializable.
                    runCatching {
                        if (SdkVersions.supportsTypedBundleGetters()) {
                            IntentExtras.getArgs(data)
                        } else {
                            data.getSerializableExtra("args") as? ResultArgs
                        }
                    }.getOrNull() as ResultArgs?
                } else {
                    null
                }
                // Receives null args when data is missing or could not be read.
                oneTapManager.handleResult(this, args, 3)
            }
        }
    }
}
