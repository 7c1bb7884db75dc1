/*
 * Names CameraX's internal SessionConfig type SessionConfigSpec within this package.
 */
package unnamed

typealias SessionConfigSpec = androidx.camera.core.impl.SessionConfig
