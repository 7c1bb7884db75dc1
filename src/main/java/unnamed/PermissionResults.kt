/*
 * Holds a read-only map from string keys to boolean grant results.
 */
package unnamed

class PermissionResults constructor(
        val grantResults: Map<String, Boolean>)
