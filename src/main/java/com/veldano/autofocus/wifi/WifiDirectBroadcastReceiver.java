/*
 * Reacts to Wi-Fi Direct broadcasts by updating MainActivity's views and state. It reads the
 * activity's public fields directly. A change in the P2P enabled state toggles the Wi-Fi button
 * and indicator colour. A peer-list change asks the manager for peers, which are delivered to the
 * activity's peerListListener. On a new connection it requests connection info. On a disconnection
 * it closes the socket, resets the indicators and removes the group.
 */
package com.veldano.autofocus.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;
import android.view.View;

import com.veldano.autofocus.MainActivity;

public class WifiDirectBroadcastReceiver extends BroadcastReceiver {
    private WifiP2pManager manager;
    private WifiP2pManager.Channel channel;
    private MainActivity activity;

    public WifiDirectBroadcastReceiver(WifiP2pManager manager, WifiP2pManager.Channel channel,
                                       MainActivity activity) {
        this.manager = manager;
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

            // Only the four P2P actions are handled; any other action does nothing.
            if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {

                Log.e("---", "wifi changed");

                // A missing extra yields -1, which matches neither state, so the UI is left
                // unchanged.
                int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);

                if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {

                    // When P2P is enabled the enable button is hidden and the indicator turns
                    // green; when disabled, the reverse.
                    activity.bWifi.setVisibility(View.INVISIBLE);
                    activity.vWifi.setBackgroundColor(Color.parseColor("#00FF00"));

                } else if (state == WifiP2pManager.WIFI_P2P_STATE_DISABLED) {

                    activity.bWifi.setVisibility(View.VISIBLE);
                    activity.vWifi.setBackgroundColor(Color.parseColor("#FF0000"));

                }

            } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {

                Log.e("---", "get list of users");

                if(null != manager) {
                    // requestPeers is asynchronous; the list arrives later in
                    // activity.peerListListener.
                    manager.requestPeers(channel, activity.peerListListener);
                }

            } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {

                if(null != manager) {

                    // The connection-changed broadcast carries NetworkInfo, and its isConnected
                    // decides which branch runs.
                    NetworkInfo networkInfo = intent
                            .getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);

                    if (networkInfo.isConnected()) {

                        Log.e("---", "new connection");
                        // The group details reach activity.connectionInfoListener asynchronously.
                        manager.requestConnectionInfo(channel, activity.connectionInfoListener);

                    } else {
                        Log.e("---", "disconnection");

                        // The socket is closed only if the activity believed it was connected; the
                        // flag is then cleared either way.
                        if (activity.isConnected) {
                            activity.closeSocket();
                        }

                        activity.isConnected = false;
                        activity.wifiIndicator1.setBackgroundColor(Color.parseColor("#FF0000"));
                        activity.wifiIndicator.setBackgroundColor(Color.parseColor("#FF0000"));
                        activity.connection_status.setText("Not Connected");

                        // Leaving the group ends the Wi-Fi Direct session. A failure is ignored,
                        // and the UI already shows "Not Connected".
                        manager.removeGroup(channel, new WifiP2pManager.ActionListener() {
                            @Override
                            public void onSuccess() {
                                Log.e("---","Disconnect manager.removeGroup");
                            }

                            @Override
                            public void onFailure(int reason) {

                            }
                        });
                    }
                }

            } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
                // Changes to this device's own details are only logged.
                Log.e("---", "this device change");
            }
        }
}
