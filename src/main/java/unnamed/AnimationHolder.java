/*
 * Mutable holder for one E6 value, kept in animation.
 */
package unnamed;

public final class AnimationHolder {
    public E6 animation;
}
