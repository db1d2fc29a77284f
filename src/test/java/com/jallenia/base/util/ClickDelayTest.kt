package com.jallenia.base.util

import android.os.Looper.getMainLooper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickDelayTest {

    @Test
    fun clicksWithinTheDelayAreSwallowed() {
        val view = View(RuntimeEnvironment.getApplication())
        var runs = 0
        view.clickDelay(500) { runs++ }

        view.performClick()
        view.performClick()
        assertEquals(1, runs)

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499))
        view.performClick()
        assertEquals(1, runs)

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, runs)
    }
}
