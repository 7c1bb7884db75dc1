/*
 * Lets code in this package use the business model's Occupation type under its short name.
 */
package unnamed

typealias Occupation = com.ralletix.model.business.Occupation
