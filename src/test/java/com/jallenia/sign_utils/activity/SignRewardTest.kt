package com.jallenia.sign_utils.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.util.MMKVUtil
import com.jallenia.sign_utils.R
import com.jallenia.wifi.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SignDataManager
import java.time.Duration

/** The sign dialogs and the red-packet page: a first sign, a further earn, the daily cap. */
@RunWith(RobolectricTestRunner::class)
class SignRewardTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialogView(host: FragmentActivity, tag: String): View =
        (host.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /** Clicks after the 2 s click guard has passed. */
    private fun click(view: View, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Stores today's record as signed once (80.00) with [earnCount] earns. */
    private fun storeToday(earnCount: Int) {
        MMKVUtil.save("isOneSign_KEY", true)
        val records = SignDataManager.getSignRecords()
        SignDataManager.findTodayRecord(records).apply {
            claimed = true
            this.earnCount = earnCount
            amount = 80.0
        }
        SignDataManager.saveSignRecords(records)
    }

    @Test
    fun firstSignRewardsAndOpensTheRedPacketPage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        // The start-up pipeline offers the new-user sign dialog to a user who has not signed.
        click(dialogView(main, "newUserSign"), R.id.but_sign_new_user)

        assertEquals(true, MMKVUtil.get("isOneSign_KEY", false))
        val reward = dialogView(main, "newUser")
        assertEquals("80.00", text(reward, R.id.tv_reward_amount))
        val today = SignDataManager.findTodayRecord(SignDataManager.getSignRecords())
        assertEquals(1, today.earnCount)
        assertEquals(80.0, today.amount, 0.001)

        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        click(reward, R.id.btn_sign_val_packet)
        val intent = shadowOf(main).nextStartedActivityForResult
        assertEquals(241, intent.requestCode)
        val page = Robolectric.buildActivity(RedPacketActivity::class.java, intent.intent).setup().get()
        assertEquals(80, page.mDataBinding.progressRedPacket.getProgress())
        assertEquals("80.00元", page.mDataBinding.tvProgressAmount.text.toString())
        assertEquals(1, page.mDataBinding.llRecords.childCount)
        controller.pause().stop().destroy()
    }

    @Test
    fun furtherEarnAddsATenthOfWhatIsLeft() {
        storeToday(earnCount = 1)
        val page = Robolectric.buildActivity(RedPacketActivity::class.java).setup().get()
        page.mDataBinding.btnEarn.performClick()
        idle()
        click(dialogView(page, "awards"), R.id.btn_sign_val_packet)

        val awards = dialogView(page, "newAwards")
        assertEquals("2.00", text(awards, R.id.tv_cash_amount))
        assertEquals("82.00", text(awards, R.id.tv_reward_amount))
        assertEquals("18.00", text(awards, R.id.tv_bonus_amount))
        assertEquals(2, SignDataManager.findTodayRecord(SignDataManager.getSignRecords()).earnCount)
        assertEquals("82.00元", page.mDataBinding.tvProgressAmount.text.toString())
    }

    @Test
    fun dailyCapShowsToastAndGrantsNothing() {
        storeToday(earnCount = 10)
        val page = Robolectric.buildActivity(RedPacketActivity::class.java).setup().get()
        page.mDataBinding.btnEarn.performClick()
        idle()
        click(dialogView(page, "awards"), R.id.btn_sign_val_packet)

        val toast = ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text
        assertEquals("当天赚钱次数已经用光了，请明天再来~", toast.toString())
        assertNull(page.supportFragmentManager.findFragmentByTag("newAwards"))
        val today = SignDataManager.findTodayRecord(SignDataManager.getSignRecords())
        assertEquals(10, today.earnCount)
        assertEquals(80.0, SignDataManager.getProgress(), 0.001)
    }
}
