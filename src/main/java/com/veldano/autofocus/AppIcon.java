/*
 * Pairs a Resources object with a drawable resource id and an app name, and turns the id into a
 * Drawable only when getDrawable is called.
 */
package com.veldano.autofocus;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public class AppIcon {

  private String appName = null;
  private int resource = 0;

  private Resources res = null;

  public AppIcon(Resources res,int resource,String appName) {
    this.res = res;
    if(resource != 0) {
      this.resource = resource;
    }
    this.appName = appName;
  }


  /**
   * An id of 0 means no icon, so null is returned. Otherwise ResourcesCompat resolves the drawable
   * with a null theme.
   */
  public Drawable getDrawable() {
    if(resource != 0) {
      return ResourcesCompat.getDrawable(res,resource,null);
    }
    return null;
  }

  public String getAppName() {
    return appName;
  }

}
