/*
 * Lists the devices passed in through the "list" parcelable extra, shows their count and the Wi-Fi
 * name from the "wifi" extra. initView binds a DeviceAdapter built over mList, and loadData
 * appends the received devices to that list.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.DeviceAdapter
import unnamed.DeviceInfo
import unnamed.ActivityOnlineDevicesBinding

/*
* 在线设备
* */
class OnlineDevicesActivity : AdBaseActivity<BaseViewModel<*>, ActivityOnlineDevicesBinding>() {


    private lateinit var mAdapter: DeviceAdapter
    private val mList = arrayListOf<DeviceInfo>()

    override fun getLayoutId(): Int = com.bjsk.intelligent.R.layout.activity_online_devices

    override fun initView() {
        mDataBinding.titleBar.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "在线设备"
        mDataBinding.titleBar.findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener {
            finish()
        }

        mAdapter = DeviceAdapter(mList)
        // mAdapter is lateinit, so loadData throws if it runs before this assignment.
        mDataBinding.recyclerView.adapter = mAdapter
    }

    override fun loadData() {
        val parcelableArrayListExtra: ArrayList<DeviceInfo>? = intent.getParcelableArrayListExtra("list")
        if (parcelableArrayListExtra != null) {
            // If the "list" extra is missing, the count text and the list keep their layout
            // defaults.
            mDataBinding.tvCount.text = "设备连接数量" + parcelableArrayListExtra.size + "台"
            parcelableArrayListExtra.forEach {
                mList.add(it)
                // Reports the index of the item just appended; for example, the third device is
                // inserted at position 2.
                mAdapter.notifyItemInserted(mList.size - 1)
            }
        }
        mDataBinding.tvWifi.text = intent.getStringExtra("wifi")
    }

    override fun initDataObserver() {


    }


}
