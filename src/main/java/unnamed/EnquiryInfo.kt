/*
 * Other names for the response rate type and its three levels.
 */
package unnamed

typealias EnquiryInfo = ResponseRate

typealias MediumResponseRate = AverageResponseRate

typealias CautionResponseRate = BelowAverageResponseRate

typealias PoorResponseRate = LowResponseRate
