/*
 * Scans the local network through PingManager.scanNetwork and lists every device it reports, with
 * the phone's own device kept first. The callback gets an item and a finish flag. While the flag
 * is false, each item is added to mList and the count text is updated. When it is true, the scan
 * animation is hidden and the label is filled from mList[0]. mAdapter is created in initView and
 * is used by the loadData callback, so initView must have run first. onResume loads a reward ad
 * once for each activity instance.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.ActivityScanningInternetBinding
import unnamed.DeviceItem
import unnamed.PingManager
import unnamed.ScanningAdapter

class ScanningInternetActivity : AdBaseActivity<BaseViewModel<*>, ActivityScanningInternetBinding>() {
    
    /**
     * Backs mAdapter. The own device is inserted at index 0 and every other device is appended.
     */
    private val mList = mutableListOf<DeviceItem>()
    private lateinit var mAdapter: ScanningAdapter
    /**
     * Starts false and is set on the first onResume, so later resumes do not load the reward ad
     * again.
     */
    private var isAdResume = false
    override fun getLayoutId(): Int {
        return R.layout.activity_scanning_internet
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mDataBinding.includeTitleBar.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "蹭网检测"
        mDataBinding.includeTitleBar.findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener {
            finish()
        }
        mAdapter = ScanningAdapter(mList)
        mDataBinding.rvDevices.run {
            adapter = mAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun loadData() {
        // The list and the count text change inside the callback itself, while the adapter
        // notifications are posted through runOnUiThread.
        PingManager.scanNetwork(this) { item,finish->
            if (!finish) {
                // The own device goes to position 0. For example, if other devices already sit at
                // 0 to 2, they shift to 1 to 3 and position 0 is notified.
                if (item.isSelf) {
                    mList.add(
                        0, DeviceItem(
                            R.drawable.scanning_myself,
                            item.ip,
                            item.mac,
                            "通用设备"
                        )
                    )
                    runOnUiThread {
                        mAdapter.notifyItemInserted(0)
                    }
                } else {
                    mList.add(
                        DeviceItem(
                            R.drawable.scanning_other,
                            item.ip,
                            item.mac,
                            "其他设备"
                        )
                    )
                    // After the add, the new item is at size minus one; a list of 4 notifies
                    // position 3.
                    runOnUiThread { mAdapter.notifyItemInserted(mList.size - 1) }
                }
                // The count includes the own device.
                mDataBinding.tvDeviceCount.text = mList.size.toString()
            } else {
                mDataBinding.scanningAnimView.stop()
                mDataBinding.scanningAnimView.visibility = View.GONE
                // Takes the type of the first list entry, which is the own device whenever one was
                // reported.
                mDataBinding.tvLocalDevice.text = "${mList[0].type} 本机"
                // Only the com.jallenia.signal package gets the colored header with white text, and
                // there the local-device label moves into the header.
                if (packageName == "com.jallenia.signal"){
                    mDataBinding.headerLayout.setBackgroundColor(Color.parseColor("#0084F0"))
                    mDataBinding.tvHeaderTitle.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvHeaderSubtitle.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvDeviceCount.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvLocalDeviceHeader.text = "${mList[0].type} 本机"
                    mDataBinding.tvLocalDeviceHeader.visibility = View.VISIBLE
                    mDataBinding.tvLocalDevice.visibility = View.GONE
                }

            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Guard for the once-per-instance reward ad load.
        if (!isAdResume) {
            isAdResume = true
            loadRewardAd()
        }
    }

    override fun initDataObserver() {

    }
}
