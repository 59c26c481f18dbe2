package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import jx.soc.BaseSocket;

/**
 * Registered by the application for connectivity changes: once a network is connected again, the
 * room socket is told which kind it runs on (WIFI, MOBILE...).
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager)
                context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            BaseSocket.getInstance().setNetOperator(info.getTypeName());
        }
    }
}
