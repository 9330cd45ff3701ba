/*
 * Runs the app's main screen: a two-page pager with a search page and a page listing downloaded
 * videos, and the action-bar menu is swapped whenever the page changes. A query submitted from the
 * menu goes to the search fragment, and a resolution list handed to setUpButtonDownload leads to a
 * quality picker, then a confirm dialog, and finally a DownloadManager request that writes under a
 * folder on external storage. A receiver for the download-complete broadcast is built from the
 * download fragment's video list and registered in onCreate and onResume, then unregistered in
 * onStop, with isRegister tracking its state. Most user actions also show the loaded interstitial
 * ad, falling back to the StartApp ad when none is loaded. createTab must run before the fragment
 * getters and the receiver setup, because those read list_fragment by index.
 */
package com.global.video.downloader.hd.downloaderglobal.vimglobal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.internal.view.ContextThemeWrapper;
import android.text.Html;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.global.video.downloader.hd.downloaderglobal.DMWebVideoView;
import com.global.video.downloader.hd.downloaderglobal.R;
import com.global.video.downloader.hd.downloaderglobal.adapterglobal.ItemResolution_downglobal;
import com.global.video.downloader.hd.downloaderglobal.adapterglobal.SsItemVideoDirectory_downglobal;
import com.global.video.downloader.hd.downloaderglobal.adapterglobal.SsQualityAdapter_downglobal;
import com.global.video.downloader.hd.downloaderglobal.adapterglobal.down_SlidingTripAdapterglobal;
import com.global.video.downloader.hd.downloaderglobal.constantglobal.SsICloudMPlayerConstantsglobal;
import com.global.video.downloader.hd.downloaderglobal.fragmentglobal.DownloadFragmentFBglobal;
import com.global.video.downloader.hd.downloaderglobal.fragmentglobal.FBSearchFragmentActivityglobal;
import com.global.video.downloader.hd.downloaderglobal.settingglobal.SsSettingglobalManagerglobal;
import com.global.video.downloader.hd.downloaderglobal.taskglobal.FBDownBroadcastRecieverglobal;
import com.global.video.downloader.hd.downloaderglobal.viewglobal.PagerAdapterSlidingTabglobal;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.ypyproductions.abtractclass.fragment.IDBFragmentConstants;
import com.ypyproductions.dialog.utils.AlertDialogUtils;
import com.ypyproductions.utils.ApplicationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("NewApi")
public class SsStartActivityglobal extends SsFragmentActivityglobal implements IDBFragmentConstants, SsICloudMPlayerConstantsglobal {
	public static final String TAG = SsStartActivityglobal.class.getSimpleName();
	private ViewPager view_pager;
	private PagerAdapterSlidingTabglobal pagertabstrip;
	private down_SlidingTripAdapterglobal tab_adapter;
	/**
	 * Pager pages in order: index 0 is the search page and index 1 the download page, which the
	 * two getters below rely on.
	 */
	private ArrayList<Fragment> list_fragment = new ArrayList<Fragment>();
	/**
	 * Tab titles, kept at the same indexes as list_fragment.
	 */
	private ArrayList<String> list_title = new ArrayList<String>();
	/**
	 * Cached download page, set once in onCreate after createTab has filled the list, and used by
	 * the menu and dialog handlers.
	 */
	DownloadFragmentFBglobal download_fragment_activity;
	private MenuItem m_item;
	private ProgressDialog progress_dialog;
	private SearchView search_view;	
	/**
	 * Set from getPackageName in onCreate; static so it can be read without a reference to this
	 * activity.
	 */
	public static String packageName = "";
	/**
	 * The menu given to onCreateOptionsMenu; the page listener clears and refills it.
	 */
	private Menu main_menu;	
	private FBDownBroadcastRecieverglobal downloader_broadcast_reciever;
	IntentFilter intent_filter;
	/**
	 * True while the receiver is registered; it stops onResume from registering twice and onStop
	 * from unregistering twice.
	 */
	private boolean isRegister = false;
	private MenuItem download_btn;
	private String file_path;
	/**
	 * Never assigned in this class; onKeyDown reads it to decide between going back in its history
	 * and offering to quit.
	 */
	public static DMWebVideoView web_video;
	InterstitialAd mInterstitialAd_Admob;
	private MenuInflater menuInflater;
	/**
	 * Screen width in pixels, stored by getWidthDevice and used to pick the quality dialog's size.
	 */
	private int width;
	/**
	 * Returns false at the first permission not granted; below API 23, or with a null context or
	 * array, the loop is skipped and it returns true, since such permissions are granted at
	 * install time there.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
	        for (String permission : permissions) {
	            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
	                return false;
	            }
	        }
	    }
	    return true;
	}
	/**
	 * Request code sent with the startup permission request.
	 */
	int PERMISSION_ALL = 1;
	/**
	 * Permissions requested at startup when any of them is missing.
	 */
	String[] PERMISSIONS = {
			android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
			android.Manifest.permission.ACCESS_NETWORK_STATE ,
			android.Manifest.permission.INTERNET,
			android.Manifest.permission.GET_ACCOUNTS,
	};	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The ad SDK is set up before anything else so the splash call after super.onCreate can
		// use it.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID");
		super.onCreate(savedInstanceState);
		StartAppAd.showSplash(this, savedInstanceState);
		// The request is asynchronous; the layout is built right away without waiting for the
		// user's answer.
		if(!hasPermissions(this, PERMISSIONS)){
			ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
		}
		setContentView(R.layout.start_vdoglobal);
		
		
		getActionBar().setDisplayHomeAsUpEnabled(false);
		getActionBar().setHomeButtonEnabled(false);
		
