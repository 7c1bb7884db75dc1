/*
 * Flag descriptor that supplies the config class name and the key under which the fragment
 * sampling percentage is looked up.
 */
package unnamed;

public final class FragmentSamplingRateFlag extends JsonUtils {
    public static FragmentSamplingRateFlag INSTANCE;

    @Override
    public final String getConfigClassName() {
        return "com.google.firebase.perf.FragmentSamplingRate";
    }

    @Override
    public final String getConfigKey() {
        return "fragment_sampling_percentage";
    }
}
