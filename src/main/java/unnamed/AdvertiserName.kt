/*
 * Holds an advertiser name string as an ArgsCarrier.
 */
package unnamed

class AdvertiserName(val advertiserName: String): ArgsCarrier{}
