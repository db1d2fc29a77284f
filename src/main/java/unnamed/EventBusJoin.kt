package unnamed

import org.greenrobot.eventbus.EventBus

/** Marks an event-bus subscriber method (greenrobot EventBus's `@Subscribe`). */
typealias bVnQKj = org.greenrobot.eventbus.Subscribe

/** Marks an event-bus subscriber method (greenrobot EventBus's `@Subscribe`). */
typealias Subscribe = org.greenrobot.eventbus.Subscribe

/** The app's one event bus, as `EventHub.getInstance()`. */
object EventHub {
    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()
}

/** The app's one event bus, as `EventBusHelper.getDefault()`. */
object EventBusHelper {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
