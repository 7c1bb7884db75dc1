/*
 * Hosts the registration steps in a navigation graph, while the form lives in
 * RegistrationSharedViewModel and so outlives configuration changes. On first creation the form is
 * filled from intent extras, with the method defaulting to EMAIL, and a Facebook method jumps
 * straight to the name step. Credential picker results come back with request code 1 and go to the
 * view model, or mark the credentials as cancelled. The toolbar home button pops back to the
 * method step, or finishes the activity when nothing is popped.
 */
package com.ralletix.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.google.android.gms.auth.api.credentials.Credential
import com.ralletix.model.business.RegistrationForm
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.RegistrationSharedViewModel
import unnamed.BaseActivity
import unnamed.CredentialsCancelled
import androidx.fragment.app.Fragment
import unnamed.NavigationListener
import unnamed.ComponentHolder
import unnamed.FragmentInjector
import unnamed.SingletonEntryPoint
import unnamed.RegistrationMethod
import unnamed.setupToolbar as initToolbar

class RegisterActivity : BaseActivity() {

    /**
     * The callbacks are registered with recursive set to true, so fragments nested in child
     * fragment managers, such as the nav host's steps, are covered too.
     */
    init {
        // As Hilt's generated base does: the steps' injected fields are filled as they attach.
        addOnContextAvailableListener { supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentInjector((application as ComponentHolder).generatedComponent() as SingletonEntryPoint), true) }
    }

    private val viewModel by viewModels<RegistrationSharedViewModel>()

    fun getNavController(): NavController {
        return findNavController(R.id.registration_nav_host_fragment)
    }

    /**
     * Points at the view model's form and is assigned in onCreate. Reading it earlier throws.
     */
    private lateinit var form: RegistrationForm

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            val credential = data?.getParcelableExtra<Credential?>(Credential.EXTRA_KEY)
            // A cancelled pick and a result with no credential both end as CredentialsCancelled.
            if (RESULT_OK == resultCode && credential != null) {
                viewModel.onCredentialsSelected(credential)
            } else {
                viewModel.registrationState.getCredentialsState().value = CredentialsCancelled
            }
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.register_activity)
        initToolbar("", true, R.drawable.ic_close)
        // States are loaded on every fresh start, and after recreation only when the repository
        // reports needsLoading.
        if (viewModel.statesRepository.needsLoading() || savedInstanceState == null) {
            viewModel.statesRepository.loadStates()
        }
        form = viewModel.registrationForm
        // Extras are copied only on first creation, so a recreation does not overwrite what the
        // view model's form already holds.
        if (savedInstanceState == null) {
            form.email = getIntent().getStringExtra("email")
            form.firstName = getIntent().getStringExtra("first_name")
            form.lastName = getIntent().getStringExtra("last_name")
            form.pageJoinedFrom = getIntent().getStringExtra("page_joined_from")
            val method: RegistrationMethod? =
                getIntent().getSerializableExtra("method") as? RegistrationMethod
            // A missing extra, or one that is not a RegistrationMethod, falls back to EMAIL.
            form.registrationMethod = method ?: RegistrationMethod.EMAIL
        }
        getNavController().addOnDestinationChangedListener(NavigationListener(this))
        // The savedInstanceState check stops the jump from repeating on recreation, when the nav
        // controller restores its own back stack.
        if (RegistrationMethod.FACEBOOK == form.registrationMethod && savedInstanceState == null) {
            viewModel
                .goingToNameAfterMethod = true
            viewModel
                .fbIntegration = true
            getNavController()
                .navigate(R.id.registerNameFragment, null as Bundle?, null as NavOptions?)
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.getItemId()) {
            // popBackStack returns false when nothing is popped, for example when already on the
            // method step, and then home closes the activity.
            if (!getNavController().popBackStack(R.id.registerMethodFragment, false)) {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val FLAG_NONE: Int = 0

        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), RegisterActivity::class.java), requestCode)
        }

        /**
         * Only this starter sets page_joined_from, which onCreate copies into form.pageJoinedFrom.
         * start() leaves it null.
         */
        fun startFromFragment(fragment: Fragment, requestCode: Int, pageJoinedFrom: String?) {
            val intent = Intent(fragment.requireContext(), RegisterActivity::class.java)
                .putExtra("page_joined_from", pageJoinedFrom)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
