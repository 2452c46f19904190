/*
 * Turns taps and horizontal swipes on the tutorial into navigation calls. A confirmed single tap
 * or a leftward fling calls navigate(1), and a rightward fling calls navigate(0). Every handler
 * returns false, so the events are never marked consumed.
 */
package com.elrolia;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bugsense.trace.BugSenseHandler;

final class TutorialGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final TutorialAndHelp tutorial;
	
	TutorialGestureListener(TutorialAndHelp forTutorial) {
		tutorial = forTutorial;
	}
	
	@Override
    public boolean onSingleTapConfirmed(MotionEvent e){
		tutorial.navigate(1);
		return false;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		
		float swipeMinDistance = 120;
		float swipeThresholdVelocity = 200;
	
		try {
				//check vertical movement... if there's too much, ignore the event
				if (Math.abs(e1.getY() - e2.getY()) > 250){
					return false;
				}
				//Check if we have swiped left
				if(e1.getX() - e2.getX() > swipeMinDistance && Math.abs(velocityX) > swipeThresholdVelocity){
					tutorial.navigate(1);
				//Check if we have swiped right
				} else if (e2.getX() - e1.getX() > swipeMinDistance && Math.abs(velocityX) > swipeThresholdVelocity){
					tutorial.navigate(0);
				}
		  	} catch (Exception exception) {
			BugSenseHandler.sendExceptionMessage("TutorialAndHelp", "MyGestureDetector.onFling", exception);
		  	}
		  	return false;
		}
}
