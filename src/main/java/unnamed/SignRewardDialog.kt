/*
 * A bottom dialog whose content and behavior are chosen by the layout id it was built with: a
 * new-user sign prompt, the new-user reward, a repeatable award claim, an exit prompt or a
 * progress view. onBindView branches on layoutId. Reward claims go through the host
 * AdBaseActivity's loadRewardAd, and on success they update today's sign record through
 * SignDataManager, save it, and in two branches open another dialog of this same class. Amounts
 * reach the awards and exit layouts through setAwardData before show, and the close handler for
 * the new-user layouts is passed in with setOnExitCallback.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.SQAdBridge
import com.jallenia.base.ad.util.GetAd
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.clickDelay
import com.jallenia.sign_utils.R
import com.jallenia.sign_utils.activity.RedPacketActivity
import com.jallenia.sign_utils.dialog.CircularProgressBar
import com.didichuxing.doraemonkit.util.TimeUtils
import com.didichuxing.doraemonkit.util.ToastUtils

class SignRewardDialog : BaseBottomDialog {
    private val dialogTag: String = "tag"
    /**
     * Stays null after the no-argument constructor, and every branch of onBindView relies on it,
     * so such an instance binds nothing.
     */
    private var hostActivity: AppCompatActivity? = null
    /**
     * -1 matches no branch in onBindView, so no handlers are attached unless the two-argument
     * constructor set a real layout.
     */
    private var layoutId = -1

    /**
     * Shown by the awards layout, and bonusAmount also by the exit layout; they stay 0.0 unless
     * setAwardData runs before the view is bound.
     */
    private var cashAmount = 0.0
    private var progressValue = 0.0
    private var bonusAmount = 0.0
    /**
     * Receives (cash, progress, bonus) after a rewarded ad; the awards branch hands it to the next
     * awards dialog so each claim in the chain still reports.
     */
    private var onAwardCallback: ((Double, Double, Double) -> Unit)? = null

    /**
     * Guards the ad success callback so a second success on this instance cannot dismiss again or
     * open a second reward dialog.
     */
    private var newUserClaimed = false
    private var awardsClaimed = false
    /**
     * Called by the close button of both new-user layouts with the bound view and this dialog;
     * while it is null those close buttons do nothing.
     */
    private var onExitCallback: ((View, SignRewardDialog) -> Unit)? = null

    private var adBridge: SQAdBridge? = null

    constructor() : super()

    /**
     * The layout id goes to the base class and is also kept here to pick the branch in onBindView.
     */
    constructor(mActivity: AppCompatActivity, layoutId: Int) : super(layoutId) {
        hostActivity = mActivity
        adBridge = SQAdBridge(mActivity)
        this.layoutId = layoutId
    }

    /**
     * Only stores the values, so it must run before show for the awards or exit layout to display
     * them.
     */
    fun setAwardData(
        cashAmount: Double,
        progressValue: Double,
        bonusAmount: Double,
        onAwardCallback: ((Double, Double, Double) -> Unit)?) {
        this.cashAmount = cashAmount
        this.progressValue = progressValue
        this.bonusAmount = bonusAmount
        this.onAwardCallback = onAwardCallback
    }

    override fun onBindView(viewLayout: View) {
        super.onBindView(viewLayout)
        // 重建后没有宿主 Activity 时不绑定
        if (hostActivity == null) return

        when (layoutId) {
            R.layout.dialog_sign_new_user -> {
                cancelOutside(false)

                // With ads off, the tip loses its drawables and padding so it shows as plain text.
                if (!GetAd.isAdShow()){
                    val adTip: TextView = viewLayout.findViewById(R.id.tv_ad_tip)
                    adTip.setCompoundDrawables(null,null,null,null)
                    adTip.setPadding(0,0,0,0)
                }
                // 关闭按钮
                viewLayout.findViewById<View>(R.id.iv_close).setOnClickListener {
                    onExitCallback?.invoke(viewLayout, this@SignRewardDialog)
                }
                // The pulse is posted on the button's own queue and starts 500 ms after binding.
                viewLayout.findViewById<View>(R.id.but_sign_new_user).postDelayed({
                    startPulseAnimation(viewLayout.findViewById(R.id.but_sign_new_user))
                }, 500)

                viewLayout.findViewById<View>(R.id.but_sign_new_user).clickDelay(2000L) {
                    // Nothing happens unless the host is an AdBaseActivity; on ad success a stored
                    // flag under isOneSign_KEY is set to true, then this dialog closes and a
                    // new-user reward dialog opens carrying the same exit callback.
                    hostActivity?.let {
                        (it as? AdBaseActivity<*, *>)?.loadRewardAd(success = {
                            MMKVUtil.save("isOneSign_KEY", true)
                            if (!newUserClaimed){
                                newUserClaimed = true
                                dismiss()
                                val newAwardsDialog = SignRewardDialog(hostActivity!!, R.layout.dialog_sign_new_user_reward)
                                onExitCallback?.let { callback ->
                                    newAwardsDialog.setOnExitCallback(callback)
                                }
                                newAwardsDialog.show(hostActivity!!.supportFragmentManager, "newUser")
                            }
                        })
                    }
                }
            }
            // Crediting happens while binding, so every bind of this layout adds one earn and the
            // calculated amount to today's record.
            R.layout.dialog_sign_new_user_reward -> {

                cancelOutside(false)

                // 关闭按钮
                viewLayout.findViewById<View>(R.id.iv_close).setOnClickListener {
                    onExitCallback?.invoke(viewLayout, this@SignRewardDialog)
                }

                val rewardTitle = viewLayout.findViewById<TextView>(R.id.tv_reward_title)
                val startColor = Color.parseColor("#FFAA2A") //开始颜色
                val endColor = Color.parseColor("#FF5601") //结束颜色
                val textSize = rewardTitle.paint.textSize
                // The gradient runs vertically from the top over one text-size height; CLAMP
                // paints anything below that height in the end color.
                rewardTitle.paint.shader = LinearGradient(0f, 0f, 0f,textSize, startColor, endColor, Shader.TileMode.CLAMP)
                // Redraws so the new shader takes effect.
                rewardTitle.invalidate()

                val rewardAmount = viewLayout.findViewById<TextView>(R.id.tv_reward_amount)
                // If there is no stored list or no record for today, nothing is credited and the
                // amount text keeps its layout value.
                val records = SignDataManager.getSignRecords()
                if (records != null) {
                    val todayRecord = SignDataManager.findTodayRecord(records)
                    if (todayRecord != null) {
                        val amount = SignDataManager.calculateRewardAmount(records)
                        // A zero amount counts as nothing to credit, so the record is neither
                        // saved nor logged in the red packet history.
                        if (amount != 0.0) {
                            todayRecord.claimed = true
                            todayRecord.earnCount = todayRecord.earnCount +1
                            todayRecord.amount = todayRecord.amount + amount
                            // The record is saved first, then the history entry is added.
                            SignDataManager.saveSignRecords(records)
                            rewardAmount.text = SignDataManager.formatAmount(amount)

                            // Builds a single history entry from the cash icon, the source label,
                            // the current time string and the amount converted by toRecordAmount.
                            val dataList = arrayOf(
                                RedPacketRecord(
                                    R.drawable.ic_sign_cash,
                                    hostActivity!!.getString(R.string.sign_cash_source)+"送现金",
                                    TimeUtils.getNowString(),
                                    SignDataManager.toRecordAmount(amount)
                                )
                            )
                            SignDataManager.addRedPacketRecords(ArraysUtil.toArrayList(dataList))
                        }
                    }
                }

                // Request code 241 lets the host match the result that comes back from the red
                // packet screen.
                viewLayout.findViewById<View>(R.id.btn_sign_val_packet).setOnClickListener {
                    dismiss()
                    hostActivity!!.startActivityForResult(Intent(hostActivity, RedPacketActivity::class.java), 241)
                }
            }

            // Displays the three amounts given to setAwardData and lets the user claim again
            // through an ad, which opens a fresh awards dialog with the new numbers.
            R.layout.dialog_sign_awards -> {
                // 关闭按钮
                viewLayout.findViewById<View>(R.id.iv_close).setOnClickListener {
                    dismiss()
                }

                val tvCashAmount = viewLayout.findViewById<TextView>(R.id.tv_cash_amount)
                val tvProgress = viewLayout.findViewById<TextView>(R.id.tv_reward_amount)
                val tvBonus = viewLayout.findViewById<TextView>(R.id.tv_bonus_amount)

                tvCashAmount.text = SignDataManager.formatAmount(cashAmount)
                tvProgress.text = SignDataManager.formatAmount(progressValue)
                tvBonus.text = SignDataManager.formatAmount(bonusAmount)

                // This replaces the close listener set above, so closing also refreshes the host
                // when it is a RedPacketActivity.
                viewLayout.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    dismiss()
                    if (hostActivity is RedPacketActivity) {
                        (hostActivity as RedPacketActivity).refreshSignData()
                    }
                }

                val claimButton = viewLayout.findViewById<View>(R.id.btn_sign_val_packet)
                claimButton.clickDelay(2000L) {


                    // Falls back to an empty list when no records are stored.
                    val records = SignDataManager.getSignRecords() ?: ArrayList()
                    val todayRecord = SignDataManager.findTodayRecord(records)

                    // 检查当天赚钱次数（假设每天最多赚钱10次）
                    val SIGN_MAX_DAILY_EARNINGS = 10

                    // Example: with an earnCount of 10 the toast shows and no ad loads; with 9 the
                    // ad flow starts.
                    val earnedCount  = todayRecord!!.earnCount
                    if (earnedCount >= SIGN_MAX_DAILY_EARNINGS) {
                        ToastUtils.showLong("当天赚钱次数已经用光了，请明天再来~")
                        return@clickDelay
                    }
                    hostActivity?.let {
                        (it as? AdBaseActivity<*, *>)?.loadRewardAd(success = {
                            if (!awardsClaimed){
                                awardsClaimed = true
                                dismiss()

                                var baseCashAmount = 0.0
                                var baseProgressValue = 0.0
                                var baseBonusAmount = 0.0

                                // Records are read again inside the success callback instead of
                                // reusing the list read at click time.
                                val records = SignDataManager.getSignRecords()
                                if (records != null) {
                                    val todayRecord = SignDataManager.findTodayRecord(records)
                                    if (todayRecord != null) {
                                        val amount = SignDataManager.calculateRewardAmount(records)
                                        if (amount != 0.0) {
                                            todayRecord.claimed = true
                                            todayRecord.earnCount = todayRecord.earnCount +1
                                            todayRecord.amount = todayRecord.amount + amount

                                            SignDataManager.saveSignRecords(records)

                                            baseCashAmount = amount

                                            // Progress is the sum of every record's amount, and
                                            // bonus is what remains up to TARGET_AMOUNT; records
                                            // of 1.5 and 2.0 with a target of 10.0 give a progress
                                            // of 3.5 and a bonus of 6.5.
                                            val totalProgressValue = records.sumOf { it.amount }
                                            baseProgressValue = totalProgressValue

                                            baseBonusAmount = SignDataManager.TARGET_AMOUNT-totalProgressValue
                                        }
                                    }
                                }
                                // If the records were missing or the amount was zero, all three
                                // values are still 0.0, yet the callback and the next dialog still
                                // run.
                                onAwardCallback?.invoke(baseCashAmount, baseProgressValue,baseBonusAmount)
                                val newAwardsDialog = SignRewardDialog(hostActivity!!,R.layout.dialog_sign_awards)
                                newAwardsDialog.setAwardData(baseCashAmount, baseProgressValue, baseBonusAmount,onAwardCallback)
                                newAwardsDialog.show(hostActivity!!.supportFragmentManager,"newAwards")
                                if (hostActivity is RedPacketActivity) {
                                    (hostActivity as RedPacketActivity).refreshSignData()
                                }
                            }
                        })
                    }
                }
            }


           // Shows bonusAmount; the exit button dismisses and then finishes the host activity,
           // while continue only dismisses.
           R.layout.dialog_sign_exit -> {

               // 关闭按钮
               viewLayout.findViewById<View>(R.id.iv_close).setOnClickListener {
                   dismiss()
               }
               val exitBonus = viewLayout.findViewById<TextView>(R.id.tv_exit_bonus)
               exitBonus.text = SignDataManager.formatAmount(bonusAmount)

               viewLayout.findViewById<View>(R.id.btn_exit).setOnClickListener {
                    dismiss()
                   hostActivity!!.finish()
                }

                viewLayout.findViewById<View>(R.id.btn_continue).setOnClickListener {
                    dismiss()
                }

            }

           R.layout.dialog_sign_progress -> {
               // 关闭按钮
               viewLayout.findViewById<View>(R.id.iv_close).setOnClickListener {
                   dismiss()
               }

               val progressTitle = viewLayout.findViewById<TextView>(R.id.tv_progress_title)
               val progressBar = viewLayout.findViewById<CircularProgressBar>(R.id.progress_sign)

               // The remaining amount is TARGET_AMOUNT minus getProgress(), formatted into the
               // string resource; a target of 10.0 and a progress of 3.5 give 6.5.
               val stepMoney = String.format(hostActivity!!.getString(R.string.sign_dialog_txt_20), SignDataManager.formatAmount(SignDataManager.TARGET_AMOUNT - SignDataManager.getProgress()))

               progressTitle.text =stepMoney

               // toInt truncates, so a progress of 3.9 shows as 3.
               progressBar.setProgress(SignDataManager.getProgress().toInt())

               val packageName = hostActivity!!.packageName
               // The ring background is set to white only when the host package name matches this
               // one value.
               if (packageName == "com.cssg.swiftkeys")
                   progressBar.setBgColor(Color.WHITE)

               val claimButton = viewLayout.findViewById<View>(R.id.btn_sign_val_packet)
               claimButton.clickDelay(2000L) {


                   val records = SignDataManager.getSignRecords() ?: ArrayList()
                   val todayRecord = SignDataManager.findTodayRecord(records)

                   // 检查当天赚钱次数（假设每天最多赚钱10次）
                   val SIGN_MAX_DAILY_EARNINGS = 10

                   val earnedCount  = todayRecord!!.earnCount
                   if (earnedCount >= SIGN_MAX_DAILY_EARNINGS) {
                       ToastUtils.showLong("当天赚钱次数已经用光了，请明天再来~")
                       return@clickDelay
                   }

                   // This branch changes no record: on ad success it reports 0.0 for all three
                   // values and refreshes the host if it is a RedPacketActivity.
                   hostActivity?.let {
                       (it as? AdBaseActivity<*, *>)?.loadRewardAd(success = {
                           dismiss()
                           var baseCashAmount = 0.0
                           var baseProgressValue = 0.0
                           var baseBonusAmount = 0.0
                           onAwardCallback?.invoke(baseCashAmount, baseProgressValue,baseBonusAmount)
                           if (hostActivity is RedPacketActivity) {
                               (hostActivity as RedPacketActivity).refreshSignData()
                           }

                       })
                   }
               }
          }
        }
    }

    /**
     * Must be set before show so the close buttons of the new-user layouts can reach it; the
     * new-user branch copies it to the reward dialog it opens.
     */
    fun setOnExitCallback(onExit: (View, SignRewardDialog) -> Unit) {
        onExitCallback = onExit
    }

    /**
     * Each cycle scales both axes from 1 to 1.2 and back over 1000 ms, and the two animators start
     * together and repeat without end.
     */
    fun startPulseAnimation(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f)

        scaleX.duration = 1000
        scaleY.duration = 1000
        scaleX.repeatCount = ObjectAnimator.INFINITE // 用于无限循环动画
        scaleY.repeatCount = ObjectAnimator.INFINITE // 用于无限循环动画

        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            start()
        }
    }
}
