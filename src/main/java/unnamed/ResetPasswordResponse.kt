/*
 * Gives ForgottenPasswordRestResponse the shorter name ResetPasswordResponse within this package.
 */
package unnamed

typealias ResetPasswordResponse = com.ralletix.model.business.ForgottenPasswordRestResponse
