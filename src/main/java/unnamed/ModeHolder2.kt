/*
 * Serializable holder for a single ScreenMode value.
 */
package unnamed

import java.io.Serializable

class ModeHolder2 constructor(val mode: ScreenMode) : Serializable {
}
