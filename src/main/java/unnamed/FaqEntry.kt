/*
 * Pairs a Faq with an optional query string as one FaqListItem.
 */
package unnamed

class FaqEntry(val faq: Faq, val query: String?) : FaqListItem
