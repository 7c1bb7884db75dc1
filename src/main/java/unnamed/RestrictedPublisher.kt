package unnamed

import com.google.firebase.components.DependencyException
import com.google.firebase.events.Event
import com.google.firebase.events.Publisher

/**
 * The publisher a restricted component container hands out in place of the app's: it lets no
 * undeclared event through.
 */
class RestrictedPublisher : Publisher {
    override fun publish(event: Event<*>) {
        throw DependencyException("Attempting to publish an undeclared event $event.")
    }
}
