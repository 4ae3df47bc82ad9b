package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.epson.port.R;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.material.button.MaterialButton;

import graphics.DrawableTint;

import viewcompat.ViewPaddings;

import shape.ShapeDrawableState;
import shape.ShapeModel;
import shape.Shapeable;
import shape.ShapedDrawable;

public final class MaterialButtonHelper
{
    public final MaterialButton button;

    /**
     * Shape applied to the surface, main and mask drawables. New drawables built by
     * updateBackground start from this value.
     */
    public ShapeModel shapeAppearance;

    /**
     * The white mask drawable used by the current ripple. It is replaced on every rebuild.
     */
    public ShapedDrawable rippleMask;

    public PorterDuff.Mode backgroundTintMode;

    public ColorStateList backgroundTint;

    public ColorStateList strokeColor;

    public ColorStateList rippleColor;

    public int unusedSize;

    /**
     * The four insets place the visible shape inside the button bounds through the InsetDrawable.
     */
    public int insetLeft;

    public int insetRight;

    public int insetTop;

    public int insetBottom;

    public int strokeWidth;

    public int elevation;

    public boolean unusedFlag = false;

    public boolean shouldDrawBackground = true;

    public RippleDrawable rippleDrawable;

    public boolean checked;

    public boolean surfaceColorEnabled = false;

    /**
     * When true, updatePadding still moves the padding but does not rebuild the background.
     */
    public boolean suppressUpdate = false;

    public final Shapeable getInnerShape()
    {
        // A RippleDrawable is a LayerDrawable. Built by updateBackground it has two layers,
        // content at 0 and mask at 1, so this returns the mask. A third layer, if present, is
        // returned instead.
        LayerDrawable layers = rippleDrawable;
        if (layers != null && layers.getNumberOfLayers() > 1)
        {
            if (rippleDrawable.getNumberOfLayers() > 2)
                return (Shapeable)rippleDrawable.getDrawable(2);
            return (Shapeable)rippleDrawable.getDrawable(1);
        }
        return null;
    }

