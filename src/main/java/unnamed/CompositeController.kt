/*
 * Holds input, presenter, timer, dialog and heartbeat child nodes under one controller and passes
 * state changes on to them. updateState is the main path: it skips a state equal to the stored
 * one, starts the ticker when active, invalidates itself if attached, then passes the active flag
 * to each child.
 */
package unnamed

import kotlinx.coroutines.launch

class CompositeController(scope: FlowRepository) : ControllerBase(), StateObserver, AnimationHost,
    PointerInputNode, ValueCallback2 {

    private val inputHandler = InputHandler()
    private val presenterHost: PresenterHost
    private val timerHolder: TimerHolder
    private val dialogController: DialogController
    private val ticker: Ticker
    private val heartbeat: Heartbeat
    private var state: CompositeState? = null

    init {
        addChild(inputHandler)
        presenterHost = PresenterHost()
        presenterHost.source = scope
        addChild(presenterHost)
        timerHolder = TimerHolder()
        addChild(timerHolder)
        dialogController = DialogController()
        addChild(dialogController)
        ticker = Ticker()
        // The ticker is not added as a child itself; it is handed to Heartbeat.
        heartbeat = Heartbeat(ticker)
        addChild(heartbeat)
    }

    override fun attach(event: NodeProperties) {
        inputHandler.attach(event)
    }

    override fun setListener(listener: NodeCoordinates) {
        heartbeat.listener = listener
    }

    override fun updateState(newState: CompositeState) {
        // An equal state causes no ticker launch, no invalidation and no child updates.
        if (state == newState) return
        val active = newState.isActive

        if (active) {
            coroutineScope.launch { ticker.start() }
        }

        if (isAttached) {
            invalidateState(this)
        }

        presenterHost.onActiveChanged(active)
        dialogController.onActiveChanged(active)
        timerHolder.onActiveChanged(active)
        inputHandler.enabled = active

        // Stored last, so the stored state changes only after all the child updates.
        state = newState
    }

    override fun accept(kd: NodeCoordinates) = dialogController.accept(kd)

}
