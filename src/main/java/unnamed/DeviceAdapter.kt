/*
 * Feeds a list of scanned hosts to a RecyclerView, one item_device row per entry; the adapter only
 * reads the list it is given, so a caller that edits the list must notify the adapter itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bjsk.intelligent.R

/** The devices online on the WiFi: label and address. */
class DeviceAdapter(private val list: ArrayList<DeviceInfo>) :
    RecyclerView.Adapter<DeviceAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout missing either id fail when the holder is created rather than
         * later at bind time.
         */
        val label: TextView = view.findViewById<TextView>(R.id.tv_device_label)!!
        val ip: TextView = view.findViewById<TextView>(R.id.tv_device_ip)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = list[position]
        holder.label.text = device.label
        holder.ip.text = if (device.mac.isEmpty()) device.ip else "${device.ip}  ${device.mac}"
    }
}
