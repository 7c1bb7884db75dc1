// Stand-in for Firebase Performance Monitoring (firebase-perf, which no registry serves): the
// registrar offers one component that does nothing; only the members the app calls.
package com.google.firebase.perf

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

/** Registers performance monitoring's component; this stand-in's component is a plain object. */
class FirebasePerfRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(Component.of(Any(), Any::class.java))
}
