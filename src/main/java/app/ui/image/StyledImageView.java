/*
 * Image view with two looks. The default look has a white-tinted icon on a filled rounded square
 * in the primary colour. The selected look has a primary-tinted icon with a thin primary outline
 * and a transparent fill.
 */
package app.ui.image;

import utils.DrawableFactory;
import utils.ViewUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import com.elmerio.R;

public final class StyledImageView extends AppCompatImageView {
    public StyledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyDefaultStyle() {
        // SRC_IN keeps the icon's alpha shape and replaces its pixels with the given colour.
        setColorFilter(ContextCompat.getColor(getContext(), R.color.app_white), PorterDuff.Mode.SRC_IN);
        int iconBG = ViewUtils.primaryColor();
        // Zero stroke width and colour leave only the fill: an 8dp corner radius filled with the
        // primary colour.
        setBackground(DrawableFactory.createRoundedDrawable(0, 0, ViewUtils.dpToPx(8.0F), iconBG));
    }

    /** The selected tab's look: the icon and a 1dp outline with 8dp corners in the theme colour. */
    public final void select() {
        int themeColor = ViewUtils.primaryColor();
        setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        // A transparent fill with a 1dp stroke draws only the outline, so the tinted icon sits on
        // whatever lies behind the view.
        setBackground(DrawableFactory.createRoundedDrawable(ViewUtils.dpToPx(1.0F), themeColor, ViewUtils.dpToPx(8.0F), Color.TRANSPARENT));
    }
}
