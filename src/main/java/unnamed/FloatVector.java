package unnamed;

/** A fixed-size vector of floats that an animation moves, one component at a time. */
public abstract class FloatVector {
    public abstract float get(int i);

    public abstract int size();

    public abstract FloatVector newVector();

    public abstract void reset();

    public abstract void set(int i, float f);
}
