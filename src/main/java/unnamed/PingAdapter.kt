package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bjsk.intelligent.R

/** Rounds of the running ping, one cell each: round number and delay, or 超时 for a lost round. */
class PingAdapter(private val list: ArrayList<NetworkPingBean>) :
    RecyclerView.Adapter<PingAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val round: TextView = view.findViewById<TextView>(R.id.tv_ping_round)!!
        val delay: TextView = view.findViewById<TextView>(R.id.tv_ping_delay)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_ping, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.round.text = "${bean.tx}"
        // The counts are running totals, so a round was answered when rx grew over the one before.
        val answeredBefore = if (position == 0) 0 else list[position - 1].rx
        holder.delay.text = if (bean.rx > answeredBefore) "${bean.netDelay}ms" else "超时"
    }
}
