/*
 * Starts the device identifier SDK with this object as its listener and caches the OAID, VAID and
 * AAID it reports in static fields. Any code can read them through getOaid or the fields once
 * OnSupport has run. The constructor initializes the library entry first and then calls InitSdk.
 */
package app.support;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class OaidHelper implements IIdentifierListener {
    /**
     * Empty until OnSupport reports support, and left at their previous values when it reports
     * none.
     */
    public static volatile String oaid = "";
    public static volatile String vaid = "";
    public static volatile String aaid = "";
    /**
     * False until OnSupport or one of the listed InitSdk codes sets it.
     */
    public static volatile boolean isSupported;


    public OaidHelper(Context context){
        JLibrary.InitEntry(context);
        int code = initSdk(context);
        // SDK 初始化错误码：标记为不支持
        switch (code) {
            // These InitSdk result codes force isSupported to false; any other code leaves it
            // unchanged here.
            case 1008615:
            case 1008612:
            case 1008613:
            case 1008611:
            case 1008614:
                isSupported = false;
                break;
        }
    }

    public final int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public static String getOaid(){
        return oaid;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // The callback may arrive on another thread; the static fields are volatile so readers on
        // the main thread see the new values.
        isSupported = isSupport;
        if (isSupport) {
            oaid = supplier.getOAID();
            vaid = supplier.getVAID();
            aaid = supplier.getAAID();
        }
    }

    @Override
    public String toString() {
        return "isSupportOaid:" + isSupported + " oaid:" + oaid + " vaid:" + vaid + " aaid:" + aaid + " ";
    }
}
