/*
 * A four-page tutorial that alternates between two stacked layouts. The tag on backgroundLayout
 * records which layout shows the current page: 1 means backgroundLayout, anything else means
 * backgroundLayout2. navigate loads the target page's image and texts into the other layout, flips
 * the tag and animates one layout out and the other in, playing a swoosh sound. Moving past the
 * last page clears the first-time setting, opens the tab page and finishes the activity.
 */
package com.elrolia;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TutorialAndHelp extends BaseActivity implements View.OnClickListener,Animation.AnimationListener
{
	/**
	 * Page captions indexed by pageIndex. navigate reads indices 0 to 3, so each array needs at
	 * least four entries.
	 */
	public String[] topTexts;
	public String[] bottomTexts;
	
	public TextView topTextView;
	public TextView topTextView2;
	public TextView bottomTextView;
	public TextView bottomTextView2;
	
	
	public RelativeLayout backgroundLayout;
	public RelativeLayout backgroundLayout2;
	
	public ImageView backgroundImage;
	public ImageView backgroundImage2;
	
	public RelativeLayout currentLayout;
	
	public MediaPlayer mediaPlayer = null;
	
	/**
	 * pageIndex is 0 to 3 for the shown page, and 4 ends the tutorial. activeSlot is 1 when
	 * backgroundLayout is current and 2 for backgroundLayout2.
	 */
	public int pageIndex = 0;
	public int activeSlot = 1;
	
	/**
	 * One image per page, indexed by pageIndex; the first and last pages use the same drawable.
	 */
	private final int[] helpImages = new int[] {
		R.drawable.n_help0,
		R.drawable.n_help2,
		R.drawable.n_help6,
		R.drawable.n_help0
	};
	
	@Override
	public void onCreate ( Bundle bundle )
	{
		super.onCreate ( bundle );

		System.gc();
		Runtime.getRuntime().gc();
		
		ActivityManager am = (ActivityManager) getApplicationContext().getSystemService ( Context.ACTIVITY_SERVICE );
		am.getMemoryClass();

		// MediaPlayer.create returns null if the sound cannot be prepared, so navigate and
		// onDestroy check for null before using it.
		mediaPlayer = MediaPlayer.create( this, R.raw.swoosh );

		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature( Window.FEATURE_NO_TITLE );

		setContentView ( R.layout.tutorialandhelp );
		
        topTexts = getResources().getStringArray( R.array.TUTORIAL_Top );
        bottomTexts = this.getResources().getStringArray( R.array.TUTORIAL_Bottom );
        
        this.backgroundLayout = (RelativeLayout)findViewById( R.id.backgroundIMAGElay );
		// Tag 1 marks backgroundLayout as the layout holding the current page.
		backgroundLayout.setTag( 1 );
		this.topTextView = (TextView)findViewById( R.id.topTextV );
		this.bottomTextView = (TextView)findViewById( R.id.botTextV );
		this.topTextView.setText( topTexts[ 0 ] );
		this.bottomTextView.setText( bottomTexts[ 0 ] );
		
		this.backgroundLayout2 = (RelativeLayout)findViewById( R.id.backgroundIMAGElay2 );
		this.topTextView2 = (TextView)findViewById( R.id.topTextV2 );
		this.bottomTextView2 = (TextView)findViewById( R.id.botTextV2 );
		this.topTextView2.setText( topTexts[ 0 ] );
		this.bottomTextView2.setText( bottomTexts[ 0 ] );
		
		this.backgroundImage = (ImageView)findViewById( R.id.backgroundIMAGE );
		this.backgroundImage2 = (ImageView)findViewById( R.id.backgroundIMAGE2 );
		this.backgroundImage.setBackgroundResource( helpImages[ 0 ] );
		// The second layout is preloaded with page 1's image; navigate overwrites its image and
		// texts before it is animated in.
		this.backgroundImage2.setBackgroundResource( helpImages[ 1 ] );

		// Both images share one touch listener and use this activity as click listener, whose
		// onClick does nothing.
		this.gestureDetector = new GestureDetector( new TutorialGestureListener( this ) );
		this.touchListener = new TutorialTouchListener( this );
		this.backgroundImage.setOnClickListener( this );
		this.backgroundImage.setOnTouchListener( this.touchListener );
		this.backgroundImage2.setOnClickListener( this );
		this.backgroundImage2.setOnTouchListener( this.touchListener );
		
		// The second layout starts hidden, so only page 0 shows at first.
		backgroundLayout2.setVisibility( View.INVISIBLE );
		
		// Starts the GPS service as soon as the tutorial opens.
		settingsHelper.startGpsService( this);
	}

	GestureDetector gestureDetector;
	View.OnTouchListener touchListener;

	@Override
	public void onClick(View pView)
	{
	}
	
	public final void navigate( int pDirection )
	{
		// The tag, not the stored activeSlot, decides which layout is current; activeSlot is
		// recomputed from it on each call.
		if ( (Integer)this.backgroundLayout.getTag() != 1 )
		{
			this.activeSlot = 2;
			this.currentLayout = this.backgroundLayout2;
		}
		else
		{
			this.activeSlot = 1;
			this.currentLayout = this.backgroundLayout;
		}
		
		// pDirection 1 moves forward and 0 moves back; any other value only reaches the end check
		// below.
		switch ( pDirection )
		{
			// forward to the next page
			case 1:
				// Forward is allowed from pages 0 to 3. From page 3 the index becomes 4 with the
				// sound but no animation, and the end check then leaves the tutorial.
				if ( pageIndex >= 0 && pageIndex < 4 )
				{
					if ( this.mediaPlayer != null )
					{
						this.mediaPlayer.start();
					}
					this.pageIndex++;
					if ( this.pageIndex < 4 )
					{
						// With slot 1 current, the page goes into slot 2 and the tag flips to 0.
						// left_out_animate then runs on slot 1 and left_animate on slot 2.
						if ( activeSlot == 1 )
						{
							Animation outAni = AnimationUtils.loadAnimation( this, R.anim.left_out_animate );
				            outAni.reset();
				            outAni.setAnimationListener( this );
				            // setFillAfter keeps each layout in its end state after the animation
				            // instead of snapping back.
				            outAni.setFillAfter( true );
				            
				            this.backgroundLayout.setTag( 0 );
				            
				            this.backgroundImage2.setBackgroundResource( helpImages[ this.pageIndex ] );
				            
				            topTextView2.setText( topTexts[ this.pageIndex ] );
				    		bottomTextView2.setText( bottomTexts[ this.pageIndex ] );
				            
				    		Animation inAni = AnimationUtils.loadAnimation( this, R.anim.left_animate );
				    		inAni.reset();
				    		inAni.setAnimationListener( this );
				    		inAni.setFillAfter( true );
				    		
				    		// clearAnimation drops any animation still held from the previous move
				    		// before the new one starts.
				    		this.backgroundLayout.clearAnimation();
				    		this.backgroundLayout.startAnimation( outAni );
				    		
				    		this.backgroundLayout2.clearAnimation();
				    		this.backgroundLayout2.startAnimation( inAni );
						}
						else
						{
							// Mirror case with slot 2 current: the page goes into slot 1, the tag
							// returns to 1 and the two animations swap layouts.
							this.backgroundImage.setBackgroundResource( helpImages[ this.pageIndex ] );
							
							topTextView.setText( topTexts[ this.pageIndex ] );
							bottomTextView.setText( bottomTexts[ this.pageIndex ] );
							
							this.backgroundLayout.setTag( 1 );
							
							Animation inAni = AnimationUtils.loadAnimation( this, R.anim.left_animate );
							inAni.reset();
							inAni.setAnimationListener( this );
							inAni.setFillAfter( true );
							
							Animation outAni = AnimationUtils.loadAnimation( this, R.anim.left_out_animate );
							outAni.reset();
							outAni.setAnimationListener( this );
				            outAni.setFillAfter( true );
				            
				            this.backgroundLayout.clearAnimation();
				    		this.backgroundLayout.startAnimation( inAni );
				    		
				    		this.backgroundLayout2.clearAnimation();
				    		this.backgroundLayout2.startAnimation( outAni );
						}
					}
				}
				break;
				
			// back to the previous page
			case 0:
				// Back is allowed from pages 1 to 3, and page 0 does nothing. For example,
				// pageIndex 2 becomes 1 and helpImages[1] is shown.
				if ( pageIndex > 0 && pageIndex < 4 )
				{
					if ( this.mediaPlayer != null )
					{
						this.mediaPlayer.start();
					}
					this.pageIndex--;
					// The same slot swap as forward, using the right_animate and right_out_animate
					// animations.
					if ( activeSlot == 1 )
					{
						Animation outAni = AnimationUtils.loadAnimation( this, R.anim.right_out_animate );
			            outAni.reset();
			            outAni.setAnimationListener( this );
			            outAni.setFillAfter( true );
			            
			            this.backgroundLayout.clearAnimation();
			    		this.backgroundLayout.startAnimation( outAni );
				            
			    		this.backgroundLayout.setTag( 0 );
				            
				        this.backgroundImage2.setBackgroundResource( helpImages[ this.pageIndex ] );
				            
				        topTextView2.setText( topTexts[ this.pageIndex ] );
				    	bottomTextView2.setText( bottomTexts[ this.pageIndex ] );
				            
				    	Animation inAni = AnimationUtils.loadAnimation( this, R.anim.right_animate );
				    	inAni.reset();
				    	inAni.setAnimationListener( this );
				    	inAni.setFillAfter( true );
				    		
				    	this.backgroundLayout2.clearAnimation();
				    	this.backgroundLayout2.startAnimation( inAni );
					}
					else
					{
						this.backgroundImage.setBackgroundResource( helpImages[ this.pageIndex ] );
							
						topTextView.setText( topTexts[ this.pageIndex ] );
						bottomTextView.setText( bottomTexts[ this.pageIndex ] );
							
						this.backgroundLayout.setTag( 1 );
							
						Animation inAni = AnimationUtils.loadAnimation( this, R.anim.right_animate );
						inAni.reset();
						inAni.setAnimationListener( this );
						inAni.setFillAfter( true );
						
						this.backgroundLayout.clearAnimation();
						this.backgroundLayout.startAnimation( inAni );
				            
			            Animation outAni = AnimationUtils.loadAnimation( this, R.anim.right_out_animate );
			            outAni.reset();
			            outAni.setAnimationListener( this );
			            outAni.setFillAfter( true );
				            
			            this.backgroundLayout2.clearAnimation();
			    		this.backgroundLayout2.startAnimation( outAni );
					}
				}
				break;
		}
		
		// Reached only by moving forward from page 3. The activity for the com.elrolia.TABPAGE
		// action is opened, and finishing keeps back navigation from returning here.
		if ( pageIndex == 4 )
		{
			settingsHelper.clearFirstTime();
            Intent i = new Intent( "com.elrolia.TABPAGE" );
            this.startActivity( i );
            this.finish();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		// Releases the player made in onCreate; it is null if creation failed.
		if ( this.mediaPlayer != null )
		{
			this.mediaPlayer.release();
		}
		super.onDestroy();
	}

	/**
	 * Every animation registers this activity as its listener, but the callbacks do nothing.
	 */
	@Override
	public void onAnimationEnd(Animation animation)
	{
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
