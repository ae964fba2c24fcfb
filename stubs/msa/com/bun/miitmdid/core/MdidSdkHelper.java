// Stand-in for the MSA OAID SDK's com.bun.miitmdid.core.MdidSdkHelper (the SDK is not served by
// any registry). It answers as a device without the identifier service.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    /**
     * Like the SDK on a device without the service: 1008612 ("device not supported"), and no
     * OnSupport call.
     */
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return 1008612;
    }
}
