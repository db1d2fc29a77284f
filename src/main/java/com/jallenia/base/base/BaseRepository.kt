package com.jallenia.base.base

/**
 * Marker for a page's data source, named as the type argument of [BaseViewModel].
 * [T] is the kind of data it serves.
 */
class BaseRepository<T>
