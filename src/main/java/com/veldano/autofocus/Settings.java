/*
 * Builds the settings screen and routes each button to its action, showing language-specific help
 * text in dialogs, opening the terms screens with asset text, launching the language picker and
 * starting license deactivation. The stored language drives everything:
 * changeTextDependsOnLanguage loads ApplicationSettings and relabels the buttons, and the click
 * handlers read that same instance later. A language change comes back through onActivityResult,
 * which relabels and then closes this screen with its own result code. Deactivation runs two HTTP
 * GET requests on a worker thread, shows an overlay while they run, and on success saves the
 * deactivated state and finishes.
 */
package com.veldano.autofocus;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.veldano.autofocus.Constants.Constants;
import com.veldano.autofocus.applicationSettings.ApplicationSettings;
import com.veldano.autofocus.settings.CGU;
import com.veldano.autofocus.settings.CGV;
import com.veldano.autofocus.settings.LanguageSelector;
import com.veldano.autofocus.settings.SendReceive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Settings extends AppCompatActivity {

    /**
     * Each button is looked up in onCreate before changeTextDependsOnLanguage runs, because that
     * method sets the text of five of them and would fail on an unassigned field.
     */
    Button cgu;
    Button cgv;
    Button changeLanguage;
    Button deactivate;
    Button about;
    Button manual;
    Button receive;
    AssetManager assetManager;
    /**
     * These titles are filled by changeTextDependsOnLanguage and used as the manual and contact
     * dialog titles. They stay null when the stored language matches none of its cases.
     */
    String manualTitle;
    String aboutTitle;
    /**
     * This field is replaced on every changeTextDependsOnLanguage call, which ends onCreate, so
     * every click handler below reads an already loaded instance.
     */
    ApplicationSettings applicationSettings;
    /**
     * This overlay is made visible while deactivation requests run and hidden again when the
     * deactivation request returns a status code.
     */
    RelativeLayout licenseDeactivationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        licenseDeactivationDialog = findViewById(R.id.deactivate_license_dialog);
        // getFileContent reads from this manager, so it must be set before the terms buttons can
        // be clicked.
        assetManager = getAssets();

        // Manual Button
        manual = findViewById(R.id.manual);
        manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The asset name comes from the lowercased language, so "French" opens
                // textFiles/manual_french.txt. If the file is missing, the open throws, the catch
                // only logs it, and no dialog appears.
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("textFiles/manual_" + applicationSettings.getLanguage().toLowerCase() + ".txt")))){
                    String line;
                    StringBuilder stringBuilder = new StringBuilder();
                    // readLine strips line terminators, so a "\n" is appended after each line to
                    // keep the paragraph breaks in the dialog text.
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                        stringBuilder.append("\n");
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
                    builder.setTitle(manualTitle)
                            .setMessage(stringBuilder.toString())
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();

                }catch (IOException ex){
                    ex.printStackTrace();
                }
            }
        });

        // Contact us Button
        about = findViewById(R.id.about);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact text is loaded the same way as the manual, for example
                // textFiles/contact_us_german.txt for "German", and is shown under aboutTitle.
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("textFiles/contact_us_" + applicationSettings.getLanguage().toLowerCase() + ".txt")))){
                    String line;
                    StringBuilder stringBuilder = new StringBuilder();
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                        stringBuilder.append("\n");
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
                    builder.setTitle(aboutTitle)
                            .setMessage(stringBuilder.toString())
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();

                }catch (IOException ex){
                    ex.printStackTrace();
                }
            }
        });

        cgv = findViewById(R.id.cgv);
        cgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same asset is read whatever the stored language is. Its text reaches the CGV
                // screen through the "Content" extra.
                String content = getFileContent("textFiles/CGV_spanish.txt");
                Intent intent = new Intent(getApplicationContext(), CGV.class);
                intent.putExtra("Content", content);
                startActivity(intent);
            }
        });

        cgu = findViewById(R.id.cgu);
        cgu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the CGV button, this reads one fixed asset for every language and passes
                // its text as "Content".
                String content = getFileContent("textFiles/CGU_spanish.txt");
                Intent intent = new Intent(getApplicationContext(), CGU.class);
                intent.putExtra("Content", content);
                startActivity(intent);
            }
        });

        changeLanguage = findViewById(R.id.change_language);
        changeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LanguageSelector.class);
                // onActivityResult reacts only to LANGUAGE_SELECTOR_RESULT_CODE, not to this
                // request code.
                startActivityForResult(intent,Constants.REQUEST_CODE);
            }
        });

        deactivate = findViewById(R.id.license_key_settings);
        deactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The message stays null when the language is non-null but matches none of the
                // five names. The dialog still opens in that case, with no body text.
                String message = null;

                String language = applicationSettings.getLanguage();
                // A null language skips the dialog entirely, so deactivation cannot start.
                if ( language != null) {

                    if (language.equals("French")) {
                        message = getResources().getString(R.string.warning_message_french);
                    } else if (language.equals("Spanish")) {
                        message = getResources().getString(R.string.warning_message_spanish);
                    } else if (language.equals("English")) {
                        message = getResources().getString(R.string.warning_message_english);
                    } else if (language.equals("Italian")) {
                        message = getResources().getString(R.string.warning_message_italian);
                    } else if (language.equals("German")) {
                        message = getResources().getString(R.string.warning_message_german);
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
                    builder.setTitle("Warning")
                            .setMessage(message)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the "Yes" choice reaches deactivateLicense, and that
                                    // method does the network work on its own thread.
                                    deactivateLicense();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        });

        receive = findViewById(R.id.receive);
        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendAndReceiveActivity = new Intent(getApplicationContext(), SendReceive.class);
                startActivity(sendAndReceiveActivity);
            }
        });

        // This has to run last, after every button field is assigned. It also creates the
        // applicationSettings instance the listeners above use.
        changeTextDependsOnLanguage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new language was chosen. Relabel, pass the same data up with
        // SETTINGS_ACTIVITY_RESULT_CODE and close, so the caller can refresh too.
        if (resultCode == Constants.LANGUAGE_SELECTOR_RESULT_CODE) {
            changeTextDependsOnLanguage();
            setResult(Constants.SETTINGS_ACTIVITY_RESULT_CODE, data);
            finish();
        }
        // super is called for every result, including the ones the branch above ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads an asset file and returns its text with "\n" after each line, so "a\r\nb" becomes
     * "a\nb\n". On an IOException it returns whatever was read before the failure, which may be
     * "".
     */
    public String getFileContent(String relativePath){
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(relativePath)))){
            String line;
            while (( line = bufferedReader.readLine()) != null){
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }

        }catch (IOException ex){
            ex.printStackTrace();
        }
        return stringBuilder.toString();
    }
    /**
     * Change All texts in the layout, to the user selected Language.
     */
    public void changeTextDependsOnLanguage() {
        // A fresh load picks up a language the selector has just saved, which matters when this is
        // called from onActivityResult.
        applicationSettings = new ApplicationSettings(this.getApplicationContext());
        String language = applicationSettings.getLanguage();

        // Switching on a null String throws a NullPointerException, so the stored language must be
        // non-null here. An unmatched value leaves the layout's own labels and keeps the previous
        // titles.
        switch (language) {
            case "English":
                manual.setText(R.string.manual_english);
                manualTitle = getResources().getString(R.string.manual_english);
                about.setText(R.string.about_english);
                aboutTitle = getResources().getString(R.string.about_english);
                changeLanguage.setText(R.string.change_language_english);
                receive.setText(R.string.send_english);
                deactivate.setText(R.string.deactivate_english);
                break;
            case "French":
                manual.setText(R.string.manual_french);
                manualTitle = getResources().getString(R.string.manual_french);
                about.setText(R.string.about_french);
                aboutTitle = getResources().getString(R.string.about_french);
                changeLanguage.setText(R.string.change_language_french);
                receive.setText(R.string.send_french);
                deactivate.setText(R.string.deactivate_french);
                break;
            case "Spanish":
                manual.setText(R.string.manual_spanish);
                manualTitle = getResources().getString(R.string.manual_spanish);
                about.setText(R.string.about_spanish);
                aboutTitle = getResources().getString(R.string.about_spanish);
                changeLanguage.setText(R.string.change_language_spanish);
                receive.setText(R.string.send_spanish);
                deactivate.setText(R.string.deactivate_spanish);
                break;
            case "Italian":
                manual.setText(R.string.manual_italian);
                manualTitle = getResources().getString(R.string.manual_italian);
                about.setText(R.string.about_italian);
                aboutTitle = getResources().getString(R.string.about_italian);
                changeLanguage.setText(R.string.change_language_italian);
                receive.setText(R.string.send_italian);
                deactivate.setText(R.string.deactivate_italian);
                break;
            case "German":
                manual.setText(R.string.manual_german);
                manualTitle = getResources().getString(R.string.manual_german);
                about.setText(R.string.about_german);
                aboutTitle = getResources().getString(R.string.about_german);
                changeLanguage.setText(R.string.change_language_german);
                receive.setText(R.string.send_german);
                deactivate.setText(R.string.deactivate_german);
                break;
        }
    }

    public void deactivateLicense(){
        // These two values are joined as "key:secret" and sent as an HTTP Basic Authorization
        // header on both requests.
        String consumerKey = "YOUR_CONSUMER_KEY";
        String consumerSecret = "YOUR_CONSUMER_SECRET";

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The overlay is shown before the worker thread starts. Each branch that handles
                // the deactivation response hides it again.
                licenseDeactivationDialog.setVisibility(View.VISIBLE);
            }
        });

        Thread deactivationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The token decides whether a lookup request is needed before deactivating.
                    String licenseKey = applicationSettings.getLicenseKey();
                    String licenseKeyToken = applicationSettings.getToken();
                    String requestCredentialString = consumerKey + ":" + consumerSecret;
                    byte[] bytesEncoded = requestCredentialString.getBytes(StandardCharsets.UTF_8);
                    // Basic authentication is the Base64 of the UTF-8 bytes of "key:secret". For
                    // example, "a:b" encodes to "YTpi", which gives the header "Basic YTpi".
                    String encodedLicenceKeyAndPassword = Base64.getEncoder().encodeToString(bytesEncoded);


                    // An empty stored token means the activation token must first be fetched from
                    // the license record.
                    if (licenseKeyToken.equals("")) {
                        URL url = new URL("https://shop.example/wp-json/dlm/v1/licenses/" + licenseKey);
                        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                        connection.setRequestMethod("GET");
                        connection.setRequestProperty("Authorization", "Basic " + encodedLicenceKeyAndPassword);
                        int responseCode = connection.getResponseCode();
                        // Any status other than 200 skips parsing and leaves the token empty.
                        if (responseCode == 200) {
                            BufferedReader in = new BufferedReader(
                                    new InputStreamReader(connection.getInputStream()));
                            String inputLine;
                            StringBuilder content = new StringBuilder();
                            while ((inputLine = in.readLine()) != null) {
                                content.append(inputLine);
                            }
                            try {
                                // The response is expected to have the shape
                                // {"data":{"activations":[{"token":...}]}}, and only the first
                                // activation is used. An empty array or a missing key throws a
                                // JSONException, which is caught, and the token stays "".
                                JSONObject responseObject = new JSONObject(content.toString());
                                JSONObject dataObject = (JSONObject) responseObject.get("data");
                                JSONArray activationsArray = (JSONArray) dataObject.get("activations");
                                JSONObject activationsObject = (JSONObject) activationsArray.get(0);
                                licenseKeyToken = (String) activationsObject.get("token");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                    // The deactivation request is sent whether or not the lookup produced a token,
                    // with the token appended to the path.
                    URL deactivationURL = new URL("https://shop.example/wp-json/dlm/v1/licenses/deactivate/" + licenseKeyToken);
                    HttpURLConnection connection = (HttpURLConnection) deactivationURL.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Authorization", "Basic " + encodedLicenceKeyAndPassword);
                    int responseCode = connection.getResponseCode();
                    // Only a 200 status counts as success. Every other status goes to the failure
                    // toast.
                    if (responseCode == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            licenseDeactivationDialog.setVisibility(View.INVISIBLE);
                            }
                        });

                        // The deactivated state is saved before the screen closes, so the caller
                        // sees the stored state when it handles the result.
                        applicationSettings.setActivatedState(false);
                        applicationSettings.writeNewSettings();

                        Intent intent = new Intent();
                        intent.putExtra("isDeactivated", true);
                        // Result code 101 with "isDeactivated" set to true tells the calling
                        // screen that the license was removed.
                        setResult(101, intent);
                        finish();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            licenseDeactivationDialog.setVisibility(View.INVISIBLE);
                            // Both the overlay change and the toast touch views, so they run on
                            // the UI thread, like the success branch.
                            Toast.makeText(getApplicationContext(), "Deactivation failed! Check your internet connection", Toast.LENGTH_LONG).show(); }
                            });
                    }
                } catch (IOException ex) {
                    // An IOException from the lookup or the deactivation request ends here, after
                    // which the thread simply stops.
                    ex.printStackTrace();
                }
            }
        });
        // The requests run on a separate thread because Android throws
        // NetworkOnMainThreadException for network calls made on the main thread.
        deactivationThread.start();
    }
}
