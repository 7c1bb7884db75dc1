package com.ralletix.ui.screen

import android.os.Bundle
import android.view.MenuItem
import com.ralletix.spareroomuk.R
import unnamed.BaseActivity
import unnamed.setupToolbar

/**
 * Hosts the profile preferences (the settings screen); registration opens it for the new user
 * with the extra "new_registration".
 */
class ProfileEditPreferencesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_edit_preferences_activity)
        setupToolbar("", true, R.drawable.ic_close)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = handleOptionsItemSelected(item)
}
