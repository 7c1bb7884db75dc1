/*
 * Hosts the upgrade navigation flow. Both start functions put the UpgradeContext into the intent
 * extras under "context". onCreate passes those extras to the navigation graph as its start
 * arguments.
 */
package com.ralletix.ui.screen

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.ralletix.model.business.UpgradeContext
import com.ralletix.spareroomuk.R
import unnamed.BaseActivity as AppContext
import unnamed.BaseActivity

class UpgradeActivity : BaseActivity() {

    abstract class Launcher {

        companion object {

            /**
             * Builds the same intent as the outer companion's start, so both launch paths put the
             * context under the same key.
             */
            fun start(activity: AppContext, upgradeContext: UpgradeContext) {
                val intent = Intent(activity, UpgradeActivity::class.java).apply {
                    putExtras(bundleOf("context" to upgradeContext))
                }
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before findNavController, because the nav host view only exists after the
        // layout is set.
        setContentView(R.layout.upgrade_activity)

        val navController = findNavController(R.id.upgrade_nav_host_fragment)
        // setGraph with intent.extras gives the start destination the bundle that holds the
        // "context" entry as its arguments.
        navController.setGraph(R.navigation.upgrade_nav_graph, intent.extras)
    }

    companion object {
        fun start(activity: AppContext, upgradeContext: UpgradeContext) {
            val intent = Intent(activity, UpgradeActivity::class.java).apply {
                putExtras(bundleOf("context" to upgradeContext))
            }
            activity.startActivity(intent)
        }
    }
}
