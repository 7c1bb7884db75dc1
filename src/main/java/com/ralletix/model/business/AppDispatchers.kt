package com.ralletix.model.business

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the app runs work on; one instance is injected where tests may swap it. */
class AppDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
    val main: CoroutineDispatcher = Dispatchers.Main
    val default: CoroutineDispatcher = Dispatchers.Default

    companion object {
        /** Blocking work: disk, network, database. */
        val io: CoroutineDispatcher = Dispatchers.IO

        /** Background work that may block, like [io]. */
        val background: CoroutineDispatcher = Dispatchers.IO

        /** CPU work on the shared pool. */
        val shared: CoroutineDispatcher = Dispatchers.Default
    }
}
