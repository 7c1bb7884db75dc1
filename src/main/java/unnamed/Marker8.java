package unnamed;

public final class Marker8 implements u9 {

    /**
     * Two distinct instances that compare by identity, since equals is not overridden.
     */
    public static final Marker8 FIRST  = new Marker8();
    public static final Marker8 SECOND = new Marker8();
}
