/*
 * Hosts a navigation host fragment and installs room_nav_graph, passing the launching intent's
 * extras as the start destination's arguments; setContentView must run before findNavController
 * can find it.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import androidx.navigation.findNavController
import com.ralletix.spareroomuk.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BaseActivity

@AndroidEntryPoint
class RoomActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.nav_host_fragment_activity)

        findNavController(R.id.nav_host_fragment).run {
            // Set Navigation Graph here
            setGraph(R.navigation.room_nav_graph, intent.extras)
        }
    }
}
