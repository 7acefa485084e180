/*
 * Stand-in for the Wi-Fi Direct radio's peer discovery, which these machines lack and Robolectric's
 * ShadowWifiP2pManager does not answer. discoverPeers succeeds and, as the system does when it
 * finds peers, broadcasts WIFI_P2P_PEERS_CHANGED_ACTION; requestPeers answers with the peers that
 * the caller set. Registered in robolectric.properties; the rest is Robolectric's shadow.
 */
package com.veldano.autofocus.stubs;

import android.content.Intent;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.util.ArrayList;
import java.util.Arrays;

@Implements(WifiP2pManager.class)
public class ShadowWifiP2pPeers extends ShadowWifiP2pManager {

  private static ArrayList<WifiP2pDevice> peers = new ArrayList<>();

  public static void setPeers(WifiP2pDevice... devices) {
    peers = new ArrayList<>(Arrays.asList(devices));
  }

  @Implementation
  protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
    if (listener != null) {
      listener.onSuccess();
    }
    if (!peers.isEmpty()) {
      RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
    }
  }

  @Implementation
  protected void requestPeers(WifiP2pManager.Channel channel, WifiP2pManager.PeerListListener listener) {
    // The listener runs at once, inside this call, and the channel is ignored; Android delivers
    // the peer list later on the channel's looper.
    listener.onPeersAvailable(new WifiP2pDeviceList(peers));
  }

  @Resetter
  public static void reset() {
    peers = new ArrayList<>();
  }
}
