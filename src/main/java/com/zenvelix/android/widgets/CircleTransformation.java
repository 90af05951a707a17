/*
 * Picasso transformation that crops a bitmap to its centred square and draws it as a circle over a
 * white disc, with a coloured ring when a border width is set. The white Paint is static, made
 * once under the class lock and shared by every instance.
 */
package com.zenvelix.android.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {
  private static volatile Paint backgroundPaint;
  private int borderColor;
  private int borderWidth;

  public CircleTransformation() {
    setBorder(0, 0);
  }

  private synchronized static void initPaint() {
    if (backgroundPaint == null) {
      backgroundPaint = new Paint();
      backgroundPaint.setColor(Color.WHITE);
    }
  }

  private void setBorder(int borderColor, int borderWidth) {
    this.borderColor = borderColor;
    this.borderWidth = borderWidth;
    initPaint();
  }

  @Override public Bitmap transform(Bitmap source) {
    int size = Math.min(source.getWidth(), source.getHeight());

    // The offsets centre the crop: a 200x120 source gives size 120, x 40 and y 0.
    int x = (source.getWidth() - size) / 2;
    int y = (source.getHeight() - size) / 2;

    Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
    if (squaredBitmap != source) {
      // When createBitmap returned a new bitmap, the source is recycled here, as Picasso expects
      // of a transformation that returns a different bitmap.
      source.recycle();
    }

    // source may already be recycled here, so read the config from the cropped copy
    Bitmap.Config config = squaredBitmap.getConfig();
    if (config == null) {
      config = Bitmap.Config.ARGB_8888;
    }

    Bitmap bitmap = Bitmap.createBitmap(size, size, config);
    Canvas canvas = new Canvas(bitmap);

    Paint avatarPaint = new Paint();
    BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP,
        Shader.TileMode.CLAMP);
    avatarPaint.setShader(shader);
    avatarPaint.setAntiAlias(true);

    float r = size / 2f;
    canvas.drawCircle(r, r, r, backgroundPaint);

    if (borderWidth > 0) {
      Paint borderPaint = new Paint();
      borderPaint.setColor(borderColor);
      borderPaint.setAntiAlias(true);
      canvas.drawCircle(r, r, r, borderPaint);
    }

    // The avatar circle is inset by borderWidth, so the ring drawn before it shows as an edge of
    // that width.
    canvas.drawCircle(r, r, r - borderWidth, avatarPaint);
    squaredBitmap.recycle();

    return bitmap;
  }

  @Override public String key() {
    // The key includes the border settings so that results with different borders are cached
    // separately.
    return "circle" + " + " + borderColor + " + " + borderWidth;
  }
}
