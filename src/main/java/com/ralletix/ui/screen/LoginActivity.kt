/*
 * Hosts the login flow. onCreate sets up the injection state, inflates the binding and starts
 * login_nav_graph with the launching intent's extras as its start arguments. It then follows the
 * shared LoginViewModel. An email login success ends the activity with the one-tap credential as
 * its result, and a reset-link destination shows a snackbar with the address. A result for request
 * code 1 goes back to the view model as a one-tap result, and the saved state holder taken in
 * createAndInitState is cleared in onDestroy.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.spareroomuk.R
import unnamed.ActivityAction
import dagger.hilt.android.internal.managers.ActivityComponentManager
import unnamed.ActivityHelpers
import unnamed.BaseActivity as BindingActivity
import unnamed.ComponentHolder
import com.ralletix.model.business.EmailLoginSuccessful
import unnamed.SignInEvent
import unnamed.ResetLinkSentDestination
import com.google.android.material.snackbar.Snackbar
import unnamed.InjectionListener
import unnamed.IntentResult
import unnamed.LoginRegisterActivityBinding
import com.ralletix.viewmodel.LoginViewModel
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

class LoginActivity : BindingActivity(), ComponentHolder {
    /**
     * Set only when the application is a ComponentHolder and null otherwise, which is why
     * onDestroy clears it with a safe call.
     */
    @JvmField var savedStateHolder: SavedStateHolder? = null
    /**
     * Volatile so that the unlocked first null check in obtainComponentManager sees a manager
     * stored by another thread.
     */
    @Volatile @JvmField var componentManager: ActivityComponentManager? = null
    @JvmField val componentManagerLock = Any()
    @JvmField var injected = false

    init {
        // Added at construction so it is in place before the platform onCreate makes the context
        // available.
        addOnContextAvailableListener(InjectionListener(this, 2))
    }

    /**
     * Built on first access through defaultViewModelProviderFactory below, and scoped to this
     * activity, so fragments reach the same instance through activityViewModels.
     */
    val viewModel by viewModels<LoginViewModel>()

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

    override fun generatedComponent(): Any = obtainComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelFactory get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because it runs the platform onCreate before the binding and the view
        // model are touched.
        createAndInitState(savedInstanceState)
        setContentView(attachBinding(LoginRegisterActivityBinding.inflate(layoutInflater)))

        ActivityHelpers.register(this, ActivityAction(19, this), 1)

        (binding!! as LoginRegisterActivityBinding).navHostFragment.getFragment<NavHostFragment>().navController
            .setGraph(R.navigation.login_nav_graph, intent.extras)

        // Other event types are ignored. The result carries viewModel.oneTapCredential as read at
        // that moment, and that value may be null.
        viewModel.loginHelper.observeEvents(this) { if (it is EmailLoginSuccessful) onSignedIn(viewModel.oneTapCredential) }
        // The screens the login screens ask for: the reset link went out.
        viewModel.navigation.observe(this) {
            if (it is ResetLinkSentDestination) {
                Snackbar.make(binding!!.root, getString(R.string.reset_link_sent, it.email), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /** A good sign-in closes the login screen; its caller gets OK and the [credentials] signed in with under "args". */
    fun onSignedIn(credentials: SignInEvent?) {
        setResult(Activity.RESULT_OK, Intent().putExtra("args", credentials))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes only reach super. A null data is still wrapped and passed on.
        if (requestCode == 1) {
            viewModel.handleOneTapResult(IntentResult(data))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.clear()
    }
}
