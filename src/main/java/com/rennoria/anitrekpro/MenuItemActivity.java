/*
 * Shows the items of one menu (menuid 0 or 1) as a paged set of three-column grids with back, next
 * and home buttons and a banner ad. onCreate builds the drawable ids with Get_itemList, splits
 * them into MenuItems pages, and sets the static NUM_PAGES before the pager adapter reads it. Each
 * page's GridItemAdapter grid sizes its columns from a thumbnail or a fixed size. Tapping an item
 * plays a zoom animation and starts ColoringPageActivity with the item's last name character and
 * the menu id. The lastView field tracks the animated item so a later tap or onResume can clear
 * its animation.
 */
package com.rennoria.anitrekpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.rennoria.anitrekpro.adapter.JazzyViewPager;
import com.rennoria.anitrekpro.adapter.MenuGridAdapter;
import com.rennoria.anitrekpro.adapter.OutlineContainer;
import com.rennoria.anitrekpro.utils.Constant;
import com.rennoria.anitrekpro.utils.Prefs;
import com.rennoria.anitrekpro.utils.SoundDude;
import com.unowalk.LearnAmharic.R;

import java.util.ArrayList;

public class MenuItemActivity extends Activity{
	
	private JazzyViewPager mPager;
	  
	/**
	 * Static and rewritten in onCreate from the page list size. It is read by the adapter count,
	 * btnPressScrolling and ButtonsHide.
	 */
	private static int NUM_PAGES = 2;
	private AdView adView;

  /**
   * Scale animation loaded again on each item tap. Its listener starts the coloring activity when
   * sound is off.
   */
  private Animation zoom = null;
  /**
   * The grid item that last received the zoom animation.
   */
  private View lastView = null;
  int lastpage = 0;

	  ArrayList<MenuItems> arr_grid_list ;
	  int menuId;
	  Context mContex;

	  /**
	   * One pager page. res_id holds the drawable ids shown on that page, and onCreate always
	   * passes 0 as id.
	   */
	  public class MenuItems {    
		  public int id;
		  public int[] res_id;
		 
		public MenuItems(int id,int[] res_id) {
			super();
			this.id = id;
			this.res_id = res_id;
		}  

