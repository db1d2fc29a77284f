package unnamed

/** Posted on the event bus each time one signal-enhancement item has been optimised. */
class OptimazationEvent(val name: String)
