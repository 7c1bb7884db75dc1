package com.ralletix.ui.screen

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope
import unnamed.BaseActivity
import unnamed.InjectionListener
import unnamed.LifecycleProvider
import unnamed.setupToolbar

/**
 * Hosts the profile preferences (the settings screen); registration opens it for the new user
 * with the extra "new_registration".
 */
class ProfileEditPreferencesActivity : BaseActivity(), LifecycleProvider {

    init {
        addOnContextAvailableListener(InjectionListener(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_edit_preferences_activity)
        setupToolbar("", true, R.drawable.ic_close)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = handleOptionsItemSelected(item)

    override fun getLifecycleHandle(): CoroutineScope = lifecycleScope
}
