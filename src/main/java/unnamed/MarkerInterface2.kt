/*
 * Declares an empty marker interface; implementers gain no members.
 */
package unnamed

interface AdyenComponent2
