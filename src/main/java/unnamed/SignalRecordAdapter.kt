/*
 * Binds each SignalRecord of the caller's list to one item_signal_record row, setting its WiFi
 * name and value text. Every bind reads the list as it is at that moment, so entries the caller
 * changes appear once the adapter is notified.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bjsk.intelligent.R

/** Marked signal readings: WiFi name and value. */
class SignalRecordAdapter(private val list: MutableList<SignalRecord>) :
    RecyclerView.Adapter<SignalRecordAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a row layout without these ids fail when the holder is built rather than
         * later, during binding.
         */
        val ssid: TextView = view.findViewById<TextView>(R.id.tv_record_ssid)!!
        val value: TextView = view.findViewById<TextView>(R.id.tv_record_value)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_signal_record, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.ssid.text = list[position].ssid
        holder.value.text = list[position].value
    }
}
