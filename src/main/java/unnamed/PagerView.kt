/*
 * Gives the support library's ViewPager a local name; both denote one type.
 */
package unnamed

typealias PagerView = androidx.viewpager.widget.ViewPager
