/*
 * Reports whether the device has an active network.
 */
package com.ixlerel.techdictionary.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {


    public static boolean isConnectingToInternet(Context _context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();


        // True whenever ConnectivityManager reports any active network, false when it reports
        // none.
        if (activeNetworkInfo != null) {
            return true;
        } else
            return false;

    }
}
