package unnamed

import com.google.firebase.components.Dependency
import com.google.firebase.components.Qualified

/** How a component dependency is injected: 0 directly, 1 as a provider, 2 deferred. */
val Dependency.injection: Int
    get() = when {
        isDirectInjection -> 0
        isDeferred -> 2
        else -> 1
    }

/** Whether a component dependency is 0 optional, 1 required or 2 a set. */
val Dependency.type: Int
    get() = when {
        isSet -> 2
        isRequired -> 1
        else -> 0
    }

/** The interface a component dependency asks for. */
val Dependency.qualifiedType: Qualified<*>
    get() = `interface`