    // Layer 0 of the ripple is an inset around the surface (index 0) and main shape (index 1) drawables.
    public final ShapedDrawable getShape(boolean inner)
    {
        LayerDrawable layers = rippleDrawable;
        // The casts rely on the exact nesting built by updateBackground. Index 0 is the surface
        // and index 1 is the main shape.
        if (layers != null && layers.getNumberOfLayers() > 0)
            return (ShapedDrawable)((LayerDrawable)((InsetDrawable)rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!inner ? 1 : 0);
        return null;
    }

    public final void setShapeAppearance(ShapeModel shapeAppearance)
    {
        // The model is stored first so that a later rebuild uses it even when no drawables exist
        // yet.
        this.shapeAppearance = shapeAppearance;
        if (getShape(false) != null)
            getShape(false).setShapeAppearanceModel(shapeAppearance);
        if (getShape(true) != null)
            getShape(true).setShapeAppearanceModel(shapeAppearance);
        if (getInnerShape() != null)
            getInnerShape().setShapeAppearanceModel(shapeAppearance);
    }

    public final void updatePadding(int top, int bottom)
    {
        View view = button;
        int paddingStart = ViewPaddings.getPaddingStart(view);
        int paddingTop = view.getPaddingTop();
        int paddingEnd = ViewPaddings.getPaddingEnd(view);
        int paddingBottom = view.getPaddingBottom();
        // The old insets are kept because the padding moves by the difference between the new and
        // old values.
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        // The background is rebuilt so the InsetDrawable takes the new top and bottom insets.
        if (!suppressUpdate)
            updateBackground();
        // Example: paddingTop 10, old insetTop 4, new top 6 gives paddingTop 12. The content keeps
        // its distance from the visible shape.
        ViewPaddings.setPaddingRelative(view, paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground()
    {
        // Each call builds fresh drawables and replaces the previous ripple, so the earlier shape
        // references become stale.
        ShapedDrawable shapeDrawable = new ShapedDrawable(shapeAppearance);
        MaterialButton button = this.button;
        shapeDrawable.initElevationOverlay(button.getContext());
        DrawableTint.setTintList(shapeDrawable, backgroundTint);
        PorterDuff.Mode backgroundTintMode = this.backgroundTintMode;
        if (backgroundTintMode != null)
            DrawableTint.setTintMode(shapeDrawable, backgroundTintMode);
        ColorStateList strokeColor = this.strokeColor;
        shapeDrawable.drawableState.strokeWidth = strokeWidth;
        shapeDrawable.invalidateSelf();
        ShapeDrawableState shapeState = shapeDrawable.drawableState;
        // Stroke colors are compared by reference. The drawable is only re-evaluated against its
        // state when a different list object is given.
        if (shapeState.strokeColor != strokeColor)
        {
            shapeState.strokeColor = strokeColor;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }
        // The surface layer has a transparent fill. Its stroke has the main stroke's width and
        // uses the theme's colorSurface only when surfaceColorEnabled is set; otherwise it stays
        // transparent.
        ShapedDrawable surfaceDrawable = new ShapedDrawable(shapeAppearance);
        surfaceDrawable.setTint(Color.TRANSPARENT);
        int surfaceColor = Color.TRANSPARENT;
        if (surfaceColorEnabled)
            surfaceColor = g3_2.l(button, R.attr.colorSurface);
        surfaceDrawable.drawableState.strokeWidth = strokeWidth;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceColorList = ColorStateList.valueOf(surfaceColor);
        ShapeDrawableState surfaceState = surfaceDrawable.drawableState;
        if (surfaceState.strokeColor != surfaceColorList)
        {
            surfaceState.strokeColor = surfaceColorList;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        ShapedDrawable rippleMask = new ShapedDrawable(shapeAppearance);
        this.rippleMask = rippleMask;
        // The ripple mask only uses alpha, so it is tinted opaque white.
        DrawableTint.setTint(rippleMask, Color.WHITE);
        ColorStateList rippleColor = this.rippleColor;
        ColorStateList rippleColorList;
        // A null ripple color gives a transparent ripple, so pressing shows no ripple.
        if (rippleColor == null)
            rippleColorList = ColorStateList.valueOf(Color.TRANSPARENT);
        else
            rippleColorList = rippleColor;
        // The surface is drawn under the main shape, and both are inset together.
        Drawable[] drawables = new Drawable[2];
        drawables[0] = surfaceDrawable;
        drawables[1] = shapeDrawable;
        LayerDrawable drawable = new LayerDrawable(drawables);
        InsetDrawable insetDrawable = new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
        // The field is assigned before getShape runs below, because getShape reads the ripple
        // through this field.
        button.setInternalBackground(rippleDrawable = new RippleDrawable(rippleColorList, insetDrawable, rippleMask));
        ShapedDrawable shape = getShape(false);
        // Elevation and the button's current drawable state go only to the main shape.
        if (shape != null)
        {
            shape.setElevation(elevation);
            shape.setState(button.getDrawableState());
        }
    }

    /**
     * Refreshes stroke width and colors on the existing drawables without rebuilding them. The
     * surface drawable is only updated when the main shape exists.
     */
    public final void updateTint()
    {
        ShapedDrawable shapeDrawable = getShape(false);
        ShapedDrawable surfaceDrawable = getShape(true);
        if (shapeDrawable != null)
        {
            ColorStateList strokeColor = this.strokeColor;
            shapeDrawable.drawableState.strokeWidth = strokeWidth;
            shapeDrawable.invalidateSelf();
            ShapeDrawableState shapeState = shapeDrawable.drawableState;
            if (shapeState.strokeColor != strokeColor)
            {
                shapeState.strokeColor = strokeColor;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (surfaceDrawable != null)
            {
                int surfaceColor = Color.TRANSPARENT;
                if (surfaceColorEnabled)
                    surfaceColor = g3_2.l(button, R.attr.colorSurface);
                surfaceDrawable.drawableState.strokeWidth = strokeWidth;
                surfaceDrawable.invalidateSelf();
                ColorStateList surfaceColorList = ColorStateList.valueOf(surfaceColor);
                ShapeDrawableState surfaceState = surfaceDrawable.drawableState;
                if (surfaceState.strokeColor != surfaceColorList)
                {
                    surfaceState.strokeColor = surfaceColorList;
                    surfaceDrawable.onStateChange(surfaceDrawable.getState());
                }
            }
        }
    }

    /**
     * Construction does not build a background; updateBackground must run before the shape and
     * tint methods have any effect.
     */
    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearance)
    {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }
}
