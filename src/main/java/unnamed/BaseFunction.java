package unnamed;

/** Marker supertype of the app's function interfaces (Kotlin's kotlin.Function). */
public interface BaseFunction extends kotlin.Function<Object> {
}
