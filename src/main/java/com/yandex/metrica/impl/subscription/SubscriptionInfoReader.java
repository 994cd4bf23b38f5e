package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.SubscriptionInfo;

import com.yandex.metrica.DoNotInline;

import collections.EmptyLists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(23)
@DoNotInline
public final class SubscriptionInfoReader {

    public static final SubscriptionInfoReader instance = new SubscriptionInfoReader();
    
    private SubscriptionInfoReader() {}
    
    public static final List<SimInfo> getActiveSubscriptionInfos(Context context) {
        // A null list from the service lookup falls through to the shared empty list, so callers
        // never receive null.
        List<SubscriptionInfo> subscriptionInfoList = (List<SubscriptionInfo>)SystemServiceHelper.getSystemServiceSafely(SubscriptionServiceAccessor.INSTANCE, context, "telephony_subscription_service", "getting active subcription info list", "SubscriptionManager");
        if (subscriptionInfoList != null) {
            ArrayList<SimInfo> activeSubInfoListCopy = new ArrayList<SimInfo>(subscriptionInfoList.size());
            Iterator<SubscriptionInfo> iterator = subscriptionInfoList.iterator();
            while (iterator.hasNext()) {
                SubscriptionInfo subInfo = iterator.next();
                CharSequence carrierName;
                // From API 29 the MCC and MNC are read through SubscriptionInfoCompat; older
                // releases use the int getters, boxed. Roaming counts only when getDataRoaming()
                // returns 1, and a missing carrier name stays null.
                activeSubInfoListCopy.add(
                     new SimInfo(
                        SystemServiceHelper.isSdkAtLeast(29) ? SubscriptionInfoCompat.getMcc(subInfo) : Integer.valueOf(subInfo.getMcc()), 
                        SystemServiceHelper.isSdkAtLeast(29) ? SubscriptionInfoCompat.getMnc(subInfo) : Integer.valueOf(subInfo.getMnc()), 
                        subInfo.getDataRoaming() == 1, 
                        (carrierName = subInfo.getCarrierName()) != null ? carrierName.toString() : null));
            }
            return activeSubInfoListCopy;
        }
        return EmptyLists.EMPTY_LIST;
    }
}
