/*
 * Holds a Clock and ContactChecks and implements Verifiable, with no members of its own.
 */
package unnamed

class VerificationInfo(val verificationExpiry: Clock, val verifiedBy: ContactChecks):Verifiable
