/*
 * Shows messages from a list fixed at construction, with a visible-row cap that starts at the full
 * list size; each bound row sets its own click listener, which opens the detail screen and passes
 * the three text fields as extras.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bjsk.intelligent.R
import com.jallenia.wifi.ui.other.activity.MessageDetailActivity

/**
 * 消息中心列表：每行显示标题、日期和正文摘要，点击打开消息详情（extra `title`、`date`、`message`）。
 */
class MessageAdapter(private val list: List<Message>) : RecyclerView.Adapter<MessageAdapter.Holder>() {

    /**
     * Example: with a 10-item list, setItemCount(3) shows three rows, setItemCount(20) shows ten,
     * and setItemCount(-1) shows none.
     */
    private var count = list.size

    class Holder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root)

    /** 显示前 [count] 条（不超过列表长度）。 */
    fun setItemCount(count: Int) {
        this.count = count.coerceIn(0, list.size)
        /**
         * A full refresh is used because a new cap can either add rows or remove them.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_message, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.binding.messageTitle.text = item.title
        holder.binding.messageDate.text = item.date
        holder.binding.messageContent.text = item.message
        // The listener is replaced on every bind, so a recycled row opens the item it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener {
            val context = it.context
            context.startActivity(
                Intent(context, MessageDetailActivity::class.java)
                    .putExtra("title", item.title)
                    .putExtra("date", item.date)
                    .putExtra("message", item.message)
            )
        }
    }
}
