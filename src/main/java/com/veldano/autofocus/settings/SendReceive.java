/*
 * Screen with a checkbox for the share setting. It loads the stored value into the box, tracks
 * changes in memory, and writes them to the settings file only when the activity is destroyed.
 */
package com.veldano.autofocus.settings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.veldano.autofocus.R;
import com.veldano.autofocus.applicationSettings.ApplicationSettings;

public class SendReceive extends AppCompatActivity {

    RadioButton sender, receiver;
    Button receive;
    EditText editText;
    CheckBox checkBox = null;
    /**
     * The initial true is replaced in onCreate by the stored value before the checkbox shows it.
     */
    boolean shareEnabled = true;

    ApplicationSettings applicationSettings;

    String ipAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_receive);

         checkBox = findViewById(R.id.enable_share);

        applicationSettings = new ApplicationSettings(getApplicationContext());

        shareEnabled = applicationSettings.getShare();
        checkBox.setChecked(shareEnabled);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only updates memory; nothing reaches disk until onDestroy.
                shareEnabled = isChecked;
            }
        });
    }

    @Override
    protected void onDestroy() {

        // This is the only place the share change is saved, so it is lost if onDestroy never runs.
        applicationSettings.setShare(shareEnabled);
        applicationSettings.writeNewSettings();

        super.onDestroy();
    }
}
