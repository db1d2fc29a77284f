/*
 * Binds each stored PingRecord to one row of item_ping_history. Each row shows the host, the save
 * time as local date and time, the sent and received counts with the loss percentage, and the
 * minimum, average and maximum delays.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bjsk.intelligent.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Saved ping runs: host and time, packet counts and loss, min/avg/max delay. */
class PingHistoryAdapter(private val list: ArrayList<PingRecord>) :
    RecyclerView.Adapter<PingHistoryAdapter.Holder>() {

    /**
     * The !! throws as soon as a row is inflated if the layout lacks any of these ids.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val host: TextView = view.findViewById<TextView>(R.id.tv_history_host)!!
        val time: TextView = view.findViewById<TextView>(R.id.tv_history_time)!!
        val packets: TextView = view.findViewById<TextView>(R.id.tv_history_packets)!!
        val delays: TextView = view.findViewById<TextView>(R.id.tv_history_delays)!!
    }

    /**
     * Built once per adapter and reused for every row; record.time is in epoch milliseconds and is
     * shown in the device's time zone.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_ping_history, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = list[position]
        holder.host.text = record.host
        holder.time.text = format.format(Date(record.time))
        // %.2f%% rounds the loss to two decimals and adds a literal percent sign, e.g. a lossRate
        // of 12.5 shows as 12.50%.
        holder.packets.text = String.format(
            Locale.getDefault(), "发送%d  接收%d  丢包率%.2f%%", record.tx, record.rx, record.lossRate
        )
        holder.delays.text = "最小${record.minDelay}ms  平均${record.avgDelay}ms  最大${record.maxDelay}ms"
    }
}
