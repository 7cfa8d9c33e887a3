package autosize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text is shrunk to fit by its [helper]; it listens to the fitted size. */
public class AutoSizeTextView extends AppCompatTextView implements AutoSizeHelper.OnTextSizeChangeListener {

    public AutoSizeHelper helper;

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (helper != null) helper.setTextSize(unit, size);
    }

    @Override
    public void onTextSizeChange(float textSize, float oldTextSize) {
    }
}
