/*
 * Lists the questions the quiz engine recorded as answered wrongly, one row per map holding the
 * question, the correct answer and the wrong answer. When no engine instance exists the screen
 * closes at once. When the list is null or empty, a single row with the all-correct message is
 * shown instead. The session tracker is shown and hidden with the activity's start and stop.
 */
package com.velronix.quizlibrary;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.velronix.quizlibrary.model.QuizEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncorrectAnswersActivity extends ListActivity {
    
	@Override
    public void onBackPressed() {
    	super.onBackPressed();
    	finish();
    }
    
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        QuizEngine quizEngine = QuizEngine.getInstance();
        if (quizEngine != null) {
	        List incorrectAnswers = quizEngine.getIncorrectAnswers();
	        if (incorrectAnswers == null || incorrectAnswers.size() == 0) {
	            if (incorrectAnswers == null) {
	                incorrectAnswers = new ArrayList();
	            }
				// Both answer keys are set to empty strings, so the placeholder row's answer views
				// show no text.
				Map map = new HashMap();
				map.put("question", getString(StringResources.all_correct));
				map.put("correct_answer", "");
				map.put("incorrect_answer", "");
	            incorrectAnswers.add(map);
	        }
	        
	        // The key array and the view-id array pair up by position: question, then correct
	        // answer, then wrong answer.
	        SimpleAdapter adapter = new SimpleAdapter(this, incorrectAnswers, LayoutResources.incorrectlistlistrow, new String[] {"question", "correct_answer", "incorrect_answer"},
			new int[] {IdResources.list_item_question_text, IdResources.list_item_correct_answer_text, IdResources.list_item_incorrect_answer_text});
	        setListAdapter(adapter);
	
	        ListView lv = getListView();
	        // A zero cache colour hint is transparent, so the list's background is not painted
	        // over while scrolling.
	        lv.setCacheColorHint(0);
        }
        else {
        	// there is no quiz engine so no point hanging around
        	finish();
        }
    }
    
    @Override
	public void onStart() {
		super.onStart();
    	QuizLibraryConstants.sessionTracker.show(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		QuizLibraryConstants.sessionTracker.hide(this);
	}
}
