/*
 * Shows a grid of stock raw images with extra images mixed in from the launching intent's extras,
 * and opens ImageViewActivity when one of those extra cells is tapped. Two layouts occur. Without
 * an "ImageNames" array, the single bitmap decoded from "ImagePath" is placed at index 39. With
 * the array, its first four decoded files go to indices 0, 10, 20 and 50. The click listener uses
 * the same index rules, so the list building and the click checks must change together. All extras
 * are forwarded to ImageViewActivity, plus an "ImageIndex" from 0 to 3 in the multi-image case.
 */
package com.veldano.autofocus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldano.autofocus.applicationSettings.ApplicationSettings;

import java.util.ArrayList;
import java.util.Arrays;

public class GalleryActivity extends AppCompatActivity {

  TextView galleryTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery);

    galleryTitle = findViewById(R.id.gallery_title);
    changeTextDependsOnLanguage();

    ArrayList<GridItem> arrayList = new ArrayList<>();

    // This is retrieved for image positioning dependence.

    Bundle bundle = this.getIntent().getExtras();
    // Copying every incoming extra lets ImageViewActivity read the same ImageId, ImageNames and
    // ImagePath values.
    Intent imageViewIntent = new Intent(getApplicationContext(), ImageViewActivity.class);
    imageViewIntent.putExtras(bundle);

    // The cast unboxes an Integer, so the launching intent must supply "ImageId" or this throws a
    // NullPointerException.
    int id = (int) bundle.get("ImageId");
    String[] names = (String[]) bundle.get("ImageNames");
    System.out.println(Arrays.toString(names));
    String path = (String) bundle.get("ImagePath");



    Bitmap imageBitmap = BitmapFactory.decodeFile(path);
    Bitmap[] bitmaps = null;

    // The bitmaps are decoded in the same order as names, because bitmaps[0] to bitmaps[3] are
    // used below and ImageIndex 0 to 3 refers to them. So names needs at least four entries.
    if (names != null) {
      bitmaps = new Bitmap[names.length];
      for (int i = 0; i < bitmaps.length; i++) {
        bitmaps[i] = BitmapFactory.decodeFile(names[i]);
      }
    }



    DisplayMetrics outMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

    int displayWidth = outMetrics.widthPixels;

    // For a 1080 pixel wide display: 1080 / 3 = 360, minus 150 gives 210, plus 70 gives an
    // imageWidth of 280.
    int totalSpace = displayWidth / 3 - 150;
    int imageWidth = totalSpace + 70;

    // These 39 stock items fill indices 0 to 38. That is why the single passed image added next
    // lands at index 39.
    arrayList.add(new GridItem("img1",R.raw.image_1));
    arrayList.add(new GridItem("img2",R.raw.image_2));
    arrayList.add(new GridItem("img3",R.raw.image_3));
    arrayList.add(new GridItem("img4",R.raw.image_4));
    arrayList.add(new GridItem("img5",R.raw.image_5));
    arrayList.add(new GridItem("img6",R.raw.image_6));
    arrayList.add(new GridItem("img7",R.raw.image_7));
    arrayList.add(new GridItem("img8",R.raw.image_8));
    arrayList.add(new GridItem("img9",R.raw.image_9));
    arrayList.add(new GridItem("img10",R.raw.image_10));
    arrayList.add(new GridItem("img11",R.raw.image_11));
    arrayList.add(new GridItem("img12",R.raw.image_12));
    arrayList.add(new GridItem("img13",R.raw.image_13));
    arrayList.add(new GridItem("img14",R.raw.image_14));
    arrayList.add(new GridItem("img15",R.raw.image_15));
    arrayList.add(new GridItem("img16",R.raw.image_16));
    arrayList.add(new GridItem("img17",R.raw.image_17));
    arrayList.add(new GridItem("img18",R.raw.image_18));
    arrayList.add(new GridItem("img19",R.raw.image_19));
    arrayList.add(new GridItem("img20",R.raw.image_20));
    arrayList.add(new GridItem("img21",R.raw.image_21));
    arrayList.add(new GridItem("img22",R.raw.image_22));
    arrayList.add(new GridItem("img23",R.raw.image_23));
    arrayList.add(new GridItem("img24",R.raw.image_24));
    arrayList.add(new GridItem("img25",R.raw.image_25));
    arrayList.add(new GridItem("img26",R.raw.image_26));
    arrayList.add(new GridItem("img27",R.raw.image_27));
    arrayList.add(new GridItem("img28",R.raw.image_28));
    arrayList.add(new GridItem("img29",R.raw.image_29));
    arrayList.add(new GridItem("img30",R.raw.image_30));
    arrayList.add(new GridItem("img31",R.raw.image_31));
    arrayList.add(new GridItem("img32",R.raw.image_32));
    arrayList.add(new GridItem("img33",R.raw.image_33));
    arrayList.add(new GridItem("img34",R.raw.image_34));
    arrayList.add(new GridItem("img35",R.raw.image_35));
    arrayList.add(new GridItem("img36",R.raw.image_36));
    arrayList.add(new GridItem("img37",R.raw.image_37));
    arrayList.add(new GridItem("img38",R.raw.image_38));
    arrayList.add(new GridItem("img39",R.raw.image_39));

    // In the single-image case the list ends with 51 items: 39 stock, the passed image, then img40
    // to img50.
    if (names == null) {
      arrayList.add(new GridItem(imageBitmap,id));
    }

    arrayList.add(new GridItem("img40",R.raw.image_40));
    arrayList.add(new GridItem("img41",R.raw.image_41));
    arrayList.add(new GridItem("img42",R.raw.image_42));
    arrayList.add(new GridItem("img43",R.raw.image_43));
    arrayList.add(new GridItem("img44",R.raw.image_44));
    arrayList.add(new GridItem("img45",R.raw.image_45));
    arrayList.add(new GridItem("img46",R.raw.image_46));
    arrayList.add(new GridItem("img47",R.raw.image_47));
    arrayList.add(new GridItem("img48",R.raw.image_48));
    arrayList.add(new GridItem("img49",R.raw.image_49));
    arrayList.add(new GridItem("img50",R.raw.image_50));

    //To sneak the 0 position and the rest of the array to remain, we place the image on the arraylist in the specific position shown below.
    int position1 = 0;
    // With names set the list holds the 50 stock items before these inserts. They run in ascending
    // order, so each one lands above the earlier ones and never shifts them. The sizes go 50, 51,
    // 52, 53, 54, and the last insert at 50 fits within the 53 items present at that point.
    int position2 = 10;
    int position3 = 20;
    int position4 = 50;


    if (names != null) {
      // Each item carries a decoded bitmap and a fallback raw id. The adapter shows the bitmap
      // when decoding succeeded and the raw image otherwise.
      arrayList.add(position1,new GridItem(bitmaps[0],R.raw.vegitables));
      arrayList.add(position2,new GridItem(bitmaps[1],R.raw.time));
      arrayList.add(position3,new GridItem(bitmaps[2],R.raw.wall_board));
      arrayList.add(position4,new GridItem(bitmaps[3],R.raw.taxi));
    }




    // imageWidth goes into the adapter's height parameter. Both constructors pass the grid_item
    // layout, and FALSE_GALLERY makes getView inflate the gallery cell instead.
    CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(arrayList, getApplicationContext(), GridTypes.FALSE_GALLERY,imageWidth);

    GridView gridView = findViewById(R.id.gallery_images);
    gridView.setAdapter(customArrayAdapter);

    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 39 holds the passed image only while names is unset; with names set, index 39
        // holds a stock image, which opens nothing.
        if (names == null && position == 39) {

          startActivity(imageViewIntent);
        }

        // position1 to position4 are the same indices used for the inserts, and the index sent to
        // the viewer matches the bitmap order 0 to 3.
        if (names != null) {
          if (position == position1) {
            imageViewIntent.putExtra("ImageIndex",0);
            startActivity(imageViewIntent);
          } else if (position == position2) {
            imageViewIntent.putExtra("ImageIndex",1);
            startActivity(imageViewIntent);
          } else if (position == position3) {
            imageViewIntent.putExtra("ImageIndex",2);
            startActivity(imageViewIntent);
          } else if (position == position4) {
            imageViewIntent.putExtra("ImageIndex",3);
            startActivity(imageViewIntent);
          }
        }

      }

    });

    }

    /**
     * Picks the title string from the stored language name. A language with no matching case
     * leaves the layout's own text, and the language must be non-null, since a switch on a null
     * String throws.
     */
    public void changeTextDependsOnLanguage() {

    ApplicationSettings applicationSettings = new ApplicationSettings(getApplicationContext());
    String language = applicationSettings.getLanguage();

    switch (language) {

      case "English":
        galleryTitle.setText(R.string.gallery_english);
        break;

      case "French":
        galleryTitle.setText(R.string.gallery_french);
        break;

      case "Spanish":
        galleryTitle.setText(R.string.gallery_spanish);
        break;

      case "Italian":
        galleryTitle.setText(R.string.gallery_italian);
        break;

      case "German":
        galleryTitle.setText(R.string.gallery_german);
        break;

    }
  }
}
