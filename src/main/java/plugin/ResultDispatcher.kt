package plugin

import api.Messages

class ResultDispatcher(
    val result: Messages.Result,
    val deeplink: String,
    val mode: Int,
) : Runnable {
    // Mode 0 reports the deeplink with error code 4; any other mode reports it as opened.
    override fun run() {
        // Only 0 selects the error; every other value, negative included, counts as opened.
        when (mode) {
            0 -> {
                val builder = Messages.DeeplinkError.Builder()
                builder.setDeeplink(deeplink)
                builder.setCode(4)
                // The error goes through success, not an error callback, so the caller gets it as
                // a normal reply.
                result.success(builder.build())
            }

            else -> {
                val builder = Messages.DeeplinkOpened.Builder()
                builder.setDeeplink(deeplink)
                result.success(builder.build())
            }
        }
    }
}
