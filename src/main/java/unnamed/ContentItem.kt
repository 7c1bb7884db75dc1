/*
 * The item type of ContentModel2's list; it declares no members.
 */
package unnamed

interface ContentItem
