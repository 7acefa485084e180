/*
 * Keeps the app's settings (language, share flag, activation flag, license key, token) in memory
 * and in a JSON file in the app's external files directory. The constructor creates the file with
 * defaults if it is missing, then reads it back into the fields. Setters change only the in-memory
 * fields, so callers must call writeNewSettings to persist them. jsonObject is shared by the load
 * and both write methods; each write overwrites its five keys and rewrites the whole file.
 */
package com.veldano.autofocus.applicationSettings;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationSettings {

    /**
     * Holds only the bare file name until the constructor turns it into an absolute path; every
     * file method relies on that.
     */
    private String settingsFileName = "settings.json";
    private String language = "French";
    private String licenseKey = "";
    private String token = "";
    private boolean share;
    private boolean activated;
    /**
     * Shared by the constructor and both write methods; put replaces existing keys, so repeated
     * writes never duplicate entries.
     */
    JSONObject jsonObject = null;


    /**
     * Creates the settings file with defaults on first run, then loads it; a JSON error leaves
     * whatever fields were set before the failing key, and French while the language is unread.
     */
    public ApplicationSettings(Context context){
        settingsFileName = context.getExternalFilesDir(null).getAbsolutePath() + "/" + settingsFileName;
        // Must be non-null before createSettingsFile, because writeDefaultSettings puts keys into
        // this object on first run.
        jsonObject = new JSONObject();

        // Must run before reading, so that a first run reads the defaults it just wrote instead of
        // a missing file.
        createSettingsFile();

        String settings = getSettingsFileContent();

        try {
            jsonObject = new JSONObject(settings);
            language = (String) jsonObject.get("Language");
            share = (boolean) jsonObject.get("share");
            activated = (boolean) jsonObject.get("Activated");
            licenseKey = (String) jsonObject.get("License Key");
            // Token sits in its own try, so a file without a "token" key still keeps the four
            // values read above, and the token becomes empty.
            try {
                token = (String) jsonObject.get("token");
            }catch (JSONException e){
                token = "";
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when the file exists. If createNewFile throws, writeDefaultSettings is skipped.
     */
    public void createSettingsFile(){
        File file = new File(settingsFileName);

        if(!file.exists()){
            try {
                file.createNewFile();

                writeDefaultSettings();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getLanguage(){
        return language;
    }

    public boolean getShare(){
        return share;
    }

    public String getToken(){
        return token;
    }

    public void setToken(String token){
        this.token = token;
    }

    public String getLicenseKey(){
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey){
        this.licenseKey = licenseKey;
    }

    public void setActivatedState(boolean b){
        activated = b;
    }

    public boolean isActivated(){
        return activated;
    }

    public void setLanguage(String language){
        this.language = language;
    }

    public void setShare(boolean share){
        this.share = share;
    }

    /**
     * Joins the lines with no separator, which is harmless for JSON. On an IOException it returns
     * whatever was read so far, possibly "", and the constructor's parse then fails and leaves the
     * field defaults.
     */
    public String getSettingsFileContent(){
        StringBuilder text = new StringBuilder();

        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(settingsFileName))) {

            String line;
            while((line = bufferedReader.readLine()) != null){
                text.append(line);
            }

            return text.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return text.toString();
    }

    /**
     * Resets the fields to defaults except licenseKey, which keeps its current value, "" on first
     * run.
     */
    public void writeDefaultSettings(){
        try {
            language = "French";
            share = false;
            activated = false;
            token = "";
            jsonObject.put("Language", "French");
            jsonObject.put("share", share);
            jsonObject.put("Activated",activated);
            jsonObject.put("License Key",licenseKey);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // FileWriter truncates the file before writing, so the file holds only the latest JSON
        // text.
        try (FileWriter fileWriter = new FileWriter(settingsFileName)){
            fileWriter.write(jsonObject.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Persists whatever the setters left in the fields. Nothing else writes changes to disk.
     */
    public void writeNewSettings(){
        try {
            jsonObject.put("Language", language);
            jsonObject.put("share", share);
            jsonObject.put("Activated",activated);
            jsonObject.put("License Key",licenseKey);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try (FileWriter fileWriter = new FileWriter(settingsFileName)){
            fileWriter.write(jsonObject.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
