package unnamed

import org.greenrobot.eventbus.EventBus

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
