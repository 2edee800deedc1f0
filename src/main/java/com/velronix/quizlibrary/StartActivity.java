/*
 * Builds the start screen from a start button that already exists in the layout, plus rate,
 * more-apps and about buttons inflated into a list. Each button is wired to its own listener.
 * onCreate sets the layout first, because every helper looks its views up by id. Rate and
 * more-apps clicks come back into rateApp and openMoreApps, which open a store page chosen by
 * QuizUtils.detectAppStore. Activity start and stop are reported to the shared session tracker.
 */
package com.velronix.quizlibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velronix.quizlibrary.model.QuizEngine;

@SuppressLint("NewApi")
public class StartActivity extends Activity{
	
	/**
	 * One instance is shared by every StartActivity. The listener holds no state and launches the
	 * next screen from the clicked view's own context.
	 */
	private static final View.OnClickListener launchListener = new StartActivityClickListener();

	/**
	 * Configures the start button that is already in the layout rather than adding a new one: it
	 * is made visible and given haptic feedback, the title and a write icon. A null listener
	 * leaves any existing click handler in place.
	 */
	private Button addButton(String title, View.OnClickListener listener) {
    	//prepare start button
		QuizAutoResizeTextButton startButton = ((QuizAutoResizeTextButton)findViewById(R.id.start_quiz_button));
		startButton.setVisibility(View.VISIBLE);	
		startButton.setHapticFeedbackEnabled(true);

		startButton.setAutoText(title);
		
		ButtonIconHelper.setLeftIcon(startButton, this.getResources().getDrawable(R.drawable.icon_write));
		
		if (listener != null) {
			startButton.setOnClickListener(listener);
		}
		return startButton;	
    }
    
    private QuizAutoResizeTextButton addQuizButton(int layoutId, String title){

    	//dynamically create button for quiz
    	LinearLayout buttonList = (LinearLayout)findViewById(R.id.button_list);
		getLayoutInflater().inflate(layoutId, buttonList, true);
		// With attachToRoot set to true, inflate adds the button to buttonList and returns
		// buttonList itself, so the new button is fetched as the list's last child.
		QuizAutoResizeTextButton button = (QuizAutoResizeTextButton) buttonList.getChildAt(buttonList.getChildCount() - 1);
		
		button.setHapticFeedbackEnabled(true);
		button.setAutoText(title);
			
		//in landscape mode update button layout 
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			ViewGroup.LayoutParams oldParams = button.getLayoutParams();
			// In landscape only: copying the old params keeps the button's width and height, and
			// weight 1 lets the buttons share the list's free space. Each side gets half the
			// common margin.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(oldParams);
			params.weight = 1.0f;
			params.bottomMargin = (int) getResources().getDimension(R.dimen.half_common_margin);
			params.topMargin = (int) getResources().getDimension(R.dimen.half_common_margin);
			params.leftMargin = (int) getResources().getDimension(R.dimen.half_common_margin);
			params.rightMargin = (int) getResources().getDimension(R.dimen.half_common_margin);
			button.setLayoutParams(params);
			
			//use half margins on the button list so the buttons can be wider
			try {
				// Expects the list's parent to be a RelativeLayout. Any other parent throws
				// ClassCastException, which is only logged, and the list keeps its margins.
				RelativeLayout.LayoutParams lparam = (RelativeLayout.LayoutParams)buttonList.getLayoutParams();
				lparam.leftMargin = (int) getResources().getDimension(R.dimen.half_common_margin);
				lparam.rightMargin = (int) getResources().getDimension(R.dimen.half_common_margin);
				buttonList.setLayoutParams(lparam);
			} catch (ClassCastException ex) {
				QuizUtils.logError("Start0 ClassCastException: RelativeLayout in start expected");
			}
		}
		
