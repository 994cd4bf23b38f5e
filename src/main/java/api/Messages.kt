/*
 * Defines the message types exchanged with the Dart side and wires three named channels to native
 * implementations. Each setUp registers a handler for one channel, casts the incoming message to
 * the type that channel expects, and calls the api. The handler then passes the api's answer to
 * reply. ConfigApi and ContextApi reply with a return value at once, while PluginApi replies
 * later, whenever the implementation calls its Result.
 */
package api

import com.yandex.metrica.impl.subscription.SimInfo
import io.flutter.embedding.engine.plugins.BinaryMessenger

class Messages {
    data class Config(val apiKey: String)

    fun interface ConfigEncoder {
        fun encodeConfig(config: Config): String
    }

    /**
     * Invoked by the implementation to deliver a reply. PluginApi.setUp forwards its argument
     * unchanged to the channel reply.
     */
    fun interface Result {
        fun success(result: Any)
    }

    data class DeeplinkOpened(val deeplink: String) {
        class Builder {
            /**
             * If build() runs without any setter, the deeplink is empty and, in DeeplinkError, the
             * code is 0.
             */
            private var deeplink = ""

            fun setDeeplink(setterArg: String) = apply { deeplink = setterArg }

            fun build() = DeeplinkOpened(deeplink)
        }
    }

    data class DeeplinkError(val deeplink: String, val code: Long) {
        class Builder {
            private var deeplink = ""
            private var code = 0L

            fun setDeeplink(setterArg: String) = apply { deeplink = setterArg }

            fun setCode(setterArg: Long) = apply { code = setterArg }

            fun build() = DeeplinkError(deeplink, code)
        }
    }
}

object ConfigApi {
    /**
     * A message that is not a Config throws ClassCastException inside the handler, and no reply is
     * sent.
     */
    fun setUp(messenger: BinaryMessenger, api: Messages.ConfigEncoder) =
        messenger.setMessageHandler("ConfigApi.encodeConfig") { message, reply ->
            reply(api.encodeConfig(message as Messages.Config))
        }
}

interface ContextApi {
    fun getActiveSubscriptionInfos(): List<SimInfo>

    companion object {
        fun setUp(messenger: BinaryMessenger, api: ContextApi) =
            messenger.setMessageHandler("ContextApi.getActiveSubscriptionInfos") { _, reply ->
                reply(api.getActiveSubscriptionInfos())
            }
    }
}

interface PluginApi {
    fun openDeeplink(deeplink: String, result: Messages.Result)

    companion object {
        fun setUp(messenger: BinaryMessenger, api: PluginApi) =
            messenger.setMessageHandler("PluginApi.openDeeplink") { message, reply ->
                api.openDeeplink(message as String) { reply(it) }
            }
    }
}
