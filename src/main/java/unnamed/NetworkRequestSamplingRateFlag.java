/*
 * Flag whose getFlagName returns a fixed name string; instance is a mutable static field this
 * class never assigns.
 */
package unnamed;

public final class NetworkRequestSamplingRateFlag
extends CandidateUtils {
    public static NetworkRequestSamplingRateFlag instance;

    @Override
    public final String getFlagName() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
