/*
 * ConfirmationBuilder is MessageBuilder under another name.
 */
package unnamed

typealias ConfirmationBuilder = MessageBuilder
