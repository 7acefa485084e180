/*
 * Robolectric tests of the Settings screen cover language switching through LanguageSelector and
 * how the stored language relabels Settings and TextEntryActivity. They also check the manual
 * dialog and CGU texts loaded from assets, and a licence deactivation against a local HTTPS stub
 * that refuses it. Each test starts from a freshly built Settings activity.
 */
package com.veldano.autofocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpsServer;
import com.veldano.autofocus.Constants.Constants;
import com.veldano.autofocus.applicationSettings.ApplicationSettings;
import com.veldano.autofocus.settings.CGU;
import com.veldano.autofocus.settings.LanguageSelector;
import com.veldano.autofocus.stubs.LicenseServer;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  /**
   * Taken through create, start and resume, so its labels already reflect the stored language.
   */
  Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

  String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Opens the language selector from Settings and hands its result back to Settings. */
  void selectLanguage(int button) {
    // The button argument selects the action: 0 presses back, and any other value is the id of the
    // language button to click.
    settings.findViewById(R.id.change_language).performClick();
    Intent intent = shadowOf(settings).getNextStartedActivity();
    LanguageSelector selector = Robolectric.buildActivity(LanguageSelector.class, intent).setup().get();
    if (button == 0) {
      selector.onBackPressed();
    } else {
      selector.findViewById(button).performClick();
    }
    // Delivers the selector's result to Settings as Android would on return.
    shadowOf(settings).receiveResult(intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
  }

  @Test
  public void aChosenLanguageRelabelsTheScreens() {
    // French labels are what the test expects before any language has been chosen.
    assertEquals("Mode d'emploi", text(settings, R.id.manual));
    selectLanguage(R.id.german);
    // After a choice, Settings finishes with its own result code and passes the language name on
    // in "Language".
    assertEquals(Constants.SETTINGS_ACTIVITY_RESULT_CODE, shadowOf(settings).getResultCode());
    assertEquals("German", shadowOf(settings).getResultIntent().getStringExtra("Language"));
    assertTrue(settings.isFinishing());

    // A new instance reads the stored language, so its labels show the change.
    Settings again = Robolectric.buildActivity(Settings.class).setup().get();
    assertEquals("Anleitung", text(again, R.id.manual));
    assertEquals("Lizenz deaktivieren", text(again, R.id.license_key_settings));
    TextEntryActivity note = Robolectric.buildActivity(TextEntryActivity.class, new Intent()
        .putExtra("Text", "")).setup().get();
    assertEquals("Notiz", text(note, R.id.note_title));
  }

  @Test
  public void backFromTheSelectorKeepsTheStoredLanguage() throws Exception {
    // Back leaves the selector without a choice, so "French" stays stored.
    selectLanguage(0);
    assertEquals("French", new ApplicationSettings(RuntimeEnvironment.getApplication()).getLanguage());
    Settings again = Robolectric.buildActivity(Settings.class).setup().get();
    assertEquals("Mode d'emploi", text(again, R.id.manual));

    // An empty settings file leaves the screens in French.
    new FileWriter(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "settings.json")).close();
    TextEntryActivity note = Robolectric.buildActivity(TextEntryActivity.class, new Intent()
        .putExtra("Text", "")).setup().get();
    assertEquals("Effacer", text(note, R.id.clear_text));
  }

  @Test
  public void theTextsComeFromTheAssetsInTheStoredLanguage() {
    settings.findViewById(R.id.manual).performClick();
    // The manual dialog is the most recently shown dialog.
    AlertDialog manual = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Mode d'emploi", ((TextView) manual.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    assertTrue(((TextView) manual.findViewById(android.R.id.message)).getText().toString().contains("Écrivez votre note"));

    settings.findViewById(R.id.cgu).performClick();
    CGU cgu = Robolectric.buildActivity(CGU.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    // Only the CGU content's first line, including its newline, is checked.
    assertTrue(text(cgu, R.id.cgu_content).startsWith("Condiciones generales de uso\n"));
  }

  @Test
  public void theLicenceServerRefusesTheDeactivation() throws Exception {
    // The stub server is stopped in finally so its port is free even when an assertion fails.
    HttpsServer server = LicenseServer.start();
    try {
      settings.findViewById(R.id.license_key_settings).performClick();
      AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
      // The positive button confirms the deactivation; the overlay is expected to show while the
      // request runs.
      warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      View overlay = settings.findViewById(R.id.deactivate_license_dialog);
      assertEquals(View.VISIBLE, overlay.getVisibility());

      // Polls for a toast up to 400 times, 25 ms apart (ten seconds), idling the main looper so
      // callbacks posted by the request run.
      for (int i = 0; i < 400 && ShadowToast.getLatestToast() == null; i++) {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
      }
      // A refused deactivation shows this toast, hides the overlay and keeps Settings open.
      assertEquals("Deactivation failed! Check your internet connection", ShadowToast.getTextOfLatestToast());
      assertEquals(View.INVISIBLE, overlay.getVisibility());
      assertFalse(settings.isFinishing());
    } finally {
      server.stop(0);
    }
  }
}
