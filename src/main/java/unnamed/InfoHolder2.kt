/*
 * Wraps one AdvertInfo so it can be passed as an InfoHolder.
 */
package unnamed

class InfoHolder2(val info: AdvertInfo) : InfoHolder
