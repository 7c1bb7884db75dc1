package unnamed

typealias JsonSource = com.google.gson.internal.ObjectConstructor<Any>
