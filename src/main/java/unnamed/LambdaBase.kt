package unnamed

typealias LambdaBase = kotlin.jvm.internal.Lambda<Any?>
