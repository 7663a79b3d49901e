/*
 * Image span that draws its drawable centered vertically on the text line. It holds the drawable
 * through a weak reference and fetches it again with getDrawable once the referent is cleared.
 */
package com.MIRIVO.sph.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class WeakDrawableSpan extends ImageSpan {
   private WeakReference<Drawable> drawableRef;

   public WeakDrawableSpan(Drawable drawable) {
       super(drawable);
   }

   private Drawable getCachedDrawable() {
       WeakReference<Drawable> wr = drawableRef;
       Drawable d = null;

       if (wr != null)
           d = wr.get();


       // Fetches the drawable when nothing is cached yet or the weak referent was collected.
       if (d == null) {
           d = getDrawable();
           drawableRef = new WeakReference<Drawable>(d);
       }

       return d;
   }

   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end,
                    float x, int top, int y, int bottom, Paint paint) {
       Drawable b = getCachedDrawable();
       // save and restore keep the translation from affecting later drawing on the same canvas.
       canvas.save();
       Paint.FontMetricsInt fm = paint.getFontMetricsInt();
       // Center the drawable vertically on the text line
       int transY = (y + y +  fm.descent + fm.ascent) / 2 - b.getBounds().bottom / 2;
       canvas.translate(x, transY);
       b.draw(canvas);
       canvas.restore();
   }

}
