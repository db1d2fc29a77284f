/*
 * Binds each DeviceItem of the caller's list to one row of item_scanning_device. The adapter reads
 * that list directly, so changes to it appear once the caller notifies the adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bjsk.intelligent.R

/** Devices found by the scan: icon, type, address and MAC. */
class ScanningAdapter(private val list: MutableList<DeviceItem>) :
    RecyclerView.Adapter<ScanningAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.iv_scan_icon)!!
        val type: TextView = view.findViewById<TextView>(R.id.tv_scan_type)!!
        val ip: TextView = view.findViewById<TextView>(R.id.tv_scan_ip)!!
        val mac: TextView = view.findViewById<TextView>(R.id.tv_scan_mac)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_scanning_device, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.icon.setImageResource(item.iconRes)
        holder.type.text = item.type
        holder.ip.text = "IP：${item.ip}"
        // An empty MAC string shows as 未知; any other value is shown as it is.
        holder.mac.text = "MAC：${item.mac.ifEmpty { "未知" }}"
    }
}
