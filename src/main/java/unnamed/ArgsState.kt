/*
 * A SessionCallback that holds one SessionArgs value and adds no behaviour.
 */
package unnamed

class ArgsState(
    val args: SessionArgs
) :
    SessionCallback
