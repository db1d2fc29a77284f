/*
 * Fetches the message list on each loadMessages() call and sets messages on success, on a server
 * error and on a failed call, so an observer can stop waiting in every case; only a server error
 * also shows a toast.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * 消息中心：从服务器读取消息列表。
 */
class MessageViewModel : BaseViewModel<BaseRepository<*>>() {

    /** 服务器上的消息；读取失败时为空列表。 */
    val messages = MutableLiveData<List<Message>>()

    fun loadMessages() {
        launch(
            block = { execute { getApi().messageList(HashMap()) } },
            onSuccess = {
                when (it) {
                    is Result.Success -> {
                        // A null data field becomes an empty list, so a successful load never
                        // posts null to observers.
                        messages.value = it.data ?: emptyList()
                    }
                    is Result.Error -> {
                        ToastUtil.show(it.message)
                        messages.value = emptyList()
                    }
                }
            },
            onError = { messages.value = emptyList() }
        )
    }
}
