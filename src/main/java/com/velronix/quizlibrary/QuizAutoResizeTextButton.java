/*
 * Forwards every change that affects fitting to a TextAutoFitter: text, size, layout, text size
 * and line spacing. Each hook runs after the Button's own handling. The fitter is built only once
 * the Button constructor returns, and it is given the text size of that moment.
 */
package com.velronix.quizlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose text shrinks to fit it, through a TextAutoFitter.
 */
public class QuizAutoResizeTextButton extends Button {

	/**
	 * Null while the Button constructor runs, which already sets text.
	 */
	private final TextAutoFitter fitter;

	public QuizAutoResizeTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This size is read after the XML attributes are applied, and the fitter keeps it as its
		// starting size.
		fitter = new TextAutoFitter(this, getTextSize());
	}

	/**
	 * Shows new text, fitted again from the original text size. A view of fixed size is not laid
	 * out again for new text by itself, so a layout pass is asked for, where the fitter runs.
	 */
	public void setAutoText(CharSequence text) {
		fitter.reset();
		setText(text);
		requestLayout();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		// The Button constructor sets text before this field is assigned, so this hook can run
		// while the fitter is still null.
		if (fitter != null) {
			fitter.onTextChanged(text, start, before, after);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Size and layout callbacks come after construction, so the fitter is already set here.
		fitter.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		fitter.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void setTextSize(int unit, float size) {
		// Text size set from outside is passed to the fitter so its fitting starts from the new
		// value.
		super.setTextSize(unit, size);
		if (fitter != null) {
			fitter.onTextSizeChanged(unit, size);
		}
	}

	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);
		if (fitter != null) {
			fitter.setLineSpacing(add, mult);
		}
	}
}
