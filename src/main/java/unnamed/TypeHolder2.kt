/*
 * An Action that carries only a TypeDescriptor and adds no behaviour of its own.
 */
package unnamed

class TypeHolder2 (val type: TypeDescriptor) : Action()
