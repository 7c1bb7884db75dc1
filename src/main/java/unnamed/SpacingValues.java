/*
 * Shared animatable float states that start at 28, 4, 16, 12 and 8; each name gives its starting
 * value.
 */
package unnamed;

public abstract class SpacingValues {
    public static final AnimatableState SPACE_28DP = AnimatableFloat.create(28.0f);
    public static final AnimatableState SPACE_4DP = AnimatableFloat.create(4.0f);
    public static final AnimatableState SPACE_16DP = AnimatableFloat.create(16.0f);
    public static final AnimatableState SPACE_12DP = AnimatableFloat.create(12.0f);
    public static final AnimatableState SPACE_8DP = AnimatableFloat.create(8.0f);
}
