/*
 * Sends the logout request through the base view model's launch. Each of its outcomes becomes one
 * logoutSuccess value, and each failure also shows a toast.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager

/**
 * 账户操作（设置页、关于页）：退出登录。
 */
class AccountViewModel : BaseViewModel<BaseRepository<*>>() {

    /** true：服务器已退出且本机绑定已清除；false：退出失败，页面保持。 */
    val logoutSuccess = MutableLiveData<Boolean>()

    /** 通知服务器退出，成功后清除本机的手机号、微信绑定。 */
    fun logout() {
        launch(
            block = { execute { getApi().logout(HashMap()) } },
            onSuccess = {
                when (it) {
                    is Result.Success -> {
                        // The binding is cleared only after the server confirms, so a failed
                        // request leaves the local login in place.
                        LoginManager.clearBinding()
                        logoutSuccess.value = true
                    }
                    is Result.Error -> {
                        // A server-side error shows the server's own message, while onError below
                        // shows a fixed text.
                        ToastUtil.show(it.message)
                        logoutSuccess.value = false
                    }
                }
            },
            onError = {
                ToastUtil.show("退出失败")
                logoutSuccess.value = false
            }
        )
    }
}
