package unnamed

/**
 * 退出登录成功后在事件总线上发出的事件；[type] 为 -1 表示用户主动退出。
 */
class LogoutEvent(val type: Int)
