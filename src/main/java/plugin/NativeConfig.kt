/*
 * Turns a channel Config into a native object that serialises as JSON with a single apiKey field.
 */
package plugin

import api.Messages
import org.json.JSONObject

class NativeConfig(val apiKey: String) {
    fun toJson() = JSONObject().put("apiKey", apiKey).toString()
}

fun Messages.Config.toNative() = NativeConfig(apiKey)
