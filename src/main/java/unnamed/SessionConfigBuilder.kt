/*
 * Names CameraX's internal session config builder SessionConfigBuilder within this package.
 */
package unnamed

typealias SessionConfigBuilder = androidx.camera.core.impl.SessionConfig.Builder