		SsSettingglobalManagerglobal.setFirstTime(this, true);
		SsSettingglobalManagerglobal.setOnline(this, true);
		// setup view pager		
		view_pager = (ViewPager) findViewById(R.id.pager);

		// setup view pager tab strip
		pagertabstrip = (PagerAdapterSlidingTabglobal) findViewById(R.id.pagertabviewstrip);
		// Hidden here and shown again in createTab once the pages exist.
		pagertabstrip.setVisibility(View.GONE);
		pagertabstrip.setIndicatorColor(getResources().getColor(R.color.tab_indicator_color));
		pagertabstrip.setBackgroundColor(getResources().getColor(R.color.white));
		pagertabstrip.setTextColor(getResources().getColor(R.color.main_color));

		// Order matters: createTab fills list_fragment, and both setUpDownloadreceiver and the
		// getFragmentDownload call below read index 1 of it.
		createTab();
		getWidthDevice();
		packageName = getPackageName();
		setUpDownloadreceiver();
		download_fragment_activity = getFragmentDownload();	



		// The interstitial is loaded now and reloaded each time it closes, so later isLoaded
		// checks usually find an ad ready.
		mInterstitialAd_Admob = new InterstitialAd(this);
		mInterstitialAd_Admob.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

		mInterstitialAd_Admob.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {                
				super.onAdClosed();
				// A shown interstitial cannot be shown again, so a new one is requested as soon as
				// the old one is closed.
				requestNewInterstitial();

			}
		});
		requestNewInterstitial();
	}

	
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd_Admob.loadAd(adRequest);
	}
	/**
	 * Reads the default display size and keeps its x value; e.g. 1080 on a 1080x1920 screen, which
	 * setUpDialogResolution turns into a 1080x1200 dialog.
	 */
	public int getWidthDevice(){
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = size.x;
		return width;
	}
	/**
	 * Listens for the DownloadManager completion action; the receiver is given the video list read
	 * from the download page at setup time.
	 */
	private void setUpDownloadreceiver() {
		intent_filter = new IntentFilter();
		intent_filter
		.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		DownloadFragmentFBglobal mFragmentDown = getFragmentDownload();
		ArrayList<SsItemVideoDirectory_downglobal> arrayList = mFragmentDown
		.getAllVideo(this);
		downloader_broadcast_reciever = new FBDownBroadcastRecieverglobal(this, arrayList);
		registerReceiver(downloader_broadcast_reciever, intent_filter);
		// Set here so onResume, which runs right after onCreate, does not register the receiver a
		// second time.
		isRegister = true;
	}





	
	

	/**
	 * Returns the page at index 0 when it is the search fragment, else null, so callers must check
	 * for null.
	 */
	private FBSearchFragmentActivityglobal getFragmentMainSearch() {
		if (list_fragment != null && list_fragment.size() > 0) {
			Fragment mFragment = list_fragment.get(0);
			if (mFragment instanceof FBSearchFragmentActivityglobal) {
				return (FBSearchFragmentActivityglobal) mFragment;
			}
		}
		return null;
	}

	/**
	 * Returns the page at index 1 when it is the download fragment, else null.
	 */
	public DownloadFragmentFBglobal getFragmentDownload() {
		if (list_fragment != null && list_fragment.size() > 0) {
			Fragment mFragment = list_fragment.get(1);
			if (mFragment instanceof DownloadFragmentFBglobal) {
				return (DownloadFragmentFBglobal) mFragment;
			}
		}
		return null;
	}

	/**
	 * create tab for activity
	 */
	private void createTab() {
		pagertabstrip.setVisibility(View.VISIBLE);
		// Pages are made through Fragment.instantiate with no arguments; the order they are added
		// fixes their indexes.
		Fragment mFragmentSearch = Fragment.instantiate(this,
				FBSearchFragmentActivityglobal.class.getName(), null);
		list_fragment.add(mFragmentSearch);
		// Titles are upper-cased with Locale.US so the result does not depend on the device
		// locale.
		list_title.add(getString(R.string.title_home).toUpperCase(
				Locale.US));
		Fragment mFragmentDownload = Fragment.instantiate(this,
				DownloadFragmentFBglobal.class.getName(), null);
		list_fragment.add(mFragmentDownload);
		list_title.add(getString(R.string.title_hot_music).toUpperCase(
				Locale.US));

		tab_adapter = new down_SlidingTripAdapterglobal(
				getSupportFragmentManager(), list_fragment, list_title);
		view_pager.setAdapter(tab_adapter);
		pagertabstrip.setShouldExpand(true);
		pagertabstrip.setViewPager(view_pager);
		// On each page change the options menu is rebuilt: the manager menu for the download page,
		// and the main menu with search and download button for the search page.
		pagertabstrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (position != 0) {
					// Cleared first so inflating does not add a second copy of the items.
					main_menu.clear();
					menuInflater.inflate(R.menu.menu_manager, main_menu);
					if (mInterstitialAd_Admob.isLoaded()) {						
						mInterstitialAd_Admob.show();
					}else{						
						StartAppAd.showAd(SsStartActivityglobal.this);
					}
				} else {
					main_menu.clear();
					menuInflater.inflate(R.menu.menu_main, main_menu);

					// The download button is reset with no resolutions, so pressing it only shows
					// the choose-video toast until a list is set again.
					setUpButtonDownload(null);
					// Inflating made a new search item, so its SearchView needs its listeners set
					// again.
					setUpSearch();
				}

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});
		view_pager.setCurrentItem(0, true);
		// A limit of 2 keeps both pages alive, so switching tabs never destroys either fragment.
		view_pager.setOffscreenPageLimit(2);
	}

	@Override
	protected void onResume() {
		// Re-registers after onStop has dropped the receiver; on the first resume the flag is
		// already true from setUpDownloadreceiver.
		if (!isRegister) {
			registerReceiver(downloader_broadcast_reciever,
					intent_filter);
			isRegister = true;
		}
		super.onResume();
	}
	@Override
	protected void onStop() {
		// Unregistering a receiver that is not registered throws, hence the flag check.
		if (isRegister) {
			unregisterReceiver(downloader_broadcast_reciever);
			isRegister = false;
		}
		super.onStop();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back first walks the web view's history; only when none is left is the quit dialog
			// shown. Either way an ad is shown.
			if (web_video.canGoBack()) {
				web_video.goBack();
				if (mInterstitialAd_Admob.isLoaded()) {						
					mInterstitialAd_Admob.show();
				}else{						
					StartAppAd.showAd(this);
				}
			} else {
				showQuitDialog();
				if (mInterstitialAd_Admob.isLoaded()) {						
					mInterstitialAd_Admob.show();
				}else{						
					StartAppAd.showAd(this);
				}
			}
		}

		// The key is still handed to the superclass after the handling above, whatever key it was.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * create menu for activity
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Kept so the page listener can later inflate into main_menu.
		menuInflater =  getMenuInflater();
		getMenuInflater().inflate(R.menu.menu_main, menu);
		main_menu = menu;
		// Both setup calls need main_menu, which is assigned just above.
		setUpSearch();
		setUpButtonDownload(null);
		return true;
	}

	
	
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.action_refresh:
			download_fragment_activity.openVideoFolder();
			if (mInterstitialAd_Admob.isLoaded()) {						
				mInterstitialAd_Admob.show();
			}else{						
				StartAppAd.showAd(this);
			}
			break;
		case R.id.delete:
			// The confirm dialog opens only when at least one video is checked; otherwise a toast
			// is shown.
			if (download_fragment_activity.isVideoCheck() == true) {
				deleteVideoDialog();
			} else {
				Toast.makeText(getApplicationContext(), "No item selected",
						Toast.LENGTH_SHORT).show();
			}
			if (mInterstitialAd_Admob.isLoaded()) {						
				mInterstitialAd_Admob.show();
			}else{						
				StartAppAd.showAd(this);
			}
			break;
		case R.id.markall:
			download_fragment_activity.markAll();
			if (mInterstitialAd_Admob.isLoaded()) {						
				mInterstitialAd_Admob.show();
			}else{						
				StartAppAd.showAd(this);
			}
			break;
		case R.id.unmarkall:
			download_fragment_activity.unMarkAll();
			if (mInterstitialAd_Admob.isLoaded()) {						
				mInterstitialAd_Admob.show();
			}else{						
				StartAppAd.showAd(this);
			}
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Switches to the search page and runs the query there, then resets the download button to
	 * have no resolutions; if the search page is missing, nothing happens.
	 */
	public void processSearchData(String query) {
		FBSearchFragmentActivityglobal mFragmentSearch = getFragmentMainSearch(); 
		if(mFragmentSearch!=null){
			view_pager.setCurrentItem(0, true);
			mFragmentSearch.searchViaVimeo(query);
			setUpButtonDownload(null);
		}

	}

	/**
	 * Clears focus before hiding the keyboard; the focus listener in setUpSearch then collapses
	 * the view and empties the query.
	 */
	public void hiddenVirtualKeyBoard() {
		if (search_view != null) {
			search_view.clearFocus();
			ApplicationUtils.hiddenVirtualKeyboard(this, search_view);
		}
	}
	/**
	 * The listener keeps the list it is given: a null list makes the button only show a toast, and
	 * a non-null one opens the quality dialog.
	 */
	public void setUpButtonDownload(final ArrayList<ItemResolution_downglobal> arrayList){
		download_btn = main_menu.findItem(R.id.action_down);
		download_btn.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if(arrayList==null){
					Toast.makeText(getApplicationContext(), "Please choose Video first.", Toast.LENGTH_SHORT).show();
					// Returning false lets the menu item's default handling, including
					// onOptionsItemSelected, still run.
					return false;
				}
				setUpDialogResolution(arrayList);
				if (mInterstitialAd_Admob.isLoaded()) {						
					mInterstitialAd_Admob.show();
				}else{						
					StartAppAd.showAd(SsStartActivityglobal.this);
				}
				return false;
			}
		});
	}
	/**
	 * setup search view
	 */
	public void setUpSearch() {
		m_item = main_menu.findItem(R.id.action_search);
		search_view = (SearchView) m_item.getActionView();

		search_view.setSubmitButtonEnabled(true);
		// The hint is wrapped in a font tag so it shows in white.
		search_view.setQueryHint(Html.fromHtml("<font color = #ffffff>" + getResources().getString(R.string.title_search) + "</font>"));
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// Links the view to this activity's searchable configuration.
		search_view.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				processSearchData(query);
				// Returning false leaves the SearchView's default submit action, set up through
				// setSearchableInfo, to run too.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
		search_view.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When focus leaves, the view collapses and its text is cleared so the next open
				// starts empty.
				if (!hasFocus) {
					MenuItem mMenuSearchItem = main_menu
							.findItem(R.id.action_search);
					if (mMenuSearchItem != null) {
						mMenuSearchItem.collapseActionView();
					}
					search_view.setQuery("", false);
				}
			}
		});
	}
	
	/**
	 * Lists the resolutions in a dialog; picking one closes it and opens the download confirmation
	 * for that position.
	 */
	public void setUpDialogResolution(final ArrayList<ItemResolution_downglobal> arrResolution){
		AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.MyDialog));
		View view = getLayoutInflater().inflate(R.layout.vido_quality_layoutglobal, null);

		ListView listView = (ListView) view.findViewById(R.id.qualities_list);
		// Created before the listeners so they can dismiss it; the content view is attached later
		// with setView.
		final AlertDialog alertDialog = alert.create();
		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				if (mInterstitialAd_Admob.isLoaded()) {						
					mInterstitialAd_Admob.show();
				}else{						
					StartAppAd.showAd(SsStartActivityglobal.this);
				}				
			}
		});
		SsQualityAdapter_downglobal adapter = new SsQualityAdapter_downglobal(this, arrResolution);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int pos, long id) {
				showDownloadDialog(arrResolution, pos);				
				alertDialog.dismiss();
				if (mInterstitialAd_Admob.isLoaded()) {						
					mInterstitialAd_Admob.show();
				}else{						
					StartAppAd.showAd(SsStartActivityglobal.this);
				}
			}
		});
		adapter.notifyDataSetChanged();

		alertDialog.setView(view);
		alertDialog.setCanceledOnTouchOutside(false);
		// Size buckets by screen width: 1080 or more gives 1080x1200, 720 to 1079 gives 720x800,
		// and below 720 gives 480x533; e.g. a width of 800 falls in the middle bucket.
		if(width >= 1080){
			alertDialog.getWindow().setLayout(1080, 1200);
		}else if (width < 1080 && width >= 720) {
			alertDialog.getWindow().setLayout(720, 800);
		} else if (width < 720) {
			alertDialog.getWindow().setLayout(480, 533);
		}
		alertDialog.show();

	}
	/**
	 * Asks before downloading one resolution; on yes, that item's link and video id are passed to
	 * downloadFB.
	 */
	public void showDownloadDialog(final ArrayList<ItemResolution_downglobal> arrayList,final int position){
		int title = R.string.title_down;
		int positive = R.string.yes_down;
		int mesage = R.string.descript_down;

		int negative = R.string.no_down;
		int icon = R.drawable.ico;
		Dialog mDialog = AlertDialogUtils.createFullDialog(this, icon, title,
				positive, negative, mesage, new AlertDialogUtils.IOnDialogListener() {

					@Override
					public void onClickButtonPositive() {
						if (downloadFB(arrayList.get(position).getLink() ,arrayList.get(position).getIdVideo())) {
							Toast.makeText(getApplicationContext(), "Downloading video! Please wait for a moment!", Toast.LENGTH_LONG).show();
						}
						if (mInterstitialAd_Admob.isLoaded()) {						
							mInterstitialAd_Admob.show();
						}else{						
							StartAppAd.showAd(SsStartActivityglobal.this);
						}
					}

					@Override
					public void onClickButtonNegative() {
					}

				});
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning false leaves key handling, including back to cancel, to the dialog's
				// default behaviour.
				return false;
			}
		});
		mDialog.setCancelable(true);
		mDialog.show();

	}

	/**
	 * Asks before deleting; on yes, the download page deletes its checked videos.
	 */
	private void deleteVideoDialog() {
		int title = R.string.title_del;
		int positive = R.string.yes_del;
		int mesage = R.string.descript_del;
		int negative = R.string.no_del;
		int icon = R.drawable.ico;
		Dialog mDialog = AlertDialogUtils.createFullDialog(this, icon, title,
				positive, negative, mesage, new AlertDialogUtils.IOnDialogListener() {

			@Override
			public void onClickButtonPositive() {
				download_fragment_activity.deleteVideo();
				if (mInterstitialAd_Admob.isLoaded()) {						
					mInterstitialAd_Admob.show();
				}else{						
					StartAppAd.showAd(SsStartActivityglobal.this);
				}
			}

			@Override
			public void onClickButtonNegative() {
			}
		});
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return false;
			}
		});
		mDialog.setCancelable(true);
		mDialog.show();
	}

	public boolean downloadFB(String vid_url, String vid_id ){


		try {
			String mBaseFolderPath = Environment.getExternalStorageDirectory()
					+ File.separator + "DownloadAll"
					+ File.separator;
			if (!new File(mBaseFolderPath).exists()) {
				// mkdir creates only the last level; its parent is the external storage root.
				new File(mBaseFolderPath).mkdir();
			}

			// Checked in the order mp4, 3gp, avi; the first of these found anywhere in the URL
			// picks the extension. With none of them there is no destination and nothing is queued.
			file_path = null;
			if(vid_url.contains(".mp4")){
				file_path = "file://" + mBaseFolderPath
						+ "/" + vid_id+ ".mp4";
			}else if (vid_url.contains(".3gp")){
				file_path = "file://" + mBaseFolderPath
						+ "/" + vid_id+ ".3gp";
			}else if (vid_url.contains(".avi")){
				file_path = "file://" + mBaseFolderPath
						+ "/" + vid_id+ ".avi";
			}

			Uri downloadUri = Uri.parse(vid_url);
			DownloadManager.Request req = new DownloadManager.Request( downloadUri);

			req.setDestinationUri(Uri.parse(file_path));
			req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

			DownloadManager dm = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
			dm.enqueue(req);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	

	/**
	 * Shows a progress dialog; setUpDismissLoading closes it and should only run after this, since
	 * it reads progress_dialog.
	 */
	public void setUpLoadingDialog() {
		progress_dialog = new ProgressDialog(this);
		progress_dialog.setTitle("");
		progress_dialog.setMessage("Loading data. Please wait...");
		progress_dialog.show();
		// Touches outside the dialog are ignored, while back can still cancel it.
		progress_dialog.setCanceledOnTouchOutside(false);
		progress_dialog.setCancelable(true);
	}

	public void setUpDismissLoading() {
		progress_dialog.dismiss();
	}
	private void showAdMob() {
	}
}