	    public int getId() {
			return id;
		}
		public int[] getRes_id() {
			return res_id;
		} 
		public void setId(int id) {
			this.id = id;
		}
		public void setRes_id(int[] res_id) {
			this.res_id = res_id;
		}
	  
	} 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_item_activity);

		arr_grid_list = new ArrayList<MenuItems>();
		mContex = this;
		//get the extra passed and see if its abc or 123 worksheet was clicked
		menuId = getIntent().getIntExtra("menuid", 0);
		// Must run after mContex is set, because Get_itemList resolves resources through it.
		int[] item_list = Get_itemList(menuId);
		
		// i advances inside the inner loop, one step per slot. For menu 0 (26 ids) this gives
		// pages of 6, 6, 6, 6 and 2, so NUM_PAGES is 5. For menu 1 (10 ids) it gives pages of 6
		// and 4, so NUM_PAGES is 2.
		for (int i = 0; i < item_list.length; ) {
			int N = 6;
			if(menuId==1 && i==6) N = 4;//last page for numbers holds 4 items only
			else if(menuId==0 && i==24) N=2;//last page for abc holds 2 items only
			int[] it =  new int[N];
			for (int j = 0; j < N; j++) {
				// A slot past the end of the list stays 0, yet i still advances.
				if(i < item_list.length){
					it[j] = item_list[i];
				}i++;
			}
			if(it!=null)arr_grid_list.add(new MenuItems(0,it));
		}
		// Must be set before setupJazziness, because the adapter's getCount and ButtonsHide read
		// it.
		NUM_PAGES = arr_grid_list.size();//set the page count
 
		// Menu 1 swaps in its own background image. Menu 0 keeps the one from the layout.
		if(menuId==1){
			//set bg for 123
			ImageView imageViewBg = (ImageView)findViewById(R.id.menu_item_bg);
			imageViewBg.setImageResource(R.drawable.menu_123_bg);
		}
		setupJazziness(JazzyViewPager.TransitionEffect.Standard);

		//this is for admob
		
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
	 * When the screen-size flag is set, the background for the current menu is stretched to the
	 * stored screen size and the three buttons are resized to the big button size.
	 */
	public void setSize(){
    	
		if(Constant.DIFF_SCREEN_SIZE){
    		
    		//background
    		Bitmap imgBitmap;
    		if(menuId==1)imgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.menu_123_bg);
    		else imgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.menu_abc_bg);
    		imgBitmap = Constant.getResizedBitmap(imgBitmap, Constant.SCREEN_H, Constant.SCREEN_W);
    		ImageView imgbg = (ImageView)findViewById(R.id.menu_item_bg);
    		imgbg.setImageBitmap(imgBitmap);
    		
    		//buttons
    		int h = Constant.SIZE.BUTTON_BIG;
    		int w = Constant.SIZE.BUTTON_BIG;
    		Constant.setViewSize(this, R.id.btn_back_menu_item, h, w);
    		Constant.setViewSize(this, R.id.btn_next_menu_item, h, w);
    		Constant.setViewSize(this, R.id.btn_home_menu_item, h, w);
    		
    	}
    }
    
    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
         mPager = (JazzyViewPager) findViewById(R.id.menu_item_viewpager);
         mPager.setTransitionEffect(effect);
         mPager.setAdapter(new GridItemAdapter());
         mPager.setPageMargin(0);
		 // Sets the buttons for page 0 at once, since onPageSelected fires only on later changes.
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
     * Builds drawable ids named "thumbs_" plus one character. The (char) cast turns 97..122 into
     * 'a'..'z' for menu 0 and 48..57 into '0'..'9' for menu 1. The array size matches each range
     * (26 and 10). getIdentifier returns 0 for a name with no resource.
     */
    public int[] Get_itemList(int menuId) {
    	
    	int[] arr_items = new int[26];//default is abc
    	int a = 0;
    	int start_loop = 97;
    	int end_loop = 122;
    	if(menuId==1){
    		 arr_items = new int[10];
    		 start_loop = 48;
    		 end_loop = 57;
    	}
 
		 for(int i =start_loop;i<=end_loop;i++){
			 arr_items[a] = mContex.getResources().getIdentifier("thumbs_"+(char)i, "drawable", mContex.getPackageName());
			 a++;
		 }
		return arr_items;
	}

	/**
	 * Back and next step one page through btnPressScrolling. Home closes the activity. Each button
	 * plays its own sound first.
	 */
	public void onClickBtn(View v) {
    	switch(v.getId()){
    	case R.id.btn_back_menu_item:
    		SoundDude.btnSound(getApplicationContext(),R.raw.left_arrow_snd);
			btnPressScrolling(-1);
    		break;
    	case R.id.btn_next_menu_item:
     		SoundDude.btnSound(getApplicationContext(),R.raw.right_arrow_snd);
			btnPressScrolling(1);
    		break;
    	case R.id.btn_home_menu_item:
    		SoundDude.btnSound(getApplicationContext(),R.raw.home_btn_snd);
			finish();
    		break;
    	default:break;
    	}
    }
	  //this method was created to display the correct scrollview at given 
	  //page clicked by buttons.
	  public void btnPressScrolling(int plusMinus) {
		// Moves by plusMinus only when the target stays within 0..NUM_PAGES-1. From page 4 of 5,
		// next is ignored, and back from page 0 is ignored.
		int changePage = mPager.getCurrentItem()+plusMinus;
		 if(changePage >=0  && changePage <=NUM_PAGES-1 ){
			 mPager.setCurrentItem(changePage); 
		 }
	  }
	  
	    
	  public void  ButtonsHide(int position) {
	    	// The page-turn sound plays only when the page actually changed since the last call.
	    	if(position!=lastpage) SoundDude.btnSound(mContex,R.raw.left_arrow_snd);
	    	
	    	if(position == 0) {
	    		//hide back button and show next
	    		findViewById(R.id.btn_back_menu_item).setVisibility(View.GONE);
	    		findViewById(R.id.btn_next_menu_item).setVisibility(View.VISIBLE);
	    	}else if(position==NUM_PAGES-1) {
	    		//hide next button and show back
	    		findViewById(R.id.btn_next_menu_item).setVisibility(View.GONE);
	    		findViewById(R.id.btn_back_menu_item).setVisibility(View.VISIBLE);
	    	}else {
	    		//show both
	    		findViewById(R.id.btn_next_menu_item).setVisibility(View.VISIBLE);
	    		findViewById(R.id.btn_back_menu_item).setVisibility(View.VISIBLE);
	    	}
	    	lastpage = position;
	  }
	  
	  @Override
		public void onResume() {
			Prefs.LoadDiffSize(getApplicationContext());
			
			// setSize runs after the size flag is loaded, so the background and buttons follow the
			// stored flag.
			setSize();
			
			
			// Clears the zoom left on the tapped item when the user returns from the coloring
			// page.
			if(lastView!=null)lastView.clearAnimation();

			
			super.onResume();
			
		}
	    @Override
		public void onPause() {
			super.onPause();
			// Clears the scale animations that MenuActivity started on its page images, which stay
			// in its static array.
			if(MenuActivity.lastview[0]!=null)MenuActivity.lastview[0].clearAnimation();
			if(MenuActivity.lastview[1]!=null)MenuActivity.lastview[1].clearAnimation();
		}
	    @Override
		public void onDestroy() {
			adView.destroy();
			super.onDestroy();
		}


	    private class GridItemAdapter extends PagerAdapter {
	    	
	    	/*
			 * this adapter builds one grid page per entry of the viewPager with onClickListener for each GridViewItem
			 * 
			 * */
	    	
    		
		        @Override
		        public int getCount() {
		        	return NUM_PAGES;
		        }
	
		        @Override
		        public Object instantiateItem(ViewGroup container, final int position) {
		        	
		        	
		        	FrameLayout frame = new FrameLayout(MenuItemActivity.this);
		        	LayoutInflater inflater = (LayoutInflater) mContex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
		     	   	View view = inflater.inflate(R.layout.menu_item_grid_layout, null);
	
		     	   	Drawable d = getResources().getDrawable(getResources().getIdentifier("thumbs_a", "drawable", mContex.getPackageName()));

		     	   // Column width comes from the height of the "thumbs_a" drawable, or from the
		     	   // fixed grid item size on a different screen size.
		     	   int col_width = d.getIntrinsicHeight();
		       		
		       		if(Constant.DIFF_SCREEN_SIZE){
	
		       			col_width = Constant.SIZE.GRIDVIEW_ITEM_SIZE;
		       		}
		       		
		       		// Spacing is 8.9% of the column width, and the grid width fits 3.15 columns
		       		// plus two spacings. For col_width 200: spacing = 17, gw = 34 + 630 = 664, and
		       		// horizontal spacing = 8.
		       		int spacing = (int)(col_width * .089);
		       		int gw = spacing*2 + (int)(col_width * 3.15);
		       		int pd_top = spacing;
		       		
		       		LinearLayout layout_gridview = (LinearLayout) view.findViewById(R.id.layout_gridview);
			    	GridView mGridView = (GridView) view.findViewById(R.id.gridView);
		     	   	mGridView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
	
		     	   	mGridView.setHorizontalSpacing((int) (spacing * .5));		           
		     	   	layout_gridview.setPadding(0, pd_top, 0, pd_top);
		     	   	mGridView.setPadding(spacing, 0,0,0);
		     	   	mGridView.getLayoutParams().width = gw; 
           		          		   
		     	   
		     	   	LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mGridView.getLayoutParams();
		     	   	lp.setMargins(0, 0, 0, 0);
		            mGridView.setNumColumns(3);
		            mGridView.setStretchMode(GridView.NO_STRETCH);
		            mGridView.setColumnWidth(col_width);
		            mGridView.setGravity(android.view.Gravity.CENTER);
		            
		            // The grid shows the drawable ids of this page. pd_top is passed to the item
		            // adapter.
		            MenuGridAdapter adapter = new MenuGridAdapter(mContex, arr_grid_list.get(position).getRes_id(), pd_top);
		     	    mGridView.setAdapter(adapter);
		     	    mGridView.setSelector(android.R.color.transparent);
		     	    
		     	    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		     		@Override
		     		public void onItemClick(AdapterView<?> parent, final View view,
		     				int position, long id) {
		     			
		     			// The last character of the resource name (for example 'a' from a name
		     			// ending in "thumbs_a") selects the "btn_snd_" sound and is passed on as
		     			// "lastchar".
		     			String imageName = getResources().getResourceName(arr_grid_list.get(mPager.getCurrentItem()).getRes_id()[position]);
		     			final char lstChar =  imageName.charAt(imageName.length()-1);
		     			final int soundId = mContex.getResources().getIdentifier("btn_snd_"+lstChar, "raw", mContex.getPackageName());
		     			zoom = AnimationUtils.loadAnimation(mContex, R.anim.scale);
		     		
		     			final Intent coloringIntent = new Intent(MenuItemActivity.this, ColoringPageActivity.class);
		     			coloringIntent.putExtra("lastchar", lstChar);
		     			coloringIntent.putExtra("menuid", menuId);
		     			
		     			// With sound on, the intent goes to SoundDude.btnSound with the item's
		     			// sound. Otherwise the coloring page starts when the zoom animation ends.
		     			if(Prefs.isSound) { 
		     				SoundDude.btnSound(mContex,soundId,coloringIntent);
		     			}else{
		     				zoom.setAnimationListener(new Animation.AnimationListener(){
		    					@Override
		    					public void onAnimationStart(Animation animation) {}
		    					@Override
		    					public void onAnimationRepeat(Animation animation) {}
		    					@Override
		    					public void onAnimationEnd(Animation animation) {
		    						startActivity(coloringIntent);
		    					}
		    				});
		     			}
		  
		     			try{
		     				// Stops the previous item's zoom before animating the new one.
		     				// Exceptions from either call are ignored.
		     				if(lastView!=null)lastView.clearAnimation();
		     			}catch(Exception e){}
		
		     			try{
		     				view.startAnimation(zoom);
		     			}catch(Exception e){}finally{
		     				// The finally block records the tapped view even when starting its
		     				// animation throws.
		     				lastView = view;
		     			}
		     		}
		     	});
		     	 
		    	 	
		        	FrameLayout.LayoutParams params  = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
			        params.gravity = android.view.Gravity.CENTER;
		
			        frame.addView(view, params);
			        container.addView(frame,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			        // Registers the frame for this position so destroyItem can look it up with
			        // findViewFromObject.
			        mPager.setObjectForPosition(frame, position);
			        return frame;
		        }
	
		        @Override
		        public void destroyItem(ViewGroup container, int position, Object obj) {
		                container.removeView(mPager.findViewFromObject(position));
		        }
	
	
		        @Override
		        public boolean isViewFromObject(View view, Object obj) {
		        	// A page wrapped in an OutlineContainer is matched through its first child.
		        	// Otherwise the view itself must be the object.
		        	if (view instanceof OutlineContainer) return ((OutlineContainer) view).getChildAt(0) == obj;
		        	else return view == obj;
		        }
     }

}
