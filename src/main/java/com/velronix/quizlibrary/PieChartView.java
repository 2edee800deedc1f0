/*
 * Draws a two-slice pie from the shared QuizEngine's correct and incorrect counts, which are read
 * again on every onDraw. The pie is a square sized to the padded area and centred in the view.
 * Each slice is filled and then outlined with one reused Paint.
 */
package com.velronix.quizlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velronix.quizlibrary.model.QuizEngine;

/**
 * Draws the quiz's correct and incorrect shares as a pie, the correct slice clockwise from the
 * top. Draws nothing until an answer is counted.
 */
public class PieChartView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(2.0f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		QuizEngine engine = QuizEngine.getInstance();
		int numberCorrect = engine == null ? 0 : engine.getNumCorrect();
		int numberIncorrect = engine == null ? 0 : engine.getNumIncorrect();
		// Guards the division below: with no engine, or with no answers yet, the view stays blank.
		if (numberCorrect + numberIncorrect == 0) {
			return;
		}
		// Takes the smaller padded side less the stroke width, so the outline is not clipped. For
		// example, a 200 by 100 view with no padding gives 98.
		float diameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom()) - paint.getStrokeWidth();
		float left = (getWidth() - diameter) / 2.0f;
		float top = (getHeight() - diameter) / 2.0f;
		bounds.set(left, top, left + diameter, top + diameter);

		// 7 correct of 10 gives 252 degrees. The incorrect slice then starts where the correct one
		// ends, at 162, and fills the remaining 108.
		float correctSweep = 360.0f * numberCorrect / (numberCorrect + numberIncorrect);
		// Canvas angles run clockwise from the 3 o'clock position, so -90 starts the slice at the
		// top.
		drawSlice(canvas, -90.0f, correctSweep, ColorResources.pie_chart_correct_slice,
				ColorResources.pie_chart_correct_slice_outline);
		drawSlice(canvas, -90.0f + correctSweep, 360.0f - correctSweep, ColorResources.pie_chart_incorrect_slice,
				ColorResources.pie_chart_incorrect_slice_outline);
	}

	private void drawSlice(Canvas canvas, float startAngle, float sweep, int fillColor, int outlineColor) {
		// Style and colour are set again on every call because one Paint serves both slices and
		// both passes.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getContext().getColor(fillColor));
		canvas.drawArc(bounds, startAngle, sweep, true, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(getContext().getColor(outlineColor));
		canvas.drawArc(bounds, startAngle, sweep, true, paint);
	}
}
