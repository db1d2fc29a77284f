package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Base of every page's ViewModel. [R] names the page's repository type; nothing here reads it.
 * Open with a no-arg constructor, so pages with nothing of their own use it directly.
 */
open class BaseViewModel<R> : ViewModel() {

    /**
     * Runs [block] in [viewModelScope] (main thread; suspend calls inside move their own work
     * off it), then hands its result to [onSuccess] or its failure to [onError], both on the
     * main thread. Nothing runs after the ViewModel is cleared.
     */
    fun <T> launch(
        block: suspend () -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        viewModelScope.launch {
            val result = try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
                return@launch
            }
            onSuccess(result)
        }
    }
}
