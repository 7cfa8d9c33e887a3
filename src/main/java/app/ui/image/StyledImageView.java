package app.ui.image;

import utils.DrawableFactory;
import utils.ViewUtils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class StyledImageView extends AppCompatImageView {
    public StyledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyDefaultStyle() {
        // SRC_IN replaces the icon's colour and keeps its alpha. Behind it sits a rounded 8dp
        // background in the theme colour.
        setColorFilter(L1.b_2.a(getContext(), 2131100964), PorterDuff.Mode.SRC_IN);
        int iconBG = ViewUtils.getThemeColor();
        setBackground(DrawableFactory.createRoundedDrawable(0, 0, ViewUtils.dpToPx(8.0F), iconBG, 19));
    }
}
