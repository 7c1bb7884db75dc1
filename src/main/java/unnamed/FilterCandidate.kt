/*
 * An empty marker type with no members.
 */
package unnamed

interface FilterCandidate
