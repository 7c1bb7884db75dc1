/*
 * Supplies a single EventType value through the TypeProvider interface.
 */
package unnamed

class TypeWrapper(val type: EventType) : TypeProvider
