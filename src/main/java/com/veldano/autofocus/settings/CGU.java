/*
 * Screen that shows the text passed in the launching intent's "Content" extra in the cgu_content
 * text view.
 */
package com.veldano.autofocus.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldano.autofocus.R;

public class CGU extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cgu);

        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        // The caller must attach extras; with none, getExtras returns null and this line cannot
        // read "Content".
        String content = (String) extra.get("Content");

        TextView textView = findViewById(R.id.cgu_content);
        textView.setText(content);
    }
}
