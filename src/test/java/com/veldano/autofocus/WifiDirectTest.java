/*
 * Robolectric tests of MainActivity's Wi-Fi Direct side. Button taps and state and peer broadcasts
 * are checked against the views. Connection broadcasts make the activity open a real socket on
 * loopback at MainActivity.PORT, with the test playing the other phone. The activity's threads
 * post to the main looper, so waits idle it while polling.
 */
package com.veldano.autofocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.veldano.autofocus.Constants.Constants;
import com.veldano.autofocus.settings.SendReceive;
import com.veldano.autofocus.stubs.ShadowWifiP2pPeers;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiDirectTest {

  /**
   * Opaque ARGB values, matching what Color.parseColor returns for "#00FF00" and a red indicator.
   */
  static final int GREEN = 0xFF00FF00;
  static final int RED = 0xFFFF0000;

  Context app = RuntimeEnvironment.getApplication();
  MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

  void broadcast(Intent intent) {
    // The receiver was registered by the activity's onResume during setup; idling the main looper
    // makes it handle the broadcast before the method returns.
    app.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Sends the connection broadcast; a connected one makes the activity open its socket. */
  void connection(boolean connected, boolean isGroupOwner) {
    // The shadow manager returns this info when the activity asks for it. The loopback address
    // puts both socket ends on the test machine.
    WifiP2pInfo info = new WifiP2pInfo();
    info.groupFormed = true;
    info.isGroupOwner = isGroupOwner;
    info.groupOwnerAddress = InetAddress.getLoopbackAddress();
    shadowOf(main.manager).setConnectionInfo(main.channel, info);
    // The extra's detailed and overall states tell the receiver whether the link is up.
    NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(
        connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true,
        connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    broadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
        .putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, networkInfo));
  }

  /** A note entered in TextEntryActivity, started from the home screen's Notes icon. */
  void enterNote(String text) {
    ((GridView) main.findViewById(R.id.app_icons_container)).performItemClick(null, 1, 1);
    // The started TextEntryActivity is not run; its result is fed straight to main with the note
    // result code.
    shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Constants.NOTE_RESULT_CODE,
        new Intent().putExtra("EnteredText", text));
  }

  /**
   * Polls up to 200 times, 25 ms apart (five seconds), then asserts once more so a timeout fails
   * the test.
   */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  static int color(View view) {
    return ((ColorDrawable) view.getBackground()).getColor();
  }

  /** The peer phone: connects to the group owner's port, retrying until it listens. */
  static Socket peerConnects() throws Exception {
    // openSocket listens on another thread, so the connection is retried: up to 101 attempts, 25
    // ms apart, before the ConnectException is rethrown.
    for (int i = 0; ; i++) {
      try {
        return new Socket(InetAddress.getLoopbackAddress(), MainActivity.PORT);
      } catch (java.net.ConnectException e) {
        if (i == 100) {
          throw e;
        }
        Thread.sleep(25);
      }
    }
  }

  @Test
  public void theButtonsStateAndPeersDriveTheViews() {
    main.bWifi.performClick();
    assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    main.findViewById(R.id.bPermission).performClick();
    String[] permissions = shadowOf(main).getLastRequestedPermission().requestedPermissions;
    // The run's SDK level is at least Android 13, so discoveryPermission picks
    // NEARBY_WIFI_DEVICES.
    assertEquals(Manifest.permission.NEARBY_WIFI_DEVICES, permissions[0]);
    main.onRequestPermissionsResult(Constants.REQUEST_CODE, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
    assertEquals(GREEN, color(main.vPermission));

    broadcast(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
        .putExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_ENABLED));
    // An enabled P2P state is expected to hide the settings button and turn its indicator green.
    assertEquals(View.INVISIBLE, main.bWifi.getVisibility());
    assertEquals(GREEN, color(main.vWifi));

    WifiP2pDevice peer = new WifiP2pDevice();
    peer.deviceName = "Phone B";
    peer.deviceAddress = "02:00:00:00:00:0b";
    // The stub shadow supplies this peer to the discovery that the button starts.
    ShadowWifiP2pPeers.setPeers(peer);
    main.findViewById(R.id.bDiscover).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = main.findViewById(R.id.listViewWifi);
    assertEquals(1, list.getAdapter().getCount());
    assertEquals("Phone B", list.getAdapter().getItem(0));
    assertEquals("Discovery Started", main.connection_status.getText().toString());
    // The tap calls manager.connect for this peer; nothing is asserted on it.
    list.performItemClick(null, 0, 0);
  }

  @Test
  public void theGroupOwnerSharesTheNoteBothWaysUntilDisconnection() throws Exception {
    // Sharing is switched on through the SendReceive screen, which is then taken through pause,
    // stop and destroy before any note is sent.
    ActivityController<SendReceive> sendReceive = Robolectric.buildActivity(SendReceive.class).setup();
    ((CheckBox) sendReceive.get().findViewById(R.id.enable_share)).setChecked(true);
    sendReceive.pause().stop().destroy();

    // As group owner the activity listens on PORT, and peerConnects plays the other phone.
    connection(true, true);
    try (Socket peer = peerConnects()) {
      // A five-second read timeout makes a missing note fail the test instead of hanging it.
      peer.setSoTimeout(5000);
      waitFor(() -> main.isConnected);
      assertEquals(GREEN, color(main.wifiIndicator));
      assertEquals(GREEN, color(main.wifiIndicator1));
      assertEquals("Connected", main.connection_status.getText().toString());

      // writeUTF uses the framing that openSocket's readUTF expects.
      new DataOutputStream(peer.getOutputStream()).writeUTF("ACE OF SPADES");
      waitFor(() -> "ACE OF SPADES".equals(main.note));

      // A locally entered note goes through sendNote and should reach the peer.
      enterNote("KING OF CLUBS");
      DataInputStream fromPhone = new DataInputStream(peer.getInputStream());
      assertEquals("KING OF CLUBS", fromPhone.readUTF());

      // After a disconnect broadcast the indicators are expected to turn red, and the peer's read
      // is expected to return -1, meaning end of stream.
      connection(false, true);
      assertFalse(main.isConnected);
      assertEquals(RED, color(main.wifiIndicator));
      assertEquals(RED, color(main.wifiIndicator1));
      assertEquals("Not Connected", main.connection_status.getText().toString());
      assertEquals(-1, fromPhone.read());
    }
  }

  @Test
  public void theOtherSideConnectsToTheGroupOwnerAndSendsNothingWhileSharingIsOff() throws Exception {
    // Here the test is the group owner, binding PORT before the broadcast so the activity's
    // connect finds a listener.
    try (ServerSocket groupOwner = new ServerSocket(MainActivity.PORT)) {
      connection(true, false);
      try (Socket peer = groupOwner.accept()) {
        waitFor(() -> main.isConnected);
        // A 500 ms timeout on the read below proves that nothing was sent.
        peer.setSoTimeout(500);
        enterNote("QUEEN OF HEARTS");
        // The note is still applied locally even though sharing is off.
        assertEquals("QUEEN OF HEARTS", main.note);
        try {
          peer.getInputStream().read();
          throw new AssertionError("the note was sent while sharing is off");
        } catch (java.net.SocketTimeoutException expected) {
        }
      }
    }
  }
}
