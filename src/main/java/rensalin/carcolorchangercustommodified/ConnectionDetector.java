package rensalin.carcolorchangercustommodified;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. The constructor keeps the context for the
 * static check, so a detector must be made before isNetworkAvailable() is called.
 */
public class ConnectionDetector {

    /**
     * The context is shared by every detector, and the last one constructed wins. Until a detector
     * is made it is null, and the check fails on it.
     */
    private static Context context;

    public ConnectionDetector(Context context) {
        ConnectionDetector.context = context;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // When there is no active network, info is null and the result is false.
        return info != null && info.isConnected();
    }
}
