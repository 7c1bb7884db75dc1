package unnamed;

/** Result checks of compiled suspend bodies: a failed result rethrows its exception. */
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
