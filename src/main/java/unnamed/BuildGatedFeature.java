/*
 * Describes named features that register themselves in a shared static set when constructed. Each
 * subclass decides whether it is active.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class BuildGatedFeature implements Feature {
  /**
   * Grows with every constructed instance and is never pruned here.
   */
  public static final HashSet allFeatures = new HashSet();

  public final String featureName;

  public final String key;

  public BuildGatedFeature(final String featureName, final String key) {
    super();
    this.featureName = featureName;
    this.key = key;
    allFeatures.add(this);
  }

  /**
   * True when the key is in the override set. For example, key "x" is also enabled by the entry
   * "x:dev", but only on the build types checked here, "userdebug" among them.
   */
  public boolean isEnabledOnDebugBuild() {
    final HashSet enabledFeatures = FeatureOverrides.enabledKeys;
    if (enabledFeatures.contains(key) || (("".equals(Build.TYPE)
            || "userdebug".equals(Build.TYPE))
            && enabledFeatures.contains(key + ":dev"))) {
      return true;
    }

    return false;
  }

  public abstract boolean isActive();
}
