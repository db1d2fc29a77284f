/*
 * Checks the lifecycle of BaseActivity with a minimal page that logs each init hook. On create,
 * the hooks must run in a fixed order and the view model must be of the declared type. Because
 * regEvent() returns true, the page is subscribed to the event bus. On destroy, the page must
 * leave the bus and its coroutine scope must be cancelled.
 */
package com.jallenia.base.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.bjsk.intelligent.R
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.EventHub
import org.greenrobot.eventbus.Subscribe

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class PageViewModel : BaseViewModel<BaseRepository<*>>()

    class Ping

    class OrderPage : BaseActivity<PageViewModel, ViewDataBinding>() {
        val calls = mutableListOf<String>()
        var pings = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_App)
            super.onCreate(savedInstanceState)
        }

        override fun getLayoutId() = R.layout.activity_account_security
        override fun initVar() { calls += "initVar" }
        override fun initView() { calls += "initView" }
        override fun initDataObserver() { calls += "initDataObserver" }
        override fun loadData() { calls += "loadData" }
        /**
         * Returning true makes the base class register the page, so onPing receives events posted
         * through EventHub.
         */
        override fun regEvent() = true

        @Subscribe
        fun onPing(ping: Ping) {
            pings++
        }
    }

    @Test
    fun createRunsTheStepsInOrderAndDestroyEndsBusAndScope() {
        val controller = Robolectric.buildActivity(OrderPage::class.java).setup()
        val page = controller.get()
        assertEquals(listOf("initVar", "initView", "initDataObserver", "loadData"), page.calls)
        assertEquals(PageViewModel::class.java, page.mViewModel.javaClass)

        EventHub.getInstance().post(Ping())
        assertEquals(1, page.pings)
        // The page is itself a CoroutineScope; this job never finishes by itself, so only
        // cancelling the scope can end it.
        val job = page.launch { awaitCancellation() }

        controller.pause().stop().destroy()
        assertTrue(job.isCancelled)
        assertFalse(EventBus.getDefault().isRegistered(page))
        // After destroy, the post must not reach the page, so pings stays at 1.
        EventHub.getInstance().post(Ping())
        assertEquals(1, page.pings)
    }
}
