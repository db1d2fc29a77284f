package unnamed

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bjsk.intelligent.R
import com.jallenia.base.data.bean.SignalEnhanceGroup
import org.greenrobot.eventbus.EventBus

/**
 * The signal-enhancement list: one row per [SignalEnhanceGroup] with its items.
 *
 * Once the list has been refreshed (notifyDataSetChanged) and has groups, the adapter works
 * through the steps one by one, [STEP_MILLIS] each: every item of a group with items, and one app
 * check for a group without. When an item is done, [OptimazationEvent] with its name is posted on
 * the event bus. [release] stops the work.
 */
class SignalEnhanceAdapter(private val groups: MutableList<SignalEnhanceGroup>) :
    RecyclerView.Adapter<SignalEnhanceAdapter.GroupHolder>() {

    /** One unit of work: an item of a group, or the app check of a group ([item] = -1). */
    private class Step(val group: Int, val item: Int, val name: String)

    private val handler = Handler(Looper.getMainLooper())
    private var steps: List<Step> = emptyList()

    /** Number of finished steps. */
    private var done = 0
    private var requested = false
    private var started = false
    private var released = false

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                requested = true
                start()
            }
        })
    }

    private fun start() {
        if (!requested || started || released || groups.isEmpty()) {
            return
        }
        started = true
        steps = groups.flatMapIndexed { index, group ->
            val items = group.items
            if (items.isNullOrEmpty()) {
                listOf(Step(index, -1, group.title))
            } else {
                items.mapIndexed { i, name -> Step(index, i, name) }
            }
        }
        handler.postDelayed({ finishStep() }, STEP_MILLIS)
    }

    private fun finishStep() {
        if (released || done >= steps.size) {
            return
        }
        val step = steps[done]
        done++
        notifyItemChanged(step.group)
        if (done < steps.size) {
            notifyItemChanged(steps[done].group)
            handler.postDelayed({ finishStep() }, STEP_MILLIS)
        }
        if (step.item >= 0) {
            EventBus.getDefault().post(OptimazationEvent(step.name))
        }
    }

    /** Stops working through the items; nothing more is posted. */
    fun release() {
        released = true
        handler.removeCallbacksAndMessages(null)
    }

    /** 0 = waiting, 1 = in progress, 2 = done. */
    private fun stateOf(index: Int): Int = when {
        !started -> 0
        index < done -> 2
        index == done -> 1
        else -> 0
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_signal_enhance_group, parent, false)
        return GroupHolder(view)
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        // The groups may be added after the refresh; they are shown, so the work starts now.
        start()
        val group = groups[position]
        holder.icon.setImageResource(group.iconRes)
        holder.title.text = group.title
        val indices = steps.indices.filter { steps[it].group == position }
        val states = indices.map { stateOf(it) }
        val groupState = when {
            states.isEmpty() || states.all { it == 0 } -> 0
            states.all { it == 2 } -> 2
            else -> 1
        }
        val items = group.items
        if (items.isNullOrEmpty()) {
            holder.state.text = when (groupState) {
                2 -> "已检测${group.apps.size}个应用"
                1 -> "检测中…"
                else -> "等待检测"
            }
        } else {
            holder.state.text = when (groupState) {
                2 -> "已完成"
                1 -> "优化中…"
                else -> "等待优化"
            }
        }
        holder.state.setTextColor(COLORS[groupState])

        holder.items.removeAllViews()
        items?.forEachIndexed { i, name ->
            val row = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.item_signal_enhance_item, holder.items, false)
            val state = if (indices.isEmpty()) 0 else stateOf(indices[i])
            row.findViewById<TextView>(R.id.tv_enhance_item_name).text = name
            row.findViewById<TextView>(R.id.tv_enhance_item_state).apply {
                text = when (state) {
                    2 -> "已优化"
                    1 -> "优化中…"
                    else -> "等待优化"
                }
                setTextColor(COLORS[state])
            }
            holder.items.addView(row)
        }
    }

    class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_enhance_group_icon)
        val title: TextView = view.findViewById(R.id.tv_enhance_group_title)
        val state: TextView = view.findViewById(R.id.tv_enhance_group_state)
        val items: LinearLayout = view.findViewById(R.id.ll_enhance_group_items)
    }

    companion object {
        /** Time one step takes. */
        const val STEP_MILLIS = 800L

        /** Text colours for waiting, in progress and done. */
        private val COLORS = intArrayOf(
            Color.parseColor("#999999"),
            Color.parseColor("#FF9800"),
            Color.parseColor("#14BE84")
        )
    }
}
