/*
 * Places a drawable at the left edge of a button, sized to its intrinsic bounds, and ignores null
 * icons.
 */
package com.velronix.quizlibrary;

import android.graphics.drawable.Drawable;
import android.widget.Button;

public final class ButtonIconHelper {
	
	public static void setLeftIcon(final Button button, final Drawable icon) {

   		if (icon != null) {
   			// This also clears the top, right and bottom drawables.
   			button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
   		}
	}
}
