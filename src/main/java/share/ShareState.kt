/*
 * Mutable share progress: an atomic completion flag and the pending item, if any.
 */
package share

import java.util.concurrent.atomic.AtomicBoolean

class ShareState {
    @JvmField
    val completed = AtomicBoolean(false)

    @JvmField
    var pending: Any? = null
}
