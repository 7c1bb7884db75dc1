/*
 * An action value holding one package id; equal when ids match.
 */
package unnamed

data class SelectPackageAction(val packageId: String)
