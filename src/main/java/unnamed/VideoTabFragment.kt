package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bjsk.intelligent.R

/** The 短视频 tab: hosts the short-video draw widget of the content SDK. */
class VideoTabFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment = VideoTabFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentShortVideoBinding>(inflater, R.layout.fragment_short_video, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored page keeps the widget fragment it already holds.
        if (childFragmentManager.findFragmentById(R.id.fl_video_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_video_container, PangleVideoSdk.createDrawWidget().fragment)
                .commit()
        }
    }
}
