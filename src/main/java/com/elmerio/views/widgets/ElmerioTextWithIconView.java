/*
 * Builds in code a row of an icon view followed by a title text view, both centred vertically,
 * with 4dp before the title. The title comes from android:text in the layout or from setTitle; the
 * icon text, colour and font go straight to the icon view. The icon colour and font type are also
 * kept in fields, so their getters return the last value set rather than reading the view.
 */
package com.elmerio.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import icons.IconFont;

/** An icon glyph from an icon font followed by a title (android:text in a layout), in one row. */
public class ElmerioTextWithIconView extends LinearLayout {

    private final ElmerioIcons iconView;
    private final ElmerioTextView titleView;
    private IconFont iconFontType = IconFont.ELMERIO_ICONS;
    private int iconColor;

    public ElmerioTextWithIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Children get null attributes, so this row's own layout attributes are not applied to
        // them.
        iconView = new ElmerioIcons(context, null);
        titleView = new ElmerioTextView(context, null);
        // 4dp of start padding, 12px at density 3, stays on the icon's side in either layout
        // direction.
        titleView.setPaddingRelative(Math.round(4 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(iconView);
        addView(titleView);
        // A title given in the layout (android:text).
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        titleView.setText(attributes.getText(0));
        attributes.recycle();
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public int getTitleColor() {
        return titleView.getCurrentTextColor();
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public String getIcon() {
        return iconView.getText().toString();
    }

    public void setIcon(String icon) {
        iconView.setText(icon);
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int color) {
        iconColor = color;
        iconView.setTextColor(color);
    }

    public IconFont getIconFontType() {
        return iconFontType;
    }

    public void setIconFontType(IconFont type) {
        iconFontType = type;
        iconView.setIconFontType(type);
    }

    /** Keeps the icon and title to the [direction] side of the row. */
    public void setDirection(utils.Gravity direction) {
        // ORing in vertical centring keeps the vertical centre the constructor set while the
        // direction picks the side.
        setGravity(direction.getValue() | Gravity.CENTER_VERTICAL);
    }
}
