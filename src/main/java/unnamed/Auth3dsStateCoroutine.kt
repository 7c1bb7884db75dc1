/*
 * Tracks analytics events for the outcome of a 3DS2 challenge and then builds the AnalyticsRequest
 * that reports it. The first matching subtype of co picks one outcome event. A Presented event
 * follows for every outcome. na.check then runs with new RequestOptions, and its result together
 * with the subtype sets paymentOutcome.
 */
package unnamed

internal suspend fun auth3dsState(
    co: TimeoutBase,
    na: Auth3dsProcessor,
): AnalyticsRequest {
    // At most one outcome event is tracked. Succeeded and Challenged both map to
    // ChallengeCompleted, and Errored and Failed both map to ChallengeErrored and send no detail.
    // Any other subtype tracks nothing here.
    val f = ChallengeEvent.Auth3ds2ChallengeCompleted.takeIf { co is Succeeded }
    if (f != null) {
        na.executor.trackEvent(na.factory.create(f, (co as Succeeded).detail))
    } else {
        val f1 = ChallengeEvent.Auth3ds2ChallengeCompleted.takeIf { co is Challenged }
        if (f1 != null) {
            na.executor.trackEvent(na.factory.create(f1, (co as Challenged).detail))
        } else {
            val f2 = ChallengeEvent.Auth3ds2ChallengeCanceled.takeIf { co is Cancelled }
            if (f2 != null) {
                na.executor.trackEvent(na.factory.create(f2, (co as Cancelled).detail))
            } else {
                val f3 = ChallengeEvent.Auth3ds2ChallengeErrored.takeIf { co is Errored }
                if (f3 != null) {
                    na.executor.trackEvent(na.factory.create(f3))
                } else {
                    val f4 = ChallengeEvent.Auth3ds2ChallengeErrored.takeIf { co is Failed }
                    if (f4 != null) {
                        na.executor.trackEvent(na.factory.create(f4))
                    } else {
                        val f5 = ChallengeEvent.Auth3ds2ChallengeTimedOut.takeIf { co is Timeout }
                        if (f5 != null) {
                            na.executor.trackEvent(na.factory.create(f5, (co as Timeout).detail))
                        }
                    }
                }
            }
        }
    }
    // Tracked after any outcome event, including for unmatched subtypes. A missing initial UI type
    // falls back to an empty string.
    val e = ChallengeEvent.Auth3ds2ChallengePresented
    val f6 = co.getInitialUiType()?.uiTypeCode ?: ""
    na.executor.trackEvent(na.factory.create(e, f6))
    // The same options object feeds check and supplies transactionId in the result.
    val x = RequestOptions(4, co.getIntentData().intentData, co.getIntentData().extraData)
    val o = na.check(co, x, 3)
    return AnalyticsRequest(
        platform = co.getIntentData().referenceId,
        paymentOutcome = if (o) {
            // When check returns true, the code follows the subtype: Succeeded gives 1, Cancelled
            // 3 and Timeout 4. Challenged, Errored and Failed give 2, and any other subtype
            // throws. When check returns false, the code is 2 whatever the subtype.
            if (co is Succeeded) {
                1
            } else if (co is Challenged) {
                2
            } else if (co is Cancelled) {
                3
            } else if (co is Errored || co is Failed) {
                2
            } else if (co is Timeout) {
                4
            } else {
                throw NoWhenBranchMatchedException()
            }
        } else {
            2
        },
        transactionId = x.transactionId,
    )
}
