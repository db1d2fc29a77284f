/*
 * Runs an interactive ping screen in which one button starts a ping job for a host and then stops
 * it. While a ping runs, each result from SignProgressHelper's callback updates the loss rate, the
 * counters, a gauge angle and a status label, and is appended to a list shown in a horizontal
 * RecyclerView. Stopping the ping, or destroying the activity during a run, turns the collected
 * results into a PingRecord with maximum, minimum and average delay and passes it to
 * PingRecordRepository. It then clears the list and cancels the job. The host can be changed in an
 * edit panel whose done key starts a ping with the typed host, and the isStartPing flag decides
 * which branch startPing and the edit button take.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.BarUtil
import com.jallenia.base.util.clickDelay
import kotlinx.coroutines.Job
import unnamed.ActivityPingBinding
import unnamed.NetworkPingBean
import unnamed.PingAdapter
import unnamed.PingRecord
import unnamed.PingRecordRepository
import unnamed.SignProgressHelper
import kotlin.math.max
import kotlin.math.min

class PingActivity : AdBaseActivity<BaseViewModel<*>, ActivityPingBinding>() {

    /**
     * Makes sure the reward ad is requested only on the first onResume, not each time the user
     * returns to this screen.
     */
    private var isAdResume: Boolean = false
    /**
     * Shared run flag: startPing flips it, and the edit button, onDestroy and the initial
     * setViewShow call read it to tell whether a ping is active.
     */
    private var isStartPing = false
    private var mPingAdapter: PingAdapter? = null
    /**
     * Target of the next ping. startPing replaces it only with a non-empty argument, so an empty
     * edit field keeps the previous host.
     */
    private var host: String = "www.baidu.com"
    /**
     * Handle returned by SignProgressHelper.startPing, kept so that the stop path and onDestroy
     * can cancel it.
     */
    private var mJob: Job? = null
    /**
     * Results of the current run in arrival order. The adapter is built on this list, the callback
     * appends to it and savePing reads it, so it may be cleared only after savePing has run.
     */
    private val pingMsList = arrayListOf<NetworkPingBean>()

    companion object {
        fun gotoPingActivity(activity: Activity) {
            val intent = Intent(activity, PingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * 设置Ping测试的相关视图显示或隐藏
     * @param show 是否显示视图
     */
    private fun setViewShow(show: Boolean) {
        // 根据参数值控制各个视图元素的可见性
        if (show) {
            mDataBinding.tvMin.visibility = View.VISIBLE
            mDataBinding.tvStatus.visibility = View.VISIBLE
            mDataBinding.tvHost.visibility = View.VISIBLE
            mDataBinding.tvAvg.visibility = View.VISIBLE
            mDataBinding.butStartPing.text = "停止"
            mDataBinding.rvPing.visibility = View.VISIBLE
            // While showing, both named packages get the stop drawable and any other package gets
            // the default one.
            when (packageName) {
                "com.bjsk.intelligent" -> mDataBinding.butStartPing.setBackgroundResource(
                    R.drawable.shape_ping_but_stop
                )
                "com.jallenia.key" -> mDataBinding.butStartPing.setBackgroundResource(
                    R.drawable.shape_ping_but_stop
                )
                else -> {
                    mDataBinding.butStartPing.setBackgroundResource(
                        R.drawable.shape_ping_but
                    )
                }
            }
        } else {
            mDataBinding.tvMin.visibility = View.INVISIBLE
            mDataBinding.tvStatus.visibility = View.INVISIBLE
            mDataBinding.tvHost.visibility = View.INVISIBLE
            mDataBinding.tvAvg.visibility = View.INVISIBLE
            mDataBinding.butStartPing.text = "Ping测试"
            // While idle, "com.bjsk.intelligent" keeps the stop drawable and "com.jallenia.key"
            // switches to its start drawable. rvPing is left as it is here, because startPing
            // empties its list instead.
            when (packageName) {
                "com.bjsk.intelligent" -> mDataBinding.butStartPing.setBackgroundResource(
                    R.drawable.shape_ping_but_stop
                )
                "com.jallenia.key" -> mDataBinding.butStartPing.setBackgroundResource(
                    R.drawable.shape_ping_button
                )
                else -> {
                    mDataBinding.butStartPing.setBackgroundResource(
                        R.drawable.shape_ping_but
                    )
                }
            }
        }
    }

    /**
     * 开始或停止Ping操作。
     *
     * @param host 要进行Ping操作的主机地址。
     *             如果提供的地址非空，则使用提供的地址；
     *             如果提供的地址为空，则继续使用当前的主机地址。
     * @return 始终返回true。
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun startPing(host: String): Boolean {
        // 检查提供的主机地址是否为空，如果不为空则更新主机地址。
        if (host.isNotEmpty()) {
            this.host = host
        }

        // 如果未开始Ping操作，则进行以下操作：
        if (!isStartPing) {
            // 更新界面上主机地址的显示。
            mDataBinding.tvHost.text = this.host

            // 开始Ping操作，并获取Ping结果的回调。
            mJob =
                SignProgressHelper.startPing(this.host) {
                    // 更新丢包率显示。
                    mDataBinding.tvLossRate.text = String.format("%.2f", it.lossRate) + "%"

                    // 更新发送和接收数据的显示。
                    mDataBinding.tvTx.text = it.tx.toString()
                    mDataBinding.tvRx.text = it.rx.toString()

                    // 根据延迟更新速度视图，延迟超过80时按100.0显示。
                    val netDelay = if (80L >= it.netDelay) {
                        // netDelay is a Long, so this expression mixes Long and Double. A delay of
                        // 45 gives angle 45f and delay text "45", while a delay of 120 gives angle
                        // 100f and text "100.0".
                        it.netDelay
                    } else {
                        100.0
                    }

                    mDataBinding.speedView.setAngle(netDelay.toFloat())

                    // 根据丢包率更新状态显示。
                    if (it.lossRate <= 30) {
                        // The bounds are inclusive: a loss rate of 30 gives 网络极好, 45 gives 网络良好
                        // and 61 gives 网络很差.
                        mDataBinding.tvStatus.text =
                            "网络极好"
                    } else if (it.lossRate <= 60) {
                        mDataBinding.tvStatus.text =
                            "网络良好"
                    } else {
                        mDataBinding.tvStatus.text =
                            "网络很差"
                    }

                    // 将Ping结果添加到列表中，并更新适配器。
                    pingMsList.add(it)
                    // The item was just appended, so its position is size - 1. The third result,
                    // for example, is inserted at position 2.
                    mPingAdapter?.also { adapter ->
                        adapter.notifyItemInserted(pingMsList.size - 1)
                    }
                    // Scrolls the horizontal list so the newest result stays visible.
                    mDataBinding.rvPing.scrollToPosition(pingMsList.size - 1)

                    // 更新延迟显示。
                    mDataBinding.tvDelay.text = netDelay.toString()
                }

            // 设置界面上的相关元素的可见性。
            setViewShow(true)

            // 更新状态为正在Ping。
            isStartPing = true
        } else {
            // 如果正在Ping操作，则保存Ping结果并进行清理工作。
            savePing(this.host)

            // 更新界面上的相关元素和数据。
            mDataBinding.speedView.setAngle(0f)
            // Resets the gauge and delay text once savePing has already read the results.
            mDataBinding.tvDelay.text = "0.00"
            pingMsList.clear()
            mJob?.cancel()
            setViewShow(false)
            // The whole list was emptied at once, so a full refresh is sent instead of per-item
            // removals.
            mPingAdapter?.notifyDataSetChanged()

            // 更新状态为停止Ping操作。
            isStartPing = false
        }

        // The editor listener depends on this value to decide whether to close the edit panel
        // afterwards.
        return true
    }


    /**
     * 在点击时切换编辑视图的显示状态。
     */
    private fun toggleEditView() {
        // 获取输入法管理器
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) // 输入法管理器
        // 检查编辑视图的可见性状态
        if (mDataBinding.layoutEdit.visibility == View.GONE) {
            // 如果编辑视图不可见，则显示编辑视图
            mDataBinding.layoutEdit.visibility = View.VISIBLE
            // Focus is enabled before requestFocus so the field can take focus and receive the
            // soft keyboard.
            mDataBinding.etHost.isFocusableInTouchMode = true
            mDataBinding.etHost.isFocusable = true
            mDataBinding.etHost.requestFocus()
            // 显示软键盘
            if (imm is InputMethodManager) {
                // The keyboard is shown for the field that has just requested focus.
                imm.showSoftInput(mDataBinding.etHost, 0) // 显示软键盘
            }
        } else {
            // 如果编辑视图当前可见，则隐藏编辑视图并重置输入框状态
            mDataBinding.etHost.editableText.clear()
            // While the panel is collapsed, the field is made non-focusable so it cannot take
            // focus or open the keyboard.
            mDataBinding.etHost.isFocusableInTouchMode = false
            mDataBinding.etHost.isFocusable = false
            mDataBinding.etHost.requestFocus()

            // 隐藏编辑视图
            mDataBinding.layoutEdit.visibility = View.GONE
            // 隐藏软键盘
            if (imm is InputMethodManager) {
                // The keyboard is hidden through the field's window token.
                imm.hideSoftInputFromWindow(
                    mDataBinding.etHost.windowToken,
                    0
                ) // 隐藏软键盘
            }
            // 获取输入框内的内容
            val host = mDataBinding.etHost.text
            "isEditViewShow: $host"
        }
    }

    /**
     * 保存Ping测试的结果记录。
     *
     * @param host 被测试的主机地址。
     */
    private fun savePing(host: String) {
        // 检查Ping测试结果列表是否为空
        if (pingMsList.isNotEmpty()) {
            // minDelay starts at a large value so that the first delay below it replaces it.
            var maxDelay = 0L
            var minDelay = 100000000L
            var totalDelay = 0L

            // 遍历Ping测试结果列表，计算最大延迟、最小延迟和总延迟
            pingMsList.forEach {
                val netDelay = it.netDelay
                // For delays 20, 40 and 95 the loop ends with maxDelay 95, minDelay 20 and
                // totalDelay 155.
                maxDelay = max(maxDelay, netDelay)
                minDelay = min(minDelay, netDelay)
                totalDelay += netDelay
            }

            // 延迟值不小于0
            minDelay = max(minDelay, 0L)
            maxDelay = max(maxDelay, 0L)

            // 计算平均延迟
            val avg = max(totalDelay / pingMsList.size, 0L)

            // 获取最后一个Ping测试结果
            val networkPingBean = pingMsList[pingMsList.size - 1]

            // 创建PingRecord记录并保存
            PingRecord().also {
                // The record is timestamped when it is saved, not when the ping started.
                it.time = System.currentTimeMillis()
                it.rx = networkPingBean.rx
                it.tx = networkPingBean.tx
                it.lossRate = networkPingBean.lossRate
                it.host = host
                it.maxDelay = maxDelay
                it.minDelay = minDelay
                it.avgDelay = avg
            }.let {
                // The insert callback is empty, so the result of the insert is not used here.
                PingRecordRepository.insert(it) {}
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_ping
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // Set click listener for back button
        mDataBinding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // Set title text
        mDataBinding.tvTitle.text = getString(R.string.ping_1) // Use string resource

        // Set click listeners for buttons
        mDataBinding.butStartPing.clickDelay {
            // Passes the current host, so each tap alternates between starting and stopping a ping
            // against the last host used.
            startPing(host)
        }
        mDataBinding.butTitleHistory.clickDelay {
            PingHistoryActivity.gotoPingHistoryActivity(this)
        }

        // Set click listener for edit layout
        mDataBinding.layoutEdit.setOnClickListener {
            // Tapping the panel itself toggles it without touching a running ping.
            toggleEditView()
        }

        // Set click listener for edit button
        mDataBinding.btnEdit.setOnClickListener {
            if (isStartPing) {
                // A running ping is stopped first, which also saves its record, before the edit
                // panel opens for a new host.
                startPing(host)
            }
            toggleEditView()
        }

        // Set key listener for host edit text
        mDataBinding.etHost.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Starts a ping with the typed text. If a ping were still running, this call would
                // stop it instead. Because startPing returns true, the panel is always toggled
                // afterwards.
                if (startPing(mDataBinding.etHost.editableText.toString())) {
                    toggleEditView()
                }
            }
            // 完成键返回false，其余动作返回true
            actionId != EditorInfo.IME_ACTION_DONE
        }

        // Setup RecyclerView
        mDataBinding.rvPing.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is built on pingMsList, so the later insert and full-refresh notifications
        // refer to this same list.
        mPingAdapter = PingAdapter(pingMsList)
        mDataBinding.rvPing.adapter = mPingAdapter

        // Set toolbar height
        val typedValue = TypedValue()
        // Action bar height in pixels from the theme, or 0 if the attribute cannot be resolved.
        // For example, 56dp at density 3 gives 168px.
        val actionBarHeight =
            if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics
                )
            } else {
                0
            }

        // Extends the toolbar by the status bar height so its content sits below the status bar.
        // The params object is assigned back so the new height takes effect.
        mDataBinding.toolbar.layoutParams = mDataBinding.toolbar.layoutParams.apply {
            height = actionBarHeight + BarUtil.getStatusBarHeight()
        }

        // Set visibility of views based on isStartPing
        setViewShow(isStartPing)

        // Sets the idle button background for each package: the stop drawable for one, a dedicated
        // start drawable for the other, and the default for the rest.
        when (packageName) {
            "com.bjsk.intelligent" -> mDataBinding.butStartPing.setBackgroundResource(
                R.drawable.shape_ping_but_stop
            )
            "com.jallenia.key" -> mDataBinding.butStartPing.setBackgroundResource(
                R.drawable.shape_ping_button
            )
            else -> {
                mDataBinding.butStartPing.setBackgroundResource(
                    R.drawable.shape_ping_but
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // A running ping is stopped with its record saved, as the stop button does, and its
        // callbacks no longer update views after the activity is destroyed.
        if (isStartPing) savePing(host)
        mJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        if (!isAdResume) {
            isAdResume = true
            loadRewardAd()
        }
    }
}
