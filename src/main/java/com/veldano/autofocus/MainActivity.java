/*
 * Keeps a note and a chosen image resource in fields, draws the note onto images saved as PNG
 * files in the app's external files dir, and passes their paths to the gallery, while sharing
 * notes with one peer over a Wi-Fi Direct socket. Taps on the home grid start the gallery, note
 * entry, image chooser or settings. Results from note entry and the chooser come back through
 * onActivityResult, which updates the fields and rebuilds the edited images. setUpWifi wires the
 * P2P manager and a broadcast receiver, registered only between onResume and onPause, and the
 * receiver drives the two public listeners. Once a group forms, openSocket connects on a
 * background thread and reads notes until the socket ends, applying each through setNote on the UI
 * thread.
 */
package com.veldano.autofocus;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.veldano.autofocus.Constants.Constants;
import com.veldano.autofocus.applicationSettings.ApplicationSettings;
import com.veldano.autofocus.wifi.WifiDirectBroadcastReceiver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

/**
 * The fake home screen. It keeps the note and the chosen image, writes the note onto the image for
 * the gallery, and shares the note with a second phone over Wi-Fi Direct.
 */
public class MainActivity extends AppCompatActivity {

  /** The port on which the group owner accepts the peer's socket. */
  static final int PORT = 8888;

  /** The images that GalleryActivity slips in while no image has been chosen, in its order. */
  static final int[] FALLBACK_IMAGES = {R.raw.vegitables, R.raw.time, R.raw.wall_board, R.raw.taxi};

  /**
   * Starts empty, so the images written in onCreate show no text: "".split("\n") yields one empty
   * string, and drawing it leaves the bitmap unchanged.
   */
  String note = "";
  /**
   * Zero means no image has been chosen, and makeEditedImages branches on it; it is also the
   * default read when a chooser result carries no "ImageId".
   */
  int imageId = 0;
  /**
   * Used only to build the edited file's name, for example "edited_taxi.png" for the tag "taxi"; a
   * null tag gives "edited_null.png" by string concatenation.
   */
  String imageTag;
  /**
   * After each makeEditedImages exactly one of imagePath and imageNames is non-null, and the
   * gallery intent carries both as they stand.
   */
  String imagePath;
  String[] imageNames;

  // Read and set by WifiDirectBroadcastReceiver.
  public Button bWifi;
  public View vWifi;
  public View wifiIndicator;
  public View wifiIndicator1;
  public TextView connection_status;
  /**
   * Set to true on the UI thread by openSocket once both streams exist; sendNote sends nothing
   * while it is false.
   */
  public boolean isConnected = false;

  Button bDiscover;
  Button bPermission;
  View vPermission;
  ListView listViewWifi;

  WifiP2pManager manager;
  WifiP2pManager.Channel channel;
  WifiDirectBroadcastReceiver receiver;
  IntentFilter intentFilter;
  /**
   * The socket fields and output are assigned on the socket thread in openSocket and cleared in
   * closeSocket; output is read on the UI thread in sendNote.
   */
  ServerSocket serverSocket;
  Socket socket;
  DataOutputStream output;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // The order of these four icons matters because the click listener below dispatches on
    // position 0 to 3.
    ArrayList<AppIcon> appIcons = new ArrayList<>();
    appIcons.add(new AppIcon(getResources(), R.mipmap.photos, "Photos"));
    appIcons.add(new AppIcon(getResources(), R.mipmap.note, "Notes"));
    appIcons.add(new AppIcon(getResources(), R.mipmap.chalk_board, "Images"));
    appIcons.add(new AppIcon(getResources(), R.mipmap.gears, "Settings"));

    GridView appIconsContainer = findViewById(R.id.app_icons_container);
    appIconsContainer.setAdapter(new ArrayAdapter<AppIcon>(this, R.layout.app_icon, appIcons) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // The GridView passes back a recycled row when it has one, so inflation happens only for
        // rows not yet created.
        if (convertView == null) {
          convertView = LayoutInflater.from(getContext()).inflate(R.layout.app_icon, parent, false);
        }
        AppIcon appIcon = getItem(position);
        ((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(appIcon.getDrawable());
        ((TextView) convertView.findViewById(R.id.app_name)).setText(appIcon.getAppName());
        return convertView;
      }
    });

    appIconsContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens the gallery, 1 opens note entry, 2 opens the image chooser, and any
        // other position opens Settings.
        if (position == 0) {
          Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
          // GalleryActivity unboxes "ImageId", so it is always put.
          intent.putExtra("ImageId", imageId);
          intent.putExtra("ImagePath", imagePath);
          intent.putExtra("ImageNames", imageNames);
          startActivity(intent);
        } else if (position == 1) {
          Intent intent = new Intent(getApplicationContext(), TextEntryActivity.class);
          intent.putExtra("Text", note);
          // Note entry and the chooser share one request code, so onActivityResult tells their
          // results apart by result code alone.
          startActivityForResult(intent, Constants.REQUEST_CODE);
        } else if (position == 2) {
          startActivityForResult(new Intent(getApplicationContext(), ImageChooser.class), Constants.REQUEST_CODE);
        } else {
          startActivity(new Intent(getApplicationContext(), Settings.class));
        }
      }
    });

    // Building the images at creation means the gallery has files even before a note or image is
    // chosen; with imageId 0 these are the four fallback files.
    makeEditedImages();
    setUpWifi();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The request code is ignored, and any result code other than these two leaves the note and
    // the image unchanged.
    if (resultCode == Constants.NOTE_RESULT_CODE) {
      setNote(data.getStringExtra("EnteredText"));
      // Only a note entered here is forwarded. A note received from the peer goes through setNote
      // alone, so it is never echoed back.
      sendNote(note);
    } else if (resultCode == Constants.IMAGE_CHOOSER_RESULT_CODE) {
      // A missing extra yields 0, which sends makeEditedImages to the four fallback images.
      imageId = data.getIntExtra("ImageId", 0);
      imageTag = data.getStringExtra("Image");
      makeEditedImages();
    }
  }

  /**
   * Takes a note, entered here or received from the peer, and makes the edited images anew.
   */
  void setNote(String newNote) {
    note = newNote;
    // Runs on the UI thread in both of its callers: onActivityResult, and the runOnUiThread block
    // in openSocket.
    makeEditedImages();
  }

  /**
   * Writes the note onto the chosen image; while none has been chosen, onto the four images that
   * the gallery slips in instead.
   */
  void makeEditedImages() {
    // With a chosen image only one file is written, and imageNames is cleared so the gallery
    // receives just the path.
    if (imageId != 0) {
      imagePath = writeNoteOnImage(imageId, "edited_" + imageTag + ".png");
      imageNames = null;
    } else {
      imagePath = null;
      imageNames = new String[FALLBACK_IMAGES.length];
      for (int i = 0; i < FALLBACK_IMAGES.length; i++) {
        // Files are named by index, edited_0.png to edited_3.png, so each rebuild overwrites the
        // previous set.
        imageNames[i] = writeNoteOnImage(FALLBACK_IMAGES[i], "edited_" + i + ".png");
      }
    }
  }

  /**
   * Draws the note, line by line, on a mutable copy of the image and saves it as a PNG in the
   * external files dir; returns the file's path.
   */
  String writeNoteOnImage(int resourceId, String fileName) {
    // decodeResource returns an immutable bitmap; the mutable ARGB_8888 copy is what lets the
    // Canvas draw on it.
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId).copy(Bitmap.Config.ARGB_8888, true);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.BLACK);
    paint.setTextSize(bitmap.getHeight() / 10f);

    float y = bitmap.getHeight() / 3f;
    // drawText does not break lines, so each line is drawn separately. split drops trailing empty
    // strings, while an inner empty line, as in "A\n\nB", still advances y.
    for (String line : note.split("\n")) {
      canvas.drawText(line, bitmap.getWidth() / 10f, y, paint);
      y += paint.getTextSize() * 1.2f;
    }

    File file = new File(getExternalFilesDir(null), fileName);
    // try-with-resources closes the stream. The path is returned even after an IOException, and
    // ImageViewActivity then shows the "ImageId" resource when decoding the file yields null.
    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return file.getAbsolutePath();
  }

  void setUpWifi() {
    bWifi = findViewById(R.id.bWifi);
    vWifi = findViewById(R.id.vWifi);
    bDiscover = findViewById(R.id.bDiscover);
    bPermission = findViewById(R.id.bPermission);
    vPermission = findViewById(R.id.vPermission);
    wifiIndicator = findViewById(R.id.wifiIndicator);
    wifiIndicator1 = findViewById(R.id.wifiIndicator1);
    connection_status = findViewById(R.id.connection_status);
    listViewWifi = findViewById(R.id.listViewWifi);

    manager = (WifiP2pManager) getSystemService(WIFI_P2P_SERVICE);
    // The channel is initialised on the main looper, so the manager's callbacks arrive on the UI
    // thread and may touch views.
    channel = manager.initialize(this, getMainLooper(), null);
    // The receiver gets this activity so it can update the public views and fields and call the
    // two listeners below.
    receiver = new WifiDirectBroadcastReceiver(manager, channel, this);

    intentFilter = new IntentFilter();
    intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
    intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
    intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
    intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);

    bWifi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
      }
    });

    bDiscover.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Success only means the search started. Found peers reach the list through
        // peerListListener, not through this callback.
        manager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
          @Override
          public void onSuccess() {
            connection_status.setText("Discovery Started");
          }

          @Override
          public void onFailure(int reason) {
            connection_status.setText("Discovery Failed");
          }
        });
      }
    });

    bPermission.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // One permission is requested, chosen by SDK level, which is why
        // onRequestPermissionsResult checks only the first result.
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{discoveryPermission()}, Constants.REQUEST_CODE);
      }
    });
    // If the permission is already held, the indicator turns green at start; otherwise it keeps
    // its layout colour until a grant arrives.
    if (checkSelfPermission(discoveryPermission()) == PackageManager.PERMISSION_GRANTED) {
      vPermission.setBackgroundColor(Color.parseColor("#00FF00"));
    }
  }

  /** Peer discovery needs NEARBY_WIFI_DEVICES from Android 13 on, and the fine location before. */
  static String discoveryPermission() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ? Manifest.permission.NEARBY_WIFI_DEVICES : Manifest.permission.ACCESS_FINE_LOCATION;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      vPermission.setBackgroundColor(Color.parseColor("#00FF00"));
    }
  }

  public WifiP2pManager.PeerListListener peerListListener = new WifiP2pManager.PeerListListener() {
    @Override
    public void onPeersAvailable(WifiP2pDeviceList peerList) {
      // The copy fixes an order, so a ListView position indexes the same device in devices; the
      // click listener captures this snapshot.
      ArrayList<WifiP2pDevice> devices = new ArrayList<>(peerList.getDeviceList());
      ArrayList<String> names = new ArrayList<>();
      for (WifiP2pDevice device : devices) {
        names.add(device.deviceName);
      }
      listViewWifi.setAdapter(new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, names));
      listViewWifi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          WifiP2pConfig config = new WifiP2pConfig();
          config.deviceAddress = devices.get(position).deviceAddress;
          // With a null listener the request's outcome is not reported here; a formed group shows
          // up through connectionInfoListener.
          manager.connect(channel, config, null);
        }
      });
    }
  };

  public WifiP2pManager.ConnectionInfoListener connectionInfoListener = new WifiP2pManager.ConnectionInfoListener() {
    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
      // Socket work leaves the UI thread because accept and connect block.
      if (info.groupFormed) {
        new Thread(new Runnable() {
          @Override
          public void run() {
            openSocket(info.isGroupOwner, info.groupOwnerAddress);
          }
        }).start();
      }
    }
  };

  /**
   * The group owner accepts one socket, the other side connects to it; then reads the notes that
   * the peer sends until the socket closes.
   */
  void openSocket(boolean isGroupOwner, InetAddress groupOwnerAddress) {
    try {
      if (isGroupOwner) {
        // Binding a port already in use throws a BindException, which is an IOException and so
        // ends in the catch below.
        serverSocket = new ServerSocket(PORT);
        socket = serverSocket.accept();
      } else {
        socket = new Socket();
        // Waits at most 5000 ms for the group owner to accept.
        socket.connect(new InetSocketAddress(groupOwnerAddress, PORT), 5000);
      }
      // output is stored before isConnected is set, so sendNote never sees a connected state
      // without a stream.
      output = new DataOutputStream(socket.getOutputStream());
      DataInputStream input = new DataInputStream(socket.getInputStream());

      // Views may only be changed on the UI thread, hence the post.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          isConnected = true;
          wifiIndicator.setBackgroundColor(Color.parseColor("#00FF00"));
          wifiIndicator1.setBackgroundColor(Color.parseColor("#00FF00"));
          connection_status.setText("Connected");
        }
      });

      // The loop ends only by an exception, such as an EOFException when the peer closes or a
      // SocketException when closeSocket closes the socket. Either one is caught below and the
      // thread ends.
      while (true) {
        // readUTF expects writeUTF framing, a two-byte length followed by modified UTF-8, which is
        // what sendNote writes.
        String receivedNote = input.readUTF();
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            setNote(receivedNote);
          }
        });
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /** Sends the note to the peer while a socket is open and sharing is on in the settings. */
  void sendNote(String text) {
    // The local copy keeps the null check and the later write on the same stream even if
    // closeSocket clears the field meanwhile.
    DataOutputStream out = output;
    // Settings are read on each call, so switching sharing on or off takes effect without a
    // restart.
    if (!isConnected || out == null || !new ApplicationSettings(getApplicationContext()).getShare()) {
      return;
    }
    // Android forbids network writes on the main thread, so the write runs on a new thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          out.writeUTF(text);
          out.flush();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  /**
   * Closing the socket unblocks readUTF in openSocket, and closing the server socket unblocks a
   * pending accept. The fields are then cleared so sendNote stops sending.
   */
  public void closeSocket() {
    try {
      if (socket != null) {
        socket.close();
      }
      if (serverSocket != null) {
        serverSocket.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    socket = null;
    serverSocket = null;
    output = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The receiver is registered only while the activity is in the foreground, so P2P broadcasts
    // sent while it is paused are not seen.
    registerReceiver(receiver, intentFilter);
  }

  @Override
  protected void onPause() {
    super.onPause();
    unregisterReceiver(receiver);
  }

  @Override
  protected void onDestroy() {
    // The sockets are closed before super.onDestroy so the reading thread stops along with the
    // activity.
    closeSocket();
    super.onDestroy();
  }
}
