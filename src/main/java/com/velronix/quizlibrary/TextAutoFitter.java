package com.velronix.quizlibrary;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Fits a TextView's text into a given box by stepping the text size down from the current or saved
 * maximum, never below minTextSize.
 */
public class TextAutoFitter {
	private static final String TAG = TextAutoFitter.class.getSimpleName();
	final String ideographicSpace = "\u3000";

	private boolean dirty = false;

    private float originalTextSize;
    private float textSize;
    private float maxTextSize = 0.0f;
    private float minTextSize = 13f;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean enabled = true;
    private TextSizeListener listener;
    private boolean spaceAppended = false;
    private TextView textView = null;

    @SuppressWarnings("unused")
	private TextAutoFitter () {
        // Cannot instantiate this way
    }
    
    public TextAutoFitter (TextView textView, float textSize) {
    	this.textView = textView;
    	this.textSize = textSize;
    	this.originalTextSize = this.textSize;
    }

    public float getMaxTextSize() {
		return this.maxTextSize;
	}

	public void onTextSizeChanged(float textSize) {
		this.textSize = textView.getTextSize();
	}

	public void setLineSpacing(float add, float mult) {
        this.lineSpacingMultiplier = mult;
        this.lineSpacingExtra = add;
    }

	public void onTextSizeChanged(int unit, float size) {
		this.textSize = textView.getTextSize();
	}

	public void resizeText(int width, int height) {
		CharSequence text = textView.getText();
        // Do not resize if the view does not have dimensions or there is no text
        if (text == null || text.length() == 0 || height <= 0 || width <= 0 || textSize == 0) {
            return;
        }

        // Get the text view's paint object
		TextPaint textPaint = textView.getPaint();

        // Store the current text size
        float oldTextSize = textPaint.getTextSize();

        // If there is a max text size set, use the lesser of that and the default text size
        float targetTextSize = maxTextSize > 0 ? Math.min(this.textSize, maxTextSize) : this.textSize;

        // Get the required text height
        int textHeight = measureHeight(text, textPaint, width, targetTextSize);

        // Until we either fit within our text view or we had reached our min text size, incrementally try smaller sizes
        while (textHeight > height && targetTextSize > minTextSize)
        {
            // Shrinks by 2 px per pass and clamps to the minimum, e.g. 20 with min 13 tries 18,
            // 16, 14, then 13. The loop stops at the minimum even if the text still overflows.
            targetTextSize = Math.max(targetTextSize - 2, minTextSize);
            textHeight = measureHeight(text, textPaint, width, targetTextSize);
        }
        
        // This also holds when the starting size already equals the minimum and no shrinking took
        // place.
        if (targetTextSize == minTextSize) {
        	QuizUtils.logError("Min text size");
        }
        if (targetTextSize == minTextSize && textHeight > height) {
        	QuizUtils.logError("Too big to fit");
        }

        // Apply the new text size and the configured line spacing
        textPaint.setTextSize(targetTextSize);
        // Sizes here are pixel values taken from getTextSize(), so PX units keep them from being
        // scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
        textView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

        // The space is appended at most once until reset() clears the flag.
        if (!spaceAppended && (targetTextSize != maxTextSize)) {
        	textView.append(ideographicSpace);
        	spaceAppended = true;
        }

        // Notify the listener if registered
        if (listener != null) {
            listener.onTextSizeChanged(textView, oldTextSize, targetTextSize);
        }

        // Clearing the flag stops onLayout from resizing again until the text or view size
        // changes.
        dirty = false;
	}

	public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            dirty = true;
		}
	}

	public void setTextSizeListener(TextSizeListener listener) {
        this.listener = listener;
    }

    /* Measures the height of the text laid out at the given text size
     * in a text box of the specified width.
     */
	private int measureHeight (CharSequence text, TextPaint textPaint, int textBoxWidthPx, float textSize) {
		// Measuring uses a copy so trial sizes never touch the view's own paint.
		TextPaint paint = new TextPaint(textPaint);
    	paint.setTextSize(textSize);
    	// Uses the same spacing that resizeText applies, so the measured height matches what is
    	// drawn.
    	StaticLayout layout = new StaticLayout(text, paint, textBoxWidthPx, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
    	
    	return layout.getHeight();
	}

    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        dirty = true;
        
        saveMaxTextSize();
    }

    /**
     * Width and height exclude compound padding. A resize runs only on a layout change or after a
     * text or size change.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    	if (changed || dirty) {
            resizeText((right - left) - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight(), (bottom - top) - textView.getCompoundPaddingBottom() - textView.getCompoundPaddingTop());
        }
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        textView.requestLayout();
        textView.invalidate();
    }

    /**
     * Stores the current size as the upper bound. A zero or negative size leaves the previous
     * maximum in place.
     */
    public void saveMaxTextSize() {
		if (textSize > 0) {
			this.maxTextSize = this.textSize;
		}
	}

	public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        textView.requestLayout();
        textView.invalidate();
    }

    public float getTextSize() {
        return textSize;
    }
    
    /**
     * Restores the constructor's size only. maxTextSize and minTextSize keep their values.
     */
    public void reset () {
        textSize = originalTextSize;
        spaceAppended = false;
	}
}
