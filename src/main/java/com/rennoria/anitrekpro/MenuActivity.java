/*
 * Shows the top menu as a two-page swipeable pager with one image per page, plus back, next and
 * home buttons and a banner ad. onCreate adds the banner, shows the interstitial held by
 * MainActivity if it is ready, and then builds the pager. The page-change listener and the button
 * handler both go through ButtonsHide, which keeps the arrow buttons and the lastpage field in
 * step with the visible page. Tapping a page image starts MenuItemActivity with the page index as
 * "menuid". The static lastview array keeps each page's image so MenuItemActivity can clear their
 * animations when it pauses.
 */
package com.rennoria.anitrekpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.rennoria.anitrekpro.adapter.JazzyViewPager;
import com.rennoria.anitrekpro.adapter.OutlineContainer;
import com.rennoria.anitrekpro.utils.Constant;
import com.rennoria.anitrekpro.utils.Prefs;
import com.rennoria.anitrekpro.utils.SoundDude;
import com.unowalk.LearnAmharic.R;

public class MenuActivity extends Activity {
private JazzyViewPager mPager;

/**
 * Fixed at two pages. Page 0 and page 1 are the only positions that instantiateItem and onClickBtn
 * handle.
 */
private static final int NUM_PAGES = 2;

/**
 * Static so that MenuItemActivity.onPause can reach these images. Each slot is filled in
 * instantiateItem and set to null again in onDestroy.
 */
static ImageView lastview[] = new ImageView[NUM_PAGES];
Context mContext;
/**
 * The last page passed to ButtonsHide. A change from this value is what makes ButtonsHide play the
 * page-turn sound.
 */
int lastpage = 0;
private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_activity);
		mContext = this;
		
		addAdMob();
        
		//Show interstitial if ads is ready 
        if (MainActivity.interstitialAds.isReady()){
        	MainActivity.interstitialAds.show();
        }
        
        // The pager and its listener are set up after the content view exists, because
        // setupJazziness looks up the pager by id.
        setupJazziness(JazzyViewPager.TransitionEffect.Standard);
      
	}
	
	 public void addAdMob(){
	    	// Builds a smart banner and appends it on top of the inflated layout with
	    	// addContentView. The view is kept in a field so onDestroy can destroy it.
	    	adView = new AdView(this, AdSize.SMART_BANNER, "ca-app-pub-0000000000000000/0000000000");
	    	RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
	    			RelativeLayout.LayoutParams.MATCH_PARENT,
	    			RelativeLayout.LayoutParams.WRAP_CONTENT);

	    	AdRequest adRequest = new AdRequest();
	    	adView.loadAd(adRequest);
	    	adView.bringToFront();
	    	addContentView(adView, adViewParams);
	    }

	
	/**
	 * Only when the screen-size flag is set, this stretches the background to the stored screen
	 * size and gives the three buttons the same square size.
	 */
	private void setSize(){	
	    	
	    	if(Constant.DIFF_SCREEN_SIZE){
	    		
	    		//background
	    		Bitmap imgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.themebtns_bg);
	    		imgBitmap = Constant.getResizedBitmap(imgBitmap, Constant.SCREEN_H, Constant.SCREEN_W);
	    		ImageView imgbg = (ImageView)findViewById(R.id.menu_activity_bg);
	    		imgbg.setImageBitmap(imgBitmap);
	    		
	    		//buttons
	    		int h = Constant.SIZE.BUTTON_BIG;
	    		int w = Constant.SIZE.BUTTON_BIG;
	    		Constant.setViewSize(this, R.id.btn_back_menu, h, w);
	    		Constant.setViewSize(this, R.id.btn_next_menu, h, w);
	    		Constant.setViewSize(this, R.id.btn_home_menu, h, w);
	    		
	    	}
	    	
	    }	 
	    
	    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
	         mPager = (JazzyViewPager) findViewById(R.id.viewpager);
	         mPager.setTransitionEffect(effect);
	         mPager.setAdapter(new MainAdapter());
	         mPager.setPageMargin(0);
			 // Sets the arrow buttons for the first page right away, because the listener only
			 // fires on later page changes.
			 ButtonsHide(0);
			mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			    @Override
			    public void onPageSelected(int position) {
			        ButtonsHide(position);        

			    }

			    @Override
			    public void onPageScrolled(int arg0, float arg1, int arg2) {
			    }

			    @Override
			    public void onPageScrollStateChanged(int arg0) {

			    }

			});
	    }
	    
	    /**
	     * Each button plays its sound first. Back and next jump straight to page 0 or page 1 and
	     * refresh the buttons. Home closes this activity.
	     */
	    public void onClickBtn(View v) {
	    	switch(v.getId()){
	    	case R.id.btn_back_menu:
	    		SoundDude.btnSound(getApplicationContext(),R.raw.left_arrow_snd);
				mPager.setCurrentItem(0);
				ButtonsHide(0);
	    		break;
	    	case R.id.btn_next_menu:
	    		SoundDude.btnSound(getApplicationContext(),R.raw.right_arrow_snd);
				mPager.setCurrentItem(1);
				ButtonsHide(1);
	    		break;
	    	case R.id.btn_home_menu:
	    		SoundDude.btnSound(getApplicationContext(),R.raw.home_btn_snd);
				finish();
	    		break;
	    	default:break;
	    	}
	    }
	    /**
	     * Page 0 shows only the next button, and any other page shows only back. The sound plays
	     * only when position differs from lastpage, so a second call for the same page stays
	     * silent.
	     */
	    public void  ButtonsHide(int position) {
	    	if(position!=lastpage) SoundDude.btnSound(mContext,R.raw.left_arrow_snd);
	    	if(position == 0) {
	    		findViewById(R.id.btn_back_menu).setVisibility(View.GONE);
	    		findViewById(R.id.btn_next_menu).setVisibility(View.VISIBLE);
	    	}else{
	    		findViewById(R.id.btn_next_menu).setVisibility(View.GONE);
	    		findViewById(R.id.btn_back_menu).setVisibility(View.VISIBLE);
	    	}
	    	lastpage = position;
	    }
	    
	    @Override
		public void onResume() {
			// Prefs.LoadDiffSize runs before setSize, which branches on Constant.DIFF_SCREEN_SIZE.
			Prefs.LoadDiffSize(getApplicationContext());
			super.onResume();
			setSize();

		}
	    @Override
		public void onPause() {
			super.onPause();
		}
	    @Override
		public void onDestroy() {
			// Frees the banner and drops the static image references so this activity's views are
			// not held after it is gone.
			adView.destroy();
			lastview[0] = null;
			lastview[1] = null;
			super.onDestroy();
		}

	 private class MainAdapter extends PagerAdapter {
	        @Override
	        public int getCount() {
	        	return NUM_PAGES;
	        }

	        @Override
	        public Object instantiateItem(ViewGroup container, final int position) {
		        // Page 0 shows the menu_abc image and every other page shows menu_123.
		        int imgbg= R.drawable.menu_123;
		        if(position==0) imgbg = R.drawable.menu_abc;
		        FrameLayout frame = new FrameLayout(MenuActivity.this);
		        ImageView img = new ImageView(MenuActivity.this);
		        FrameLayout.LayoutParams params  = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		        params.gravity = android.view.Gravity.CENTER;
		        img.setImageResource(imgbg);
		        
		        // On a different screen size, the wrap-content params are replaced with the fixed
		        // item size. Gravity is set again because these are new params.
		        if(Constant.DIFF_SCREEN_SIZE){
		        	int h = Constant.SIZE.MENU_ABC_ITEM_H ;
		        	int w = Constant.SIZE.MENU_ABC_ITEM_W;
		        	
		        	params = new FrameLayout.LayoutParams(w, h);
		        	params.gravity = android.view.Gravity.CENTER;
		        }

				img.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
						v.startAnimation(anim);
						final Intent i = new Intent(MenuActivity.this, MenuItemActivity.class);
						// The page index becomes "menuid", which MenuItemActivity uses to choose
						// its item list.
						i.putExtra("menuid", position);
						// With sound on, the intent is handed to SoundDude.btnSound together with
						// the page's sound. With sound off, the activity starts when the scale
						// animation ends.
						if(Prefs.isSound) {
							if(position==0) SoundDude.btnSound(mContext,R.raw.menu_abc,i);
							else SoundDude.btnSound(mContext,R.raw.menu_123,i);
						}else{
							anim.setAnimationListener(new Animation.AnimationListener(){
								@Override
								public void onAnimationStart(Animation animation) {}
								@Override
								public void onAnimationRepeat(Animation animation) {}
								@Override
								public void onAnimationEnd(Animation animation) {startActivity(i);}
							});
						}
					}
				});  
				lastview[position] = img;
				frame.addView(img,params);
		        container.addView(frame,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		        // Registers the frame with the pager for this position so destroyItem can find it
		        // again through findViewFromObject.
		        mPager.setObjectForPosition(frame, position);
		        return frame;
	        }

	        @Override
	        public void destroyItem(ViewGroup container, int position, Object obj) {
	                container.removeView(mPager.findViewFromObject(position));
	        }


	        @Override
	        public boolean isViewFromObject(View view, Object obj) {
	        	// When the pager has wrapped a page in an OutlineContainer, the page frame is its
	        	// first child, so that child is compared. Otherwise the view is compared directly.
	        	if (view instanceof OutlineContainer) return ((OutlineContainer) view).getChildAt(0) == obj;
	        	else return view == obj;
	        }
	    }


}
