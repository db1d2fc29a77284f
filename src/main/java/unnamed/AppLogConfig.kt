package unnamed

import com.bytedance.applog.InitConfig

/** AppLog start-up settings for this app: the AppLog app id and the channel name. */
class AppLogConfig(appId: String, channel: String) : InitConfig(appId, channel)
