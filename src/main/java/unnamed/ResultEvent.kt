package unnamed

/** A result a screen gets back from the screen it opened. */
abstract class ResultEvent : Event2
