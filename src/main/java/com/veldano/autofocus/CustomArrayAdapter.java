/*
 * Feeds GridItem rows into a GridView and builds one cell per item in getView. A cell is inflated
 * once and then recycled; a ViewHolder stored in the view's tag keeps its ImageView and optional
 * TextView, so finding child views happens only on inflation. Glide loads each image at a fixed
 * pixel size. In the image chooser grid the source is the item's resource id. In the gallery grid
 * an item's bitmap wins over its id. A caption is shown only where the layout has a label view and
 * the item has a label.
 */
package com.veldano.autofocus;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Adapter for both grid kinds; gridType picks the layout inflated and how the image is loaded in
 * getView.
 */
public class CustomArrayAdapter extends ArrayAdapter<GridItem> {

  Context context;
  GridTypes gridType;
  boolean imageChooser;
  int height;
  int screenWidth = 0;
  int screenHeight = 0;


  /**
   * Both constructors hand ArrayAdapter the grid_item layout. That id only serves ArrayAdapter's
   * own getView, which is overridden here, so the layout actually inflated is chosen by gridType.
   */
  public CustomArrayAdapter(ArrayList<GridItem> gridItems, Context context, GridTypes gridType, int height) {
    super(context, R.layout.grid_item, gridItems);
    this.gridType = gridType;
    this.height = height;
    this.context = context;
  }

  public CustomArrayAdapter(ArrayList<GridItem> gridItems, Context context, GridTypes gridType, boolean imageChooser) {
    super(context, R.layout.grid_item, gridItems);
    this.gridType = gridType;
    this.imageChooser = imageChooser;
    this.context = context;

  }

  public static Uri getUriFromResource(Resources resources, int resId) {
    return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
            + "://" + resources.getResourcePackageName(resId)
            + '/' + resources.getResourceTypeName(resId)
            + '/' + resources.getResourceEntryName(resId));
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    GridItem gridItem = getItem(position);


    View view;
    ViewHolder viewHolder;

    // A null convertView means nothing can be recycled, so a new cell is inflated and its holder
    // attached as the tag. A recycled view already carries its holder from an earlier call.
    if (convertView == null) {

      viewHolder = new ViewHolder();

      LayoutInflater inflater = LayoutInflater.from(getContext());

      if (gridType == GridTypes.IMAGE_CHOOSER) {

        convertView = inflater.inflate(R.layout.grid_item, parent, false);

        viewHolder.imageView = convertView.findViewById(R.id.item_image);
        viewHolder.textView = convertView.findViewById(R.id.image_label);

      } else if (gridType == GridTypes.FALSE_GALLERY) {

        convertView = inflater.inflate(R.layout.false_gallery_item, parent, false);
        viewHolder.imageView = convertView.findViewById(R.id.false_gallery_item);
        // The gallery layout has no caption view; the null here makes the label step below skip
        // it.
        viewHolder.textView = null;
      }

      convertView.setTag(viewHolder);

    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    view = convertView;

    if (gridType == GridTypes.IMAGE_CHOOSER) {

      // The override caps the decoded size at 600 by 200 pixels, so large raw images are not
      // decoded at full size for small cells.
      Glide.with(context).load(gridItem.getImageId()).apply(new RequestOptions().override(600, 200)).into(viewHolder.imageView);


    } else if (gridType == GridTypes.FALSE_GALLERY) {

      int id = gridItem.getImageId();
      Bitmap bitmap = gridItem.getItemImage();


      // The resource id is used only when there is no bitmap, so an item with both shows its
      // bitmap once and is not loaded twice.
      if (id != 0 ) {
        if (bitmap == null) {
          Glide
                  .with(context)
                  .load(gridItem.getImageId())
                  .apply(new RequestOptions().override(400 , 133))
                  .into(viewHolder.imageView);
        }
      }


      if (bitmap != null) {
        Glide
                .with(context)
                .load(gridItem.getItemImage())
                .apply(new RequestOptions()
                           .override(400, 133)
                )
                .into(viewHolder.imageView);
      }
    }

    // Lets the ImageView resize its bounds to the loaded image's aspect ratio.
    viewHolder.imageView.setAdjustViewBounds(true);

    if (viewHolder.textView != null) {

      if (gridItem.getLabel() != null) {
        viewHolder.textView.setText(gridItem.getLabel());
        viewHolder.textView.setVisibility(View.VISIBLE);
      } else {

        // INVISIBLE rather than GONE keeps the label's space, so labelled and unlabelled cells
        // keep the same layout.
        viewHolder.textView.setVisibility(View.INVISIBLE);

      }
    }

    return view;
  }

  public static class ViewHolder {
    ImageView imageView;
    TextView textView;
  }

}
