/*
 * Drives the feedback, messages and settings screens in Robolectric and checks them against what
 * StubServer records: submitted feedback, served messages and logout calls. Every test runs
 * between StubServer.start and StubServer.stop. Asynchronous work is awaited with waitUntil on a
 * visible outcome, such as the activity finishing or the adapter reaching a count, rather than
 * with fixed delays. The logout test also registers LogoutCatcher on the default EventBus to see
 * what the settings screen posts.
 */
package com.jallenia.wifi.ui.other.activity

import android.os.Looper
import android.view.View
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.server.StubServer
import com.jallenia.server.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.LogoutEvent
import unnamed.MessageAdapter

/** Feedback, messages and logout screens against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    /**
     * Runs before every test, including those that never reach the server.
     */
    @Before
    fun startServer() {
        StubServer.start()
    }

    /**
     * JUnit runs this after each test even when an assertion has failed.
     */
    @After
    fun stopServer() {
        StubServer.stop()
    }

    @Test
    fun typedFeedbackIsSubmittedToTheServer() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.mDataBinding.etContent.setText("无法连接")
        activity.mDataBinding.etPhone.setText("13800000000")
        // The counter is the typed length over a limit of 500: 无法连接 has four characters, giving
        // 4/500.
        assertEquals("4/500", activity.mDataBinding.textCount.text.toString())

        activity.mDataBinding.submitButton.performClick()
        // The test treats the activity finishing as the end of the request; single() then fails if
        // no feedback or more than one arrived.
        waitUntil { activity.isFinishing }
        val feedback = StubServer.feedbacks.single()
        assertEquals("无法连接", feedback.content)
        assertEquals("13800000000", feedback.phone)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyFeedbackIsNotSent() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.mDataBinding.submitButton.performClick()
        // The test expects an empty submission to need only one drain of the main looper before
        // the toast can be checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(StubServer.feedbacks.isEmpty())
    }

    @Test
    fun serverMessagesAreListedAndOneOpensItsDetail() {
        // Both messages are seeded before the screen is built, so its first load can return them.
        StubServer.addMessage("系统通知", "2024-05-01", "欢迎使用")
        StubServer.addMessage("活动消息", "2024-05-02", "连接WiFi领金币")
        val activity = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        val list = activity.mDataBinding.recyclerView
        // The list fills asynchronously; waiting for exactly two items also shows nothing extra
        // was listed.
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(View.GONE, activity.mDataBinding.emptyView.visibility)
        // Without a layout pass the RecyclerView has no view holders; a fixed 1000×1000 measure
        // and layout creates them, so position 1 can be found.
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly)
        list.layout(0, 0, 1000, 1000)

        val second = list.findViewHolderForAdapterPosition(1) as MessageAdapter.Holder
        assertEquals("活动消息", second.binding.messageTitle.text.toString())
        second.itemView.performClick()
        // The row click is expected to start MessageDetailActivity; that intent is replayed into a
        // new activity to check what it carries.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
        assertEquals("活动消息", detail.mDataBinding.titleText.text.toString())
        assertEquals("2024-05-02", detail.mDataBinding.dateText.text.toString())
        assertEquals("连接WiFi领金币", detail.mDataBinding.messageText.text.toString())
    }

    @Test
    fun boundAccountLogsOutFromSettings() {
        // A stored bound mobile number is what makes the logout item visible, and logging out must
        // clear it.
        MMKVUtil.save(LoginManager.KEY_BIND_MOBILE, "13800000000")
        val events = LogoutCatcher()
        EventBus.getDefault().register(events)
        try {
            val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            val logout = activity.mDataBinding.logoutItem
            assertEquals(View.VISIBLE, logout.visibility)

            logout.performClick()
            waitUntil { activity.isFinishing }
            // The server must see exactly one logout, for the current user id.
            assertEquals(listOf(LoginManager.userId), StubServer.logouts)
            // Exactly one LogoutEvent, of type -1, is expected.
            assertEquals(listOf(-1), events.types)
            assertFalse(LoginManager.isBindMobile)
        } finally {
            // Unregistering in finally keeps the catcher from receiving events in later tests.
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun logoutIsHiddenWithoutBinding() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.mDataBinding.logoutItem.visibility)
    }
}

/** Collects the LogoutEvents posted on the event bus. */
class LogoutCatcher {
    /**
     * Types in arrival order, so a repeated post shows up as a repeated entry.
     */
    val types = ArrayList<Int>()

    /**
     * With EventBus's default thread mode the event is delivered on the thread that posts it.
     */
    @Subscribe
    fun onLogout(event: LogoutEvent) {
        types.add(event.type)
    }
}
