package unnamed

import java.util.concurrent.Executor

/** Runs each command on the thread that hands it over. */
class InlineExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
