/*
 * Lets the user pick one of five languages. The choice is saved to the settings file and returned
 * to the calling activity. Each button stores its language name and calls passResult, which writes
 * the settings, sets the result intent and finishes. Pressing back also goes through passResult,
 * so the caller always gets a "Language" extra with the stored or chosen value.
 */
package com.veldano.autofocus.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.veldano.autofocus.Constants.Constants;
import com.veldano.autofocus.R;
import com.veldano.autofocus.applicationSettings.ApplicationSettings;

public class LanguageSelector extends AppCompatActivity {

    Button french, english, spanish, italian, german;
    /**
     * Stays null until a button is pressed; passResult uses null to mean that no choice was made.
     */
    String language;

    ApplicationSettings applicationSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before the buttons are wired, so passResult can fall back to the stored language.
        applicationSettings = new ApplicationSettings(getApplicationContext());
        setContentView(R.layout.activity_language_selector);

        english = findViewById(R.id.english);
        spanish = findViewById(R.id.spanish);
        french = findViewById(R.id.french);
        italian = findViewById(R.id.italian);
        german = findViewById(R.id.german);

        // All five listeners follow the same pattern: set the name, then pass the result at once.
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                language = "English";
                passResult();
            }
        });

        spanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                language = "Spanish";
                passResult();
            }
        });

        french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                language = "French";
                passResult();
            }
        });

        italian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                language = "Italian";
                passResult();
            }
        });

        german.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                language = "German";
                passResult();
            }
        });
    }

    private void passResult(){
        Intent intent = new Intent();

        // Leaving without choosing keeps and returns the stored language.
        if(language == null){
            language = applicationSettings.getLanguage();
        }

        // The same value goes both to the caller and to disk, so the two cannot disagree.
        intent.putExtra("Language", language);

        applicationSettings.setLanguage(language);
        applicationSettings.writeNewSettings();

        // The custom result code lets the caller tell this result apart from those of other
        // settings screens.
        setResult(Constants.LANGUAGE_SELECTOR_RESULT_CODE, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // passResult sets the result and calls finish before super runs, so the result is already
        // in place when the activity closes.
        passResult();

        super.onBackPressed();
    }
}
