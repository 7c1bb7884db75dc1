/*
 * SpaceItem7 under the name SpacerItem, with the same type.
 */
package unnamed

typealias SpacerItem = SpaceItem7
