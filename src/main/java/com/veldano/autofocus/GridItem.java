package com.veldano.autofocus;

import android.graphics.Bitmap;

/**
 * One grid cell: either a bitmap with a fallback resource id, or a tag and resource id with an
 * optional label.
 */
public class GridItem {

  private String label = null;
  private String imageTag;
  private int imageId;
  private Bitmap itemImage;

  public GridItem(Bitmap _itemImage_, int id) {
    itemImage = _itemImage_;
    imageId = id;
  }

  public GridItem(String _imageTag_, int _imageId_, String label) {

    imageId = _imageId_;
    imageTag = _imageTag_;
    this.label = label;

  }

  public GridItem(String _imageTag_, int _imageId_) {

    imageId = _imageId_;
    imageTag = _imageTag_;

  }

  /**
   * Returns the label text; null means the cell shows no label.
   */
  public String enableLabel() {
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
