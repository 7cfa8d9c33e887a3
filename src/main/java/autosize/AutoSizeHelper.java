package autosize;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shrinks a TextView's text until it fits the view's width in at most maxLines lines, never below
 * minTextSize; textSize is the size it starts from (all sizes in pixels). ElmerioAutoTextSizeView
 * sets the fields directly.
 */
public class AutoSizeHelper {

    /** Told each time the fitted size changes. */
    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float textSize, float oldTextSize);
    }

    public TextView textView;
    public TextPaint paint;
    public float textSize;
    public int maxLines;
    public float minTextSize;
    public float maxTextSize;
    public float precision;
    public ArrayList<OnTextSizeChangeListener> listeners;
    public android.text.TextWatcher textChangeCallback;
    public View.OnLayoutChangeListener layoutChangeCallback;

    private boolean enabled;
    private boolean fitting;

    public void setMinTextSize(int size, int unit) {
        float px = TypedValue.applyDimension(unit, size, textView.getResources().getDisplayMetrics());
        if (px != minTextSize) {
            minTextSize = px;
            refitText();
        }
    }

    /** A size set on the view from outside becomes the size that fitting starts from. */
    public void setTextSize(int unit, float size) {
        if (fitting) return;
        float px = TypedValue.applyDimension(unit, size, textView.getResources().getDisplayMetrics());
        if (px != textSize) {
            textSize = px;
            maxTextSize = px;
            refitText();
        }
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) {
            textView.addTextChangedListener(textChangeCallback);
            textView.addOnLayoutChangeListener(layoutChangeCallback);
            refitText();
        } else {
            textView.removeTextChangedListener(textChangeCallback);
            textView.removeOnLayoutChangeListener(layoutChangeCallback);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void refitText() {
        if (!enabled || textView == null) return;
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) return;
        CharSequence text = textView.getText();
        if (textView.getTransformationMethod() != null) {
            text = textView.getTransformationMethod().getTransformation(text, textView);
        }
        paint.set(textView.getPaint());
        float size = maxTextSize;
        // Halves the step between the largest size that fits and the smallest that does not
        // until the step is below precision.
        if (!fits(text, size, width)) {
            float low = 0f;
            float high = maxTextSize;
            while (high - low > precision) {
                float mid = (low + high) / 2f;
                if (fits(text, mid, width)) low = mid; else high = mid;
            }
            size = low;
        }
        if (size < minTextSize) size = minTextSize;
        float old = textView.getTextSize();
        if (size != old) {
            fitting = true;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            fitting = false;
            if (listeners != null) {
                for (OnTextSizeChangeListener listener : listeners) listener.onTextSizeChange(size, old);
            }
        }
    }

    private boolean fits(CharSequence text, float size, int width) {
        paint.setTextSize(size);
        if (maxLines == 1) return paint.measureText(text, 0, text.length()) <= width;
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(true).build();
        return layout.getLineCount() <= maxLines;
    }
}
