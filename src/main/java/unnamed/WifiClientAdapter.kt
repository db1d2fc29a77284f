package unnamed

import com.bjsk.intelligent.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The devices connected to the current WiFi: one row per device with its label and IP address.
 */
class WifiClientAdapter(data: ArrayList<OnlineDevice>) :
    BaseQuickAdapter<OnlineDevice, BaseViewHolder>(R.layout.item_wifi_client, data) {

    override fun convert(holder: BaseViewHolder, item: OnlineDevice) {
        holder.setText(R.id.tv_client_label, item.label)
        holder.setText(R.id.tv_client_ip, item.ip)
    }
}
