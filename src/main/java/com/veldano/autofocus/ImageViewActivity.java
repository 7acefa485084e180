package com.veldano.autofocus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The gallery's viewer: shows ImageNames[ImageIndex] when both are given, else the file at
 * ImagePath, and the resource ImageId when that file cannot be decoded.
 */
public class ImageViewActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_view);

    Bundle bundle = getIntent().getExtras();
    String[] names = (String[]) bundle.get("ImageNames");
    String path = (String) bundle.get("ImagePath");
    // The index picks from the names only when both extras are present, and it then overrides
    // ImagePath.
    if (names != null && bundle.containsKey("ImageIndex")) {
      path = names[bundle.getInt("ImageIndex")];
    }

    ImageView imageView = findViewById(R.id.edited_image);
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    // decodeFile returns null when the file is missing or cannot be decoded, so the resource
    // ImageId stands in.
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
    } else {
      imageView.setImageResource(bundle.getInt("ImageId"));
    }
  }
}
