// Stand-in for the messaging library's payload encoder (t_2.a): writes the id, then each data entry.
package com.google.firebase.messaging

import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream
import payload.MessagePayload

class t_2 {
    @Throws(IOException::class)
    fun encode(stream: OutputStream, payload: MessagePayload) {
        val out = DataOutputStream(stream)
        out.writeUTF(payload.messageId)
        out.writeInt(payload.data.size)
        payload.data.forEach { (key, value) ->
            out.writeUTF(key)
            out.writeUTF(value)
        }
        out.flush()
    }

    companion object {
        @JvmField
        val a = t_2()
    }
}
