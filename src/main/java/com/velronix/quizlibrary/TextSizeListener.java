package com.velronix.quizlibrary;

import android.widget.TextView;

/**
 * Listener which can be registered with a TextAutoFitter to notify the
 * host when the text size has changed resulting from re-sizing.
 * 
 */
public interface TextSizeListener
{
	/**
	 * Notifies the host that the text size has changed. This is a result of
	 * the text being re-sized in the view.
	 * 
	 * @param textView The TextView instance.
	 * @param oldSize The old text size.
	 * @param newSize The new text size.
	 */
	public void onTextSizeChanged(final TextView textView, final float oldSize, final float newSize);
}
