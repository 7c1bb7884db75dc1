/*
 * Hosts the interests screen: it registers an injection listener before a context is available,
 * then places the interests fragment in its container.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import androidx.fragment.app.commit
import com.ralletix.spareroomuk.R
import unnamed.BaseActivity
import unnamed.InjectionListener
import com.ralletix.ui.screen.InterestsFragment

class InterestsActivity : BaseActivity() {

    init {
        addOnContextAvailableListener(InjectionListener(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.interests_activity)
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = InterestsFragment()
            supportFragmentManager.commit {
                replace(R.id.fragmentContainer, fragment)
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
