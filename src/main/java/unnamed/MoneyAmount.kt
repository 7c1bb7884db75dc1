/*
 * Names the fads Amount model MoneyAmount; the alias adds no fields or behaviour.
 */
package unnamed

typealias MoneyAmount = com.ralletix.model.business.fads.Amount
