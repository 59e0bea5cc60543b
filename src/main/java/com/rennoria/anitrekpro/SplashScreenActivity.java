/*
 * Shows the splash image, records the screen size and the resize flag in Constant and Prefs,
 * starts or stops the music according to the sound preference, and then fades out. When the fade
 * ends, finish is called, and the override of finish starts MainActivity before closing, so every
 * finish of this screen leads to the main screen.
 */
package com.rennoria.anitrekpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.rennoria.anitrekpro.utils.Constant;
import com.rennoria.anitrekpro.utils.Prefs;
import com.rennoria.anitrekpro.utils.SoundDude;
import com.unowalk.LearnAmharic.R;

public class SplashScreenActivity extends Activity {
   private static final String TAG = "SplashScreen";

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	Log.d(TAG, "SplashScreen onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        Prefs.LoadPrefs(getApplicationContext());

        int screen_width = 0,screen_height = 0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screen_width = metrics.widthPixels;
        screen_height= metrics.heightPixels;
        
        // Swaps the sides so SCREEN_W holds the longer one. A 720x1280 portrait reading stores H =
        // 720 and W = 1280.
        if(screen_height>screen_width) {
        	int temp = screen_height;
        	screen_height=screen_width;
            screen_width = temp;	
        }
        
        Constant.SCREEN_H = screen_height;
        Constant.SCREEN_W = screen_width;
        Constant.DIFF_SCREEN_SIZE = Constant.checkDeviceSize(screen_height, screen_width);

        Bitmap imgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.default_screen);
        // This replaces the checkDeviceSize result, so the kept flag comes from the splash image's
        // size.
        Constant.DIFF_SCREEN_SIZE = Constant.checkImageSize(imgBitmap.getHeight(), imgBitmap.getWidth());
        
        final ImageView graphic=(ImageView)findViewById(R.id.splash);
        if(Constant.DIFF_SCREEN_SIZE){
        	imgBitmap = Constant.getResizedBitmap(imgBitmap, Constant.SCREEN_H, Constant.SCREEN_W);
        	graphic.setImageBitmap(imgBitmap);
        }
        
        //Save to prefs
        Prefs.setDiffSize(Constant.DIFF_SCREEN_SIZE);
        
        // Loads the sounds only once, then starts music when sound is on. Otherwise it stops the
        // music.
        if(Prefs.isSound){
          	if(!SoundDude.loaded) SoundDude.load(getApplicationContext());
          	SoundDude.musicStart();
        }else SoundDude.musicStop();
      
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        
        anim.setAnimationListener( new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				Log.d(TAG, "SplashScreen.Animation onAnimationEnd");
				graphic.setVisibility(View.INVISIBLE);
				// Ends the splash when the fade finishes. The finish override below then opens
				// MainActivity.
				finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
				Log.d(TAG, "SplashScreen.Animcation onAnimationStart");
			}
        });
        graphic.startAnimation(anim);
    }

	public void onStart() {
		super.onStart();
	}

	public void onPause() {
		super.onPause();
	}

	public void onDestroy() {
		super.onDestroy();
	}

	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Every finish, including the one at the end of the animation, starts MainActivity before this
	 * activity closes.
	 */
	public void finish() {
		Log.d(TAG, "SplashScreen finish called");
		Intent i=new Intent(this,MainActivity.class);
		startActivity(i);
		super.finish();
	}
}
