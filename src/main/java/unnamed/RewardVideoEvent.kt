package unnamed

/** Posted on the event bus when a page that may have shown a reward video is left. */
class RewardVideoEvent
