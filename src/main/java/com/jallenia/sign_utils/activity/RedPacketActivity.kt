/*
 * Shows the user's progress toward the target amount kept by SignDataManager, lists the red-packet
 * records as inflated rows, and opens sign dialogs from the earn and progress buttons and on back.
 * refreshSignData reads progress and records again on view setup, on each resume and when the
 * awards dialog calls back, so the page shows what the dialogs stored. Back leaves at once only
 * when nothing is left to earn; otherwise the leave dialog is shown.
 */
package com.jallenia.sign_utils.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.sign_utils.R
import unnamed.ActivityRedPacketBinding
import unnamed.SignDataManager
import unnamed.SignRewardDialog

/**
 * The red-packet page: progress toward the withdrawal amount, the red-packet history, and the
 * sign dialogs (earn more, progress, leave). The new-user sign is offered at start-up
 * ([unnamed.AdRedPacketListener]).
 */
class RedPacketActivity : AdBaseActivity<BaseViewModel<*>, ActivityRedPacketBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_red_packet

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.btnEarn.setOnClickListener { showAwardsDialog() }
        mDataBinding.btnProgress.setOnClickListener { showProgressDialog() }
        refreshSignData()
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        // This also runs on each resume, not only in initView, so changes made while another page
        // or a dialog was on top are shown.
        refreshSignData()
    }

    /** Reads the stored records again and shows progress and history. */
    fun refreshSignData() {
        val progress = SignDataManager.getProgress()
        // toInt truncates, so a progress of 37.8 is passed as 37.
        mDataBinding.progressRedPacket.setProgress(progress.toInt())
        mDataBinding.tvProgressAmount.text = SignDataManager.formatAmount(progress) + "元"
        // The placeholder gets the amount still needed; with a target of 100 and progress 37.8 it
        // is formatAmount(62.2).
        mDataBinding.tvProgressTip.text = String.format(
            getString(R.string.sign_dialog_txt_20),
            SignDataManager.formatAmount(SignDataManager.TARGET_AMOUNT - progress)
        )

        val records = SignDataManager.getRedPacketRecords()
        // Earlier rows are cleared first, so repeated refreshes do not stack duplicate rows.
        mDataBinding.llRecords.removeAllViews()
        records.forEach { record ->
            val row = layoutInflater.inflate(R.layout.item_red_packet_record, mDataBinding.llRecords, false)
            row.findViewById<ImageView>(R.id.iv_record_icon).setImageResource(record.iconRes)
            row.findViewById<TextView>(R.id.tv_record_title).text = record.title
            row.findViewById<TextView>(R.id.tv_record_time).text = record.time
            row.findViewById<TextView>(R.id.tv_record_amount).text = record.amount
            mDataBinding.llRecords.addView(row)
        }
        // The empty-state text is shown only when there are no records.
        mDataBinding.tvRecordsEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showAwardsDialog() {
        val records = SignDataManager.getSignRecords()
        val today = SignDataManager.findTodayRecord(records)
        val progress = SignDataManager.getProgress()
        SignRewardDialog(this, R.layout.dialog_sign_awards).apply {
            // This passes today's record amount, the current progress and what is left; the
            // callback ignores its three arguments and only refreshes the page.
            setAwardData(today.amount, progress, SignDataManager.TARGET_AMOUNT - progress) { _, _, _ ->
                refreshSignData()
            }
        }.show(supportFragmentManager, "awards")
    }

    private fun showProgressDialog() {
        SignRewardDialog(this, R.layout.dialog_sign_progress).show(supportFragmentManager, "progress")
    }

    override fun onBackPressed() {
        val left = SignDataManager.TARGET_AMOUNT - SignDataManager.getProgress()
        // Once progress reaches or passes the target, nothing is left to remind the user of, so
        // back leaves directly.
        if (left <= 0.0) {
            super.onBackPressed()
            return
        }
        // The leave dialog reminds of what is left; its exit button finishes this page.
        SignRewardDialog(this, R.layout.dialog_sign_exit).apply {
            // The award amount is zero and there is no callback; the dialog gets only the progress
            // and what is left.
            setAwardData(0.0, SignDataManager.getProgress(), left, null)
        }.show(supportFragmentManager, "exit")
    }
}
