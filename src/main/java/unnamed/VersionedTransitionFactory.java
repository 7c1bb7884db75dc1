/*
 * Chooses a transition effect by platform version. A known SDK version below 34 gets
 * LegacyTransitionEffect; version 34 or above, or a null version, gets DefaultTransitionEffect.
 */
package unnamed;

public final class VersionedTransitionFactory extends TransitionFactory {
    public VersionedTransitionFactory() {
        super(0);
    }

    public final TransitionEffect createTransition() {
        // platform versions below 34 get the legacy transition
        Integer sdkVersion = SdkInfo.sdkVersion;
        // A null sdkVersion counts as not below 34, so it also produces the default effect.
        if (sdkVersion != null ? sdkVersion.intValue() < 34 : false) {
            return new LegacyTransitionEffect();
        } else {
            return new DefaultTransitionEffect(0);
        }
    }

    /**
     * The int argument is ignored; both constructors pass 0 to the base class.
     */
    public VersionedTransitionFactory(int i) {
        super(0);
    }
}
