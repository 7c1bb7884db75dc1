/*
 * Serializable holder for one builder name, set once at construction.
 */
package unnamed

import java.io.Serializable

class NamedBuilder : Serializable {
    val builderName: String

    constructor(builderName: String) {
        this.builderName = builderName
    }
}
