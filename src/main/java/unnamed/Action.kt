package unnamed

/** A callback that takes nothing and returns a [T]. */
typealias Action<T> = () -> T
