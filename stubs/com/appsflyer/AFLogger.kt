// Stand-in for the attribution SDK's logging entry point.
package com.appsflyer

import com.appsflyer.sdk_base.logger.AFLoggerBase
import com.appsflyer.sdk_base.logger.LogTag

object AFLogger {
    @JvmStatic
    fun k(tag: LogTag, message: String, logger: AFLoggerBase) {
        logger.d(tag, message)
    }
}
