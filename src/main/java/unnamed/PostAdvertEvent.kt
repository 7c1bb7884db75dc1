/*
 * A UI event that carries a TypeHolder of arguments and has no behaviour.
 */
package unnamed

class PostAdvertEvent(val args: TypeHolder) : UiEvent
