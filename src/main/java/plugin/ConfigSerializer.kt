/*
 * Encodes a Messages.Config by converting it to native form, then JSON.
 */
package plugin

import api.Messages

class ConfigSerializer : Messages.ConfigEncoder {
    override fun encodeConfig(config: Messages.Config): String {
        return config.toNative().toJson()
    }
}