		return button;
    }
    
        
    private void openStore(String appPackageName){
    	
    	int storeType = QuizUtils.detectAppStore(this);
    	
    	
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	// A detectAppStore result of 0 selects the market details URI, and any other value selects
    	// the Amazon store URL. The package name is appended in both cases.
    	intent.setData(Uri.parse(
    			(storeType == 0? "market://details?id=":
    				"http://www.amazon.com/gp/mas/dl/android?p=")
    	    			+ appPackageName));
    	// When no installed app can handle the URI, the ActivityNotFoundException is swallowed and
    	// the tap does nothing.
    	try{
    		startActivity(intent);
    	}
    	catch (ActivityNotFoundException ex){
    		
    	}
    }
    
    final void rateApp(){

    	//open Google Play / Amazon app store
    	openStore(QuizLibraryConstants.packagePrefix);
    }
    
       
    final void openMoreApps(){
    	
    	int storeType = QuizUtils.detectAppStore(this);
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	// Uses the same store choice as openStore, but 0 opens a publisher search and the other
    	// branch passes the Amazon URL with no package name appended. A missing handler again
    	// leaves the tap with no effect.
    	intent.setData(Uri.parse((storeType == 0? "market://search?q=pub:Sample+Studio":
			"http://www.amazon.com/gp/mas/dl/android?p=")));
    	try{
    		startActivity(intent);
    	}
    	catch (ActivityNotFoundException ex){
    		
    	}
    }
    
    
    protected Button createStartButton(){
    	return addButton(this.getResources().getString(R.string.start), launchListener);	
    }
    
       
    /**
     * Each call appends one more button to the list, so call order sets on-screen order. onCreate
     * creates rate, then more apps, then about.
     */
    protected QuizAutoResizeTextButton createQuizButton(String label){
    	return addQuizButton(R.layout.quiz_menu_button, label);
    }

    protected Button createRateButton(){

    	QuizAutoResizeTextButton rateButton = createQuizButton(this.getResources().getString(R.string.rate_app_for_more_questions_free));

    	ButtonIconHelper.setLeftIcon(rateButton, this.getResources().getDrawable(R.drawable.star));
    	
    	if (rateButton != null){
    		rateButton.setOnClickListener(new RateButtonListener(this));
    	}
    	
    	return rateButton;
    }
    
 
    protected Button createMoreAppsButton(){

    	QuizAutoResizeTextButton moreAppsButton = createQuizButton(this.getResources().getString(R.string.more_apps));

    	ButtonIconHelper.setLeftIcon(moreAppsButton, this.getResources().getDrawable(R.drawable.icon_more));
    	
    	if (moreAppsButton != null){
    		moreAppsButton.setOnClickListener(new MoreAppsButtonListener(this));
    	}
    	
    	return moreAppsButton;
    }
    
    
  
    
    protected void createAboutButton(){
        	    	    	
    	Button aboutButton = createQuizButton(this.getResources().getString(R.string.about));
    	ButtonIconHelper.setLeftIcon(aboutButton, this.getResources().getDrawable(R.drawable.icon_info));
    	
        if (aboutButton != null){
        	aboutButton.setOnClickListener(new AboutButtonListener(this));
    	}
    }
    
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);		
		// The layout has to be set first, because every button helper finds its views by id in it.
		setContentView(R.layout.quizstart);
		createStartButton();
		createRateButton();
		createMoreAppsButton();
		createAboutButton();
		QuizUtils.logDebug("Android sdk version: " + android.os.Build.VERSION.SDK_INT);	
		
		// Above API 10, StrictMode is enabled. Thread violations are only logged, while the VM
		// policy logs and then kills the process on a leaked SQLite object or an unclosed
		// Closeable.
		if (android.os.Build.VERSION.SDK_INT > 10) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		             .detectDiskReads()
		             .detectDiskWrites()
		             .detectAll()   
		             .penaltyLog()
		             .build());
		    	StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
		             .detectLeakedSqlLiteObjects()
		             .detectLeakedClosableObjects()
		             .penaltyLog()
		             .penaltyDeath()
		             .build());
		 }
		// Runs on every onCreate, including recreation after a configuration change such as
		// rotation.
		QuizEngine.reset();
	}
	
		

	@Override
	public void onDestroy() {
		super.onDestroy();	
	}
	
	@Override 
	public void onResume() {
		super.onResume(); 
	}  

	@Override
	public void onStart() {
		super.onStart();
		// Paired with onActivityStop in onStop, so the tracker sees each period this screen is
		// visible.
		QuizLibraryConstants.sessionTracker.onActivityStart(this);		
	}
	@Override
	public void onStop() {
		super.onStop();
		QuizLibraryConstants.sessionTracker.onActivityStop(this);
	}

}
