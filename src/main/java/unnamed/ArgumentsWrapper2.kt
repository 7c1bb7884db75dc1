/*
 * Wraps an Arguments value as an ArgsBase, exposed as args.
 */
package unnamed

class ArgumentsWrapper2(val args: Arguments) :
    ArgsBase() {
}
