/*
 * Opens a deeplink through the currently attached activity and reports the outcome asynchronously
 * on the main looper, whatever thread calls openDeeplink.
 */
package plugin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import api.Messages
import api.PluginApi

class PluginImplementation(private val context: Context) : PluginApi {
    private var activity: Activity? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun openDeeplink(deeplink: String, result: Messages.Result) {
        // mode is 1 once startActivity returns and 0 when no activity is attached. If
        // startActivity throws, nothing is posted.
        val mode = activity?.run {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
            1
        } ?: 0
        // Posting defers the reply, so the caller never receives it within this call.
        Handler(context.mainLooper).post(ResultDispatcher(result, deeplink, mode))
    }
}
