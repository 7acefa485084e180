/*
 * Selects which cell layout and image-loading path CustomArrayAdapter.getView takes.
 */
package com.veldano.autofocus;

public enum GridTypes {
  IMAGE_CHOOSER,
  FALSE_GALLERY
}
