/*
 * A Picasso transformation that draws a bundled bitmap resource centred over the loaded image and
 * returns the combined copy, with key() letting Picasso tell results apart by resource id.
 */
package com.zenvelix.android.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.squareup.picasso.Transformation;

public class BitmapOverlayTransform implements Transformation {
    private Context context;
    private int resourceId;

    public BitmapOverlayTransform(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        Bitmap bitmapTwo = BitmapFactory.decodeResource(context.getResources(), resourceId);

        // The division runs in int before the value becomes a float, e.g. a 101 px image and a 40
        // px overlay give 50 - 20 = 30.
        float left = result.getWidth() / 2 - bitmapTwo.getWidth() / 2;
        float top = result.getHeight() / 2 - bitmapTwo.getHeight() / 2;

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(bitmapTwo, left, top, null);
        // Picasso expects the input bitmap to be recycled when transform returns a different
        // bitmap.
        bitmap.recycle();

        return result;
    }

    @Override
    public String key() {
        return String.valueOf(resourceId);
    }
}
