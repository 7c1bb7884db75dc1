/*
 * Another name for PaymentsWalletOptions; both names mean one type.
 */
package unnamed

typealias BiometricPromptHelper = PaymentsWalletOptions
