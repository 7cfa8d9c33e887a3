/*
 * Draws one page indicator as a fully rounded shape, filled with the primary colour when selected
 * and the indicator_idle colour when not. Under the DotedAnimation indicator style the width also
 * changes, 16dp when selected against 8dp idle, so the active dot stretches.
 */
package app.ui.indicator;

import utils.AppConfig;
import utils.DimensionUnit;
import utils.DrawableFactory;
import utils.ViewUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elmerio.models.appArchitecture.ComponentsStyle;
import com.elmerio.R;

public final class IndicatorLayout extends ConstraintLayout {
    public IndicatorLayout(Context context) {
        super(context);
    }

    public final void setSelectedState(boolean isSelected) {
        GradientDrawable selectedDrawable;
        if (isSelected) {
            // For other indicator styles the width stays as laid out, and only the fill colour
            // changes.
            if (AppConfig.indicatorType == ComponentsStyle.IndicatorType.DotedAnimation) {
                ViewUtils.setWidth(this, ViewUtils.dpToPx(16.0F));
            }
            // A 180dp radius is far above half of these sizes, and GradientDrawable clamps an
            // oversized radius, so the ends come out as semicircles.
            selectedDrawable = DrawableFactory.createRoundedDrawable(0, 0, ViewUtils.toPx(180.0F, DimensionUnit.DP), ViewUtils.primaryColor());
        } else {
            if (AppConfig.indicatorType == ComponentsStyle.IndicatorType.DotedAnimation) {
                ViewUtils.setWidth(this, ViewUtils.dpToPx(8.0F));
            }
            selectedDrawable = DrawableFactory.createRoundedDrawable(0, 0, ViewUtils.toPx(180.0F, DimensionUnit.DP), ContextCompat.getColor(getContext(), R.color.indicator_idle));
        }
        // A new drawable is set on each call instead of changing the colour of the old one.
        setBackground(selectedDrawable);
    }
}
