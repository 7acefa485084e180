/*
 * Robolectric tests drive MainActivity's home grid, feed the results of TextEntryActivity and
 * ImageChooser back into it, and follow the edited image through GalleryActivity into
 * ImageViewActivity. Native graphics mode makes drawing real, so the test can count pixels of note
 * text.
 */
package com.veldano.autofocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

  /**
   * JUnit creates a new instance for each test, so every test gets a fresh activity taken through
   * create, start and resume.
   */
  MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

  /** Taps the home screen's icon at position and returns the intent that it started. */
  Intent tapIcon(int position) {
    GridView icons = main.findViewById(R.id.app_icons_container);
    // Passes the position as the id as well and runs the grid's click listener;
    // getNextStartedActivity then removes and returns the oldest started intent not yet taken.
    icons.performItemClick(null, position, position);
    return shadowOf(main).getNextStartedActivity();
  }

  /** Starts the activity as Android would for the intent, and hands its result back to main. */
  <T extends Activity> void startForResult(Class<T> type, Intent intent, Consumer<T> user) {
    // Fails early if the tap started some other activity.
    assertEquals(type.getName(), intent.getComponent().getClassName());
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    user.accept(activity);
    // Hands the started activity's setResult code and data to main's onActivityResult, as Android
    // would on return.
    shadowOf(main).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
  }

  /**
   * Counts pixels whose red channel is below 60. The black note text counts, while the stock taxi
   * image counts zero (checked below), so a count above 100 shows the note was drawn.
   */
  static int darkPixels(Bitmap bitmap) {
    int count = 0;
    for (int x = 0; x < bitmap.getWidth(); x++) {
      for (int y = 0; y < bitmap.getHeight(); y++) {
        if (Color.red(bitmap.getPixel(x, y)) < 60) {
          count++;
        }
      }
    }
    return count;
  }

  @Test
  public void noteAndChosenImageReachTheGalleryAsTheEditedImage() {
    startForResult(TextEntryActivity.class, tapIcon(1), textEntry -> {
      ((EditText) textEntry.findViewById(R.id.text)).setText("SEVEN OF HEARTS");
      textEntry.findViewById(R.id.generate_button).performClick();
    });
    startForResult(ImageChooser.class, tapIcon(2), chooser -> {
      GridView grid = chooser.findViewById(R.id.image_container);
      // Position 8 in the chooser is expected to be the taxi image, as the ImageId assertion below
      // confirms.
      grid.performItemClick(null, 8, 8);
    });

    Intent galleryIntent = tapIcon(0);
    assertEquals(GalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());
    assertEquals(R.raw.taxi, galleryIntent.getIntExtra("ImageId", 0));
    // With an image chosen, only ImagePath is sent.
    assertNull(galleryIntent.getStringArrayExtra("ImageNames"));
    Bitmap edited = BitmapFactory.decodeFile(galleryIntent.getStringExtra("ImagePath"));
    assertTrue(darkPixels(edited) > 100);
    assertEquals(0, darkPixels(BitmapFactory.decodeResource(main.getResources(), R.raw.taxi)));

    // The gallery shows it at position 39, and a tap there opens the viewer on it.
    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, galleryIntent).setup().get();
    GridView grid = gallery.findViewById(R.id.gallery_images);
    // The grid is expected to hold 51 items here against 54 in the next test, where four edited
    // images are slipped in instead of one.
    assertEquals(51, grid.getAdapter().getCount());
    assertTrue(((GridItem) grid.getAdapter().getItem(39)).getItemImage().sameAs(edited));
    grid.performItemClick(null, 39, 39);
    Intent viewerIntent = shadowOf(gallery).getNextStartedActivity();
    ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, viewerIntent).setup().get();
    ImageView image = viewer.findViewById(R.id.edited_image);
    assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(edited));

    assertEquals(Settings.class.getName(), tapIcon(3).getComponent().getClassName());
  }

  @Test
  public void withNoChosenImageTheNoteGoesOnTheFourSlippedInImages() {
    // No note or image is chosen in this test, so the fallback branch of makeEditedImages applies.
    Intent galleryIntent = tapIcon(0);
    String[] names = galleryIntent.getStringArrayExtra("ImageNames");
    assertEquals(4, names.length);
    assertNull(galleryIntent.getStringExtra("ImagePath"));

    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, galleryIntent).setup().get();
    GridView grid = gallery.findViewById(R.id.gallery_images);
    assertEquals(54, grid.getAdapter().getCount());
    // The expected gallery positions of the slipped-in images, paired with the stock images in the
    // order of FALLBACK_IMAGES.
    int[] positions = {0, 10, 20, 50};
    int[] stock = {R.raw.vegitables, R.raw.time, R.raw.wall_board, R.raw.taxi};
    for (int i = 0; i < 4; i++) {
      GridItem item = (GridItem) grid.getAdapter().getItem(positions[i]);
      assertEquals(stock[i], item.getImageId());
      assertTrue(item.getItemImage().sameAs(BitmapFactory.decodeFile(names[i])));
    }

    // A tap on the second slipped-in image opens the viewer on that image.
    grid.performItemClick(null, 10, 10);
    Intent viewerIntent = shadowOf(gallery).getNextStartedActivity();
    // Index 1 selects names[1]; ImageViewActivity prefers ImageNames with an index over ImagePath.
    assertEquals(1, viewerIntent.getIntExtra("ImageIndex", -1));
    ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, viewerIntent).setup().get();
    // Runs pending main-looper tasks before the drawable is read.
    shadowOf(Looper.getMainLooper()).idle();
    ImageView image = viewer.findViewById(R.id.edited_image);
    Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
    assertNotNull(shown);
    assertTrue(shown.sameAs(BitmapFactory.decodeFile(names[1])));

    // Position 39 then holds a stock image, which opens nothing.
    grid.performItemClick(null, 39, 39);
    // No intent was started by this tap.
    assertNull(shadowOf(gallery).getNextStartedActivity());
  }
}
