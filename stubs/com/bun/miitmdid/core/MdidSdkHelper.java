// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.MdidSdkHelper).
// There is no OAID off a real device: the stand-in reports the device as unsupported, with no
// supplier, and returns the SDK's "device not supported" code. Only the members the project calls.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    /** The SDK's result code for a device that offers no OAID. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (listener != null) listener.OnSupport(false, null);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
