/*
 * Answers the ContextApi channel by reading active subscriptions with the application context
 * given at construction.
 */
package plugin

import android.content.Context
import api.ContextApi
import com.yandex.metrica.impl.subscription.SubscriptionInfoReader

class ContextApiHandler(private val context: Context) : ContextApi {
    override fun getActiveSubscriptionInfos() = SubscriptionInfoReader.getActiveSubscriptionInfos(context)
}
