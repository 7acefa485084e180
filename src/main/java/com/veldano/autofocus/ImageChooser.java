/*
 * Shows a labelled grid of raw images and returns the tapped one to the calling activity as a
 * result. A tap reads the GridItem at that position from the same list the adapter displays. It
 * puts the item's resource id and tag into an Intent, sets it as the result under
 * IMAGE_CHOOSER_RESULT_CODE and finishes. onConfigurationChanged only refreshes the stored display
 * size and does not rebuild the grid.
 */
package com.veldano.autofocus;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldano.autofocus.Constants.Constants;

import java.util.ArrayList;

public class ImageChooser extends AppCompatActivity {

  String imageTag;
  int displayWidth;
  int displayHeight;

  CustomArrayAdapter customArrayAdapter;
  ArrayList<Integer> selectedImages = new ArrayList<>();
  ArrayList<Integer> selectedImagesNames = new ArrayList<>();


  GridView gridView;
  int position = 0;

  Resources resources;

  ArrayAdapter<?> parent = null;
  boolean multipleSelectionIsOn = false;

  /**
   * The platform calls this instead of recreating the activity only for configuration changes the
   * activity declares it handles.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    DisplayMetrics outMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
    displayWidth = outMetrics.widthPixels;
    displayHeight = outMetrics.heightPixels;

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_chooser);
    resources = this.getResources();

    ArrayList<GridItem> arrayList = new ArrayList<>();

    // Scene images get a null label, so their caption is hidden. The five bills share the tag
    // "Bill" and differ only by resource id and their language label.
    arrayList.add(new GridItem("WhiteBoard",R.raw.white_board,null));
    arrayList.add(new GridItem("ChalkBoard",R.raw.chalk_board,null));
    arrayList.add(new GridItem("Paper",R.raw.paper,null));
    arrayList.add(new GridItem("Airport",R.raw.airport_2,null));
    arrayList.add(new GridItem("Boat",R.raw.boat,null));
    arrayList.add(new GridItem("HorseRiding",R.raw.horse_riding,null));
    arrayList.add(new GridItem("VehicleBack",R.raw.vehicle_back,null));
    arrayList.add(new GridItem("VehicleBack2",R.raw.vehicle_back_2,null));
    arrayList.add(new GridItem("Taxi",R.raw.taxi,null));
    arrayList.add(new GridItem("Vegetables",R.raw.vegitables,null));
    arrayList.add(new GridItem("City",R.raw.city,null));
    arrayList.add(new GridItem("WallBoard",R.raw.wall_board,null));
    arrayList.add(new GridItem("Time",R.raw.time,null));
    arrayList.add(new GridItem("PictureCollection",R.raw.picture_collection,null));
    arrayList.add(new GridItem("LotteryBalls",R.raw.lottarry_balls,null));

    arrayList.add(new GridItem("Bill",R.raw.english_bill,"English"));
    arrayList.add(new GridItem("Bill",R.raw.spanish_bill,"Spanish"));
    arrayList.add(new GridItem("Bill",R.raw.german_bill,"German"));
    arrayList.add(new GridItem("Bill",R.raw.italian_bill,"Italian"));
    arrayList.add(new GridItem("Bill",R.raw.french_bill,"French"));

    // The IMAGE_CHOOSER type is what gives these cells the labelled grid_item layout and 600 by
    // 200 loading.
    customArrayAdapter = new CustomArrayAdapter(arrayList, getApplicationContext(), GridTypes.IMAGE_CHOOSER, true);
    gridView = findViewById(R.id.image_container);
    gridView.setAdapter(customArrayAdapter);

    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        System.out.println("Executed!");

        // The list is the one handed to the adapter, so a grid position indexes the same item that
        // was drawn there.
        GridItem gridItem = arrayList.get(position);
        imageTag = gridItem.getImageTag();
        int imageReference = gridItem.getImageId();

         Intent intent = new Intent();

         intent.putExtra("ImageId",imageReference);
         intent.putExtra("Image",imageTag);

         // The caller must check for IMAGE_CHOOSER_RESULT_CODE and read the "ImageId" and "Image"
         // extras.
         setResult(Constants.IMAGE_CHOOSER_RESULT_CODE,intent);
         // Finishing right after setResult delivers the chosen id and tag to the caller.
         finish();
 

      }

    });

  }

}
