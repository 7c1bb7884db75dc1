/*
 * Hosts the camera flow: it inflates its binding, then sets camera_nav_graph with no start
 * arguments on the controller of the NavHostFragment in navHost. The InjectionListener added in
 * init runs once a context is available, early in onCreate, before the graph is set.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.spareroomuk.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityCameraBinding
import unnamed.BindingActivity
import unnamed.InjectionListener

@AndroidEntryPoint
class CameraActivity : BindingActivity<ActivityCameraBinding>() {

    init {
        addOnContextAvailableListener(InjectionListener(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(bindView(ActivityCameraBinding.inflate(layoutInflater)))

        val navController = binding
            .navHost
            .getFragment<NavHostFragment>()
            .navController

        val navHostGraph = navController
            .navInflater
            .inflate(R.navigation.camera_nav_graph)

        navController.setGraph(navHostGraph, null)
    }
}
