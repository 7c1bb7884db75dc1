package unnamed

/** The base of the program's singleton markers ([NoOpSingleton]). */
abstract class SingletonBase
