/*
 * Edits a note and returns it to the activity that opened it. onCreate fills the field from the
 * incoming "Text" extra, wires a clear button, relabels the views for the stored language, and on
 * the generate button sends back the text in "EnteredText" and closes.
 */
package com.veldano.autofocus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldano.autofocus.Constants.Constants;
import com.veldano.autofocus.applicationSettings.ApplicationSettings;

/**
 * Note editor. It is opened with an optional "Text" extra and returns the edited text with result
 * code NOTE_RESULT_CODE.
 */
public class TextEntryActivity extends AppCompatActivity {

    /**
     * Both views must be found before changeTextDependsOnLanguage runs, since it sets their text.
     */
    TextView noteTitle;
    TextView clearText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_entry);
        noteTitle = findViewById(R.id.note_title);

        // getExtras() is dereferenced here, so the launching intent must carry at least one extra.
        // When "Text" is absent the value is null, and the field keeps its empty or layout text.
        String initialText = (String) getIntent().getExtras().get("Text");
        EditText userEnteredText = findViewById(R.id.text);
        if(initialText != null){
            userEnteredText.setText(initialText);
        }

        clearText = findViewById(R.id.clear_text);
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null text empties the field.
                userEnteredText.setText(null);
            }
        });

        // This call comes after noteTitle and clearText are assigned, which it requires.
        changeTextDependsOnLanguage();

        Button generateButton = findViewById(R.id.generate_button);
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Editable is turned into a plain String, so an empty field gives "" rather
                // than null.
                String enteredText = String.valueOf(userEnteredText.getText());
                System.out.println(enteredText);
                Intent intent = new Intent();
                intent.putExtra("EnteredText", enteredText);
                // NOTE_RESULT_CODE with the "EnteredText" extra is the result the caller reads.
                // Backing out without this button returns no such result.
                setResult(Constants.NOTE_RESULT_CODE, intent);
                finish();
            }
        });
    }

    /**
     * Change All texts in the layout, to the user selected Language.
     */
    public void changeTextDependsOnLanguage(){
        ApplicationSettings applicationSettings = new ApplicationSettings(this.getApplicationContext());
        String language = applicationSettings.getLanguage();

        // Switching on a null String throws a NullPointerException, so a stored language is
        // required. A value outside these five leaves the layout's default labels.
        switch (language) {
            case "English":
                noteTitle.setText(R.string.note_english);
                clearText.setText(R.string.clear_english);
                break;
            case "French":
                noteTitle.setText(R.string.note_french);
                clearText.setText(R.string.clear_french);
                break;
            case "Spanish":
                noteTitle.setText(R.string.note_spanish);
                clearText.setText(R.string.clear_spanish);
                break;
            case "Italian":
                noteTitle.setText(R.string.note_italian);
                clearText.setText(R.string.clear_italian);
                break;
            case "German":
                noteTitle.setText(R.string.note_german);
                clearText.setText(R.string.clear_german);
                break;
        }
    }
}
