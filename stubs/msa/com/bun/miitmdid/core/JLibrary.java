// Stand-in for the MSA OAID SDK's com.bun.miitmdid.core.JLibrary (the SDK is not served by any
// registry). It answers as a device without the identifier service.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    /**
     * The real SDK loads its native library here; the stand-in has nothing to load.
     */
    public static void InitEntry(Context context) {
    }
}
