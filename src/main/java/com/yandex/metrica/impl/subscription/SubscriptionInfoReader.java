/*
 * Reads the device's active SIM subscriptions through the telephony subscription service and
 * converts each one into a SimInfo holding country code, network code, roaming flag and carrier
 * name. The service call is routed through SystemServiceHelper along with a description of the
 * action.
 */
package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import collections.EmptyLists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
public final class SubscriptionInfoReader {

    public static final SubscriptionInfoReader instance = new SubscriptionInfoReader();
    
    private SubscriptionInfoReader() {}
    
    public static final List<SimInfo> getActiveSubscriptionInfos(Context context) {
        List<SubscriptionInfo> subscriptionInfoList = SystemServiceHelper.getSystemServiceSafely(SubscriptionServiceAccessor.INSTANCE, context, Context.TELEPHONY_SUBSCRIPTION_SERVICE, "getting active subcription info list", "SubscriptionManager");
        if (subscriptionInfoList != null) {
            // Sized to the source list, since exactly one SimInfo is added per subscription.
            ArrayList<SimInfo> activeSubInfoListCopy = new ArrayList<SimInfo>(subscriptionInfoList.size());
            Iterator<SubscriptionInfo> iterator = subscriptionInfoList.iterator();
            while (iterator.hasNext()) {
                SubscriptionInfo subInfo = iterator.next();
                CharSequence carrierName;
                // From Android Q, MCC and MNC come through SubscriptionInfoCompat; earlier
                // versions box the int getters. Roaming is true only when getDataRoaming equals
                // DATA_ROAMING_ENABLE, and a null carrier name stays null.
                activeSubInfoListCopy.add(
                     new SimInfo(
                        SystemServiceHelper.isSdkAtLeast(Build.VERSION_CODES.Q) ? SubscriptionInfoCompat.getMcc(subInfo) : Integer.valueOf(subInfo.getMcc()), 
                        SystemServiceHelper.isSdkAtLeast(Build.VERSION_CODES.Q) ? SubscriptionInfoCompat.getMnc(subInfo) : Integer.valueOf(subInfo.getMnc()), 
                        subInfo.getDataRoaming() == SubscriptionManager.DATA_ROAMING_ENABLE, 
                        (carrierName = subInfo.getCarrierName()) != null ? carrierName.toString() : null));
            }
            return activeSubInfoListCopy;
        }
        // A null subscription list yields the shared empty list, never null.
        return EmptyLists.EMPTY_LIST;
    }
}
