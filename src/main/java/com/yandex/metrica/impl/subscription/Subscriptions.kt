/*
 * Reads SIM subscription data safely. getSystemServiceSafely fetches a system service and applies
 * an accessor such as SubscriptionServiceAccessor to it. Any throwable, including a permission
 * failure, becomes a logged warning and a null result, not an exception. SubscriptionInfoCompat
 * parses the MCC and MNC strings into the numbers stored in SimInfo.
 */
package com.yandex.metrica.impl.subscription

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.util.Log

data class SimInfo(val mcc: Int?, val mnc: Int?, val roaming: Boolean, val carrierName: String?)

/**
 * The platform list may itself be null when no subscriptions are reported.
 */
object SubscriptionServiceAccessor : (SubscriptionManager) -> MutableList<SubscriptionInfo>? {
    override fun invoke(manager: SubscriptionManager) = manager.activeSubscriptionInfoList
}

object SubscriptionInfoCompat {
    @JvmStatic
    fun getMcc(info: SubscriptionInfo) = info.mccString?.toInt()

    @JvmStatic
    fun getMnc(info: SubscriptionInfo) = info.mncString?.toInt()
}

object SystemServiceHelper {
    @JvmStatic
    fun isSdkAtLeast(sdk: Int) = Build.VERSION.SDK_INT >= sdk

    @JvmStatic
    fun <T, R> getSystemServiceSafely(
        accessor: (T) -> R,
        context: Context,
        serviceName: String,
        whileWhat: String,
        serviceClassName: String,
    ): R? = try {
        // The cast is unchecked, so a service of the wrong type fails only when the accessor uses
        // it, and the catch below handles that.
        @Suppress("UNCHECKED_CAST")
        (context.getSystemService(serviceName) as T?)?.let(accessor)
    } catch (e: Throwable) {
        Log.w("SystemServiceHelper", "Exception while $whileWhat with $serviceClassName", e)
        null
    }
}
