package unnamed

/** The Result helpers the decompiled suspend bodies call by their class name. */
object ResultKt {
    fun throwOnFailure(value: Any?) = unnamed.throwOnFailure(value)

    fun wrapFailure(exception: Throwable): Any = createFailure(exception)
}

typealias ResultFailures = ResultKt
