package unnamed

import java.io.Serializable

/** Whether the launch intent (a notification's destination) is still to be handled; kept in saved state. */
class LaunchState : Serializable {
    var canHandleLaunch = false
}
