/*
 * Passes every touch on the view to the tutorial's gesture detector and returns the detector's
 * result as the consumed flag.
 */
package com.elrolia;

import android.view.MotionEvent;
import android.view.View;

final class TutorialTouchListener implements View.OnTouchListener {
	
	final TutorialAndHelp tutorial;
	
	TutorialTouchListener(TutorialAndHelp forTutorial) {
		tutorial = forTutorial;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
    	
    	return tutorial.gestureDetector.onTouchEvent(event);
    }
}
