/*
 * Shows the about layout as a dialog without a title bar, which dismisses itself when its OK
 * button is tapped.
 */
package com.velronix.quizlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class AboutDialog extends Dialog implements android.view.View.OnClickListener {
		
	private Button okButton;
	final StartActivity activity;
	
	public  AboutDialog(StartActivity activity, Context context) {
    	super(context);
    	this.activity = activity;
    	// The no-title feature has to be requested before setContentView, which Android requires.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_dialog);
        
        okButton = (Button)findViewById(R.id.about_dialog_ok_button);
        // If the layout has no OK button, no listener is attached and onClick never sees a
        // matching view.
        if (okButton != null){
        	okButton.setOnClickListener(this);
        }
	}
	
	@Override
	public void onClick(View v)
	{
		if (v == okButton){
			this.dismiss();			
		}
	}
}
