/*
 * Holds one grid cell's data: an optional Bitmap, a resource id, a tag and an optional caption
 * label. CustomArrayAdapter reads these to choose the image source and the caption.
 */
package com.veldano.autofocus;

import android.graphics.Bitmap;

public class GridItem {

  private String label = null;
  private String imageTag;
  private int imageId;
  private Bitmap itemImage;

  /**
   * For images decoded at run time. The tag and label stay null, so the adapter shows no caption
   * for this item.
   */
  public GridItem(Bitmap itemImage, int imageId) {
    this.itemImage = itemImage;
    this.imageId = imageId;
  }

  /**
   * A null label here is stored as-is and gives a hidden caption in the chooser grid.
   */
  public GridItem(String imageTag, int imageId, String label) {

    this.imageId = imageId;
    this.imageTag = imageTag;
    this.label = label;

  }

  public GridItem(String imageTag, int imageId) {

    this.imageId = imageId;
    this.imageTag = imageTag;

  }

  public String getLabel() {
    return label;
  }

  public Bitmap getItemImage() {
    return itemImage;
  }

  public String getImageTag() {
    return imageTag;
  }

  public int getImageId() {
    return imageId;
  }
}
