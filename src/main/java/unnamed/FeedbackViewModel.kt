/*
 * The setters only store text; submit() trims both values and launches one network call, and both
 * callbacks clear the submitting flag so a failed send can be tried again.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * 意见反馈：保存输入的内容与联系方式，提交到服务器。
 */
class FeedbackViewModel : BaseViewModel<BaseRepository<*>>() {

    /** 提交成功时发出 true（失败只提示，不发出）。 */
    val submitResult = MutableLiveData<Boolean>()

    private var feedbackContent = ""
    private var contactPhone = ""
    /**
     * True from launch until a callback runs; while it stays true, every later submit() returns
     * without sending.
     */
    private var submitting = false

    fun setContent(content: String) {
        feedbackContent = content
    }

    fun setPhone(phone: String) {
        contactPhone = phone
    }

    /** 内容为空时提示不提交；提交中再次点击无效。 */
    fun submit() {
        // Trimming first makes whitespace-only input count as empty; for example "   " shows a
        // toast instead of being sent.
        val content = feedbackContent.trim()
        if (content.isEmpty()) {
            ToastUtil.show("请输入反馈内容")
            return
        }
        // The empty check comes first, so a blank submit still shows its toast even while a send
        // is pending.
        if (submitting) return
        submitting = true
        launch(
            block = {
                execute {
                    getApi().submitFeedback(hashMapOf("content" to content, "phone" to contactPhone.trim()))
                }
            },
            onSuccess = {
                submitting = false
                when (it) {
                    is Result.Success -> {
                        submitResult.value = true
                    }
                    is Result.Error -> ToastUtil.show(it.message)
                }
            },
            onError = {
                submitting = false
                ToastUtil.show("提交失败")
            }
        )
    }
}
