/*
 * A tab whose view is a data-bound layout of five entries; each click starts a fixed activity with
 * a plain intent that carries no extras and expects no result.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bjsk.intelligent.R
import com.jallenia.wifi.ui.other.activity.AccountSecurityActivity
import com.jallenia.wifi.ui.other.activity.FeedbackActivity
import com.jallenia.wifi.ui.other.activity.HowOpenLocPermissionActivity
import com.jallenia.wifi.ui.other.activity.MessagesActivity
import com.jallenia.wifi.ui.other.activity.SettingActivity

/** The 我的 tab: one entry each for settings, messages, feedback, account security and location help. */
class MineTabFragment : Fragment() {

    /**
     * The factory takes no arguments, so the system can rebuild this fragment without any saved
     * arguments.
     */
    companion object {
        fun newInstance(): Fragment = MineTabFragment()
    }

    /**
     * The listeners are attached before the view is returned, so the binding is not kept in a
     * field and nothing needs clearing when the view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentMyBinding>(inflater, R.layout.fragment_my, container, false)
        binding.tvSetting.setOnClickListener { open(SettingActivity::class.java) }
        binding.tvMessages.setOnClickListener { open(MessagesActivity::class.java) }
        binding.tvFeedback.setOnClickListener { open(FeedbackActivity::class.java) }
        binding.tvAccountSecurity.setOnClickListener { open(AccountSecurityActivity::class.java) }
        binding.tvHowOpenLoc.setOnClickListener { open(HowOpenLocPermissionActivity::class.java) }
        return binding.root
    }

    private fun open(activityClass: Class<*>) {
        // requireContext() throws when the fragment is not attached; it is called only from
        // listeners on this fragment's own view.
        startActivity(Intent(requireContext(), activityClass))
    }
}
