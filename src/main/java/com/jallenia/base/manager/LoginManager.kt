/*
 * Keeps the account state in MMKVUtil. It holds a per-install id, which is generated as a random
 * UUID on its first empty read and then saved. It also holds the phone and WeChat bindings, which
 * clearBinding deletes.
 */
package com.jallenia.base.manager

import com.jallenia.base.util.MMKVUtil
import java.util.UUID

/**
 * 账户状态：本机账户 id 与登录服务写入的手机号、微信绑定（本应用不创建绑定）。
 */
object LoginManager {

    /** 绑定的手机号（String，空为未绑定）。 */
    const val KEY_BIND_MOBILE = "bind_mobile"

    /** 绑定的微信 openid（String，空为未绑定）。 */
    const val KEY_BIND_WECHAT = "bind_wechat"

    private const val KEY_USER_ID = "account_user_id"

    val isBindMobile: Boolean
        get() = MMKVUtil.get(KEY_BIND_MOBILE).toString().isNotEmpty()

    val isBindWeChat: Boolean
        get() = MMKVUtil.get(KEY_BIND_WECHAT).toString().isNotEmpty()

    /** 本机账户 id，首次读取时生成并保存；每个请求都带上它。 */
    val userId: String
        /**
         * Synchronized so that two first reads at the same time cannot each save a different id.
         */
        @Synchronized get() = MMKVUtil.get(KEY_USER_ID).toString().ifEmpty {
            UUID.randomUUID().toString().also { MMKVUtil.save(KEY_USER_ID, it) }
        }

    /** 退出登录：清除手机号与微信绑定。 */
    fun clearBinding() {
        MMKVUtil.delete(KEY_BIND_MOBILE)
        MMKVUtil.delete(KEY_BIND_WECHAT)
    }
}
