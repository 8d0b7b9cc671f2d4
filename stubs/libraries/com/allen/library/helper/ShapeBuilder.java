// Stand-in for the unserved library com.allen.library (SuperTextView): the shape builder of the Shape* views.
// Keeps the solid colour, stroke colour and stroke width set so far and paints them into the view's background:
// a GradientDrawable background from the layout is kept (its corners stay) and recoloured, else a new one is made.
package com.allen.library.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {

    private Integer solidColor;
    private Integer strokeColor;
    private Integer strokeWidth;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public void into(View view) {
        Drawable background = view.getBackground();
        GradientDrawable drawable = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeColor != null || strokeWidth != null) {
            drawable.setStroke(strokeWidth != null ? strokeWidth : 1, strokeColor != null ? strokeColor : 0);
        }
        view.setBackground(drawable);
    }
}
