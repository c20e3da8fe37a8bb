/*
 * Lets the user pick a city and sends it back to the calling screen under the "location" extra.
 * onCreate reads the current city and the hot-city and full location arrays, then initViews binds
 * the views, builds a grid of hot-city buttons that goes to the list adapter with every location,
 * and fills the letter index bar. A city returns through a hot-city button, the current-city
 * choice, or a custom entry relayed from InputLocationActivity; the back key and back arrow leave
 * through cancel, and filterLocations narrows the list to entries containing the search text.
 */
package com.pridevex.reim.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.LocationListViewAdapter;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.PinnedSectionListView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickLocationActivity extends Activity
{
    /**
     * Set by ButterKnife.bind at the start of initViews and null before it.
     */
    @Bind(R.id.LinearLayout_pick_location_index) LinearLayout indexLayout;
    @Bind(R.id.EditText_pick_location_search) ClearEditText locationEditText;
    @Bind(R.id.ListView_pick_location_list) PinnedSectionListView locationListView;
    @Bind(R.id.textview_pick_location_central) TextView centralTextView;
	
	/**
	 * One leading label, then A to Z, then #: 28 entries, which split the index bar height in
	 * initIndexBar.
	 */
	static public String[] indexLetters = { "热门", "A", "B", "C", "D", "E", "F", "G",
        "H","I","J","K","L","M","N","O","P", "Q", "R", "S", "T","U","V","W","X", "Y","Z","#"};
	
	/**
	 * Fixed-size lists made from resource arrays; filteredLocations is a single list reused by
	 * every search.
	 */
	private List<String> hotCities;
    private List<String> allLocations;
    private List<String> filteredLocations = new ArrayList<String>();
    
    LocationListViewAdapter locationAdapter;
    String currentCity;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard closed when the screen opens, even if the search field has
		// focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_pick_location);
		// Must run before initViews, which reads currentCity, hotCities and allLocations.
		loadIntentData();
		initViews();
	}

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("PickLocationActivity");
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("PickLocationActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Returning true stops the default back handling, so leaving goes through cancel and the
     * keyboard is hidden.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            cancel();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only request code 3, sent when opening InputLocationActivity, is handled: its "location"
     * extra is passed on unchanged to this screen's caller. Any other result code leaves this
     * screen open.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
            case 3:
                Intent intent = new Intent();
                intent.putExtra("location", data.getStringExtra("location"));
                UiUtils.goBackWithResult(PickLocationActivity.this, intent);
                break;
            default:
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews()
	{
        ButterKnife.bind(this);
		ImageView backImageView = (ImageView) findViewById(R.id.imgView_pick_location_back);
		backImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                cancel();
			}
		});
		
		TextView customTextView = (TextView) findViewById(R.id.textView_pick_location_custom);
		customTextView.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
                hideKeyboard();
				Intent intent = new Intent(PickLocationActivity.this, InputLocationActivity.class);
                UiUtils.goForwardForResult(PickLocationActivity.this, intent, 3);
			}
		});
        locationEditText.addTextChangedListener(new LocationTextWatcher(this));
		
		TextView selectionTextView = (TextView) findViewById(R.id.textView_pick_location_selection);
		selectionTextView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                // The not-available text means no city was given, so the picker closes instead of
                // returning that text.
                if (currentCity.equals(UiUtils.getString(R.string.not_available)))
                {
                    cancel();
                }
                else
                {
                    hideKeyboard();
                    Intent intent = new Intent();
                    intent.putExtra("location", currentCity);
                    UiUtils.goBackWithResult(PickLocationActivity.this, intent);
                }
			}
		});
		selectionTextView.setText(currentCity);
        initLocationList();
        initIndexBar();
	}

    private void initLocationList()
	{
        View hotCityView = View.inflate(PickLocationActivity.this, R.layout.list_hot_city, null);
        LinearLayout layout = (LinearLayout) hotCityView.findViewById(R.id.linearLayout_hot_city);
        int MARGIN = UiUtils.dpToPixel(18);	// 水平方向预留的空间
        int WIDTH_MIN = UiUtils.dpToPixel(120);
        int HEIGHT = UiUtils.dpToPixel(48);
        // Example, if dpToPixel gives 54, 360 and 144 and the window is 1080 px wide: PER_ROW =
        // (1080 + 54) / 360 = 3, and WIDTH = (1080 - 54) / 3 - 54 = 288, so a row takes 3 × 288
        // plus two 54 px gaps, 972 px.
        int PER_ROW = (UiUtils.getPhoneWindowWidth() + MARGIN) / WIDTH_MIN;	//每行放置的个数
        int WIDTH = (UiUtils.getPhoneWindowWidth() - MARGIN) /PER_ROW - MARGIN;
        LinearLayout.LayoutParams params = null;
        LinearLayout.LayoutParams llParams = null;
        LinearLayout tempLayout = new LinearLayout(this);
        for (int i = 0, length = hotCities.size(); i < length; i++)
        {
        	// Each index that is a multiple of PER_ROW, starting at 0, opens a new horizontal row
        	// with MARGIN above it.
        	if (i % PER_ROW == 0)
        	{
        		tempLayout = new LinearLayout(this);
        		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = MARGIN;
        		tempLayout.setLayoutParams(params);
        		tempLayout.setOrientation(LinearLayout.HORIZONTAL);
        		layout.addView(tempLayout);
        	}
        	final String city = hotCities.get(i);
        	llParams = new LinearLayout.LayoutParams(WIDTH, HEIGHT);
        	TextView textView = new TextView(this);
        	textView.setLayoutParams(llParams);
        	textView.setBackgroundResource(R.drawable.background_button_circular_corner_selector_grey);
        	textView.setGravity(Gravity.CENTER);
        	textView.setTextColor(UiUtils.getColor(R.color.major_dark));
        	textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        	textView.setText(city);
        	textView.setOnClickListener(new View.OnClickListener()
            {
    			public void onClick(View v)
    			{
                    Intent intent = new Intent();
                    intent.putExtra("location", city);
                    UiUtils.goBackWithResult(PickLocationActivity.this, intent);
    			}
    		});
        	// All but the last button of a row get a right gap: with PER_ROW 3, indexes 0 and 1 do
        	// and 2 does not. llParams is also the object passed to addView, so the margin set
        	// after setLayoutParams still applies.
        	if ((i + 1) % PER_ROW != 0)
        	{
        		llParams.rightMargin = MARGIN;
        	}
        	tempLayout.addView(textView, llParams);
        }

        locationAdapter = new LocationListViewAdapter(this, hotCityView, allLocations);
        locationListView.setAdapter(locationAdapter);
        locationListView.setOnItemClickListener(new LocationItemClickListener(this));
        locationListView.setOnScrollListener(new MainPagerHolder(this));
    }

    private void initIndexBar() 
    {
        // Shares the height left after 123 dp and the status bar among the 28 labels, rounded
        // down; with 1920, 369 and 72 px, each label gets (1920 - 369 - 72) / 28 = 52 px.
        int indexItemHeight = (UiUtils.getPhoneWindowHeight() - UiUtils.dpToPixel(123) - UiUtils.getStatusBarHeight())/indexLetters.length;
        LinearLayout.LayoutParams indexParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, indexItemHeight);
        for (String indexLetter : indexLetters)
        {
        	TextView textView = new TextView(this);
        	textView.setLayoutParams(indexParams);
        	textView.setTextColor(UiUtils.getColor(R.color.major_dark_grey));
        	textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        	textView.setText(indexLetter);
        	indexLayout.addView(textView);
        	indexLayout.setOnTouchListener(new IndexTouchListener(this, indexItemHeight));

        }
    }
    
    /**
     * Needs locationEditText bound, as its window token picks the window whose keyboard is hidden.
     */
    final void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(locationEditText.getWindowToken(), 0);
    }
    
    /**
     * Leaves with no location, closing the keyboard first; used by the back arrow, the back key
     * and the not-available case.
     */
    final void cancel()
    {
        hideKeyboard();
        UiUtils.goBack(PickLocationActivity.this);
    }
    
    private void loadIntentData()
    {
    	Intent intent = getIntent();
    	// The caller must pass a currentCity extra: getStringExtra returns null when it is
    	// missing, and isEmpty would then throw. An empty string becomes the not-available text.
    	currentCity = intent.getStringExtra("currentCity");
    	currentCity = !currentCity.isEmpty() ? currentCity : getString(R.string.not_available);
    	hotCities = Arrays.asList(getResources().getStringArray(R.array.hot_locations));
    	allLocations = Arrays.asList(getResources().getStringArray(R.array.locations));
    }
    
    /**
     * Keeps, in allLocations order, every entry containing the search text anywhere; text "b"
     * keeps "abc" and drops "cd", and empty text keeps all. The same list is cleared, refilled,
     * handed to the adapter and redrawn.
     */
    final void filterLocations()
    {
        filteredLocations.clear();
        for (String city : allLocations)
        {
            if (city.contains(locationEditText.getText().toString()))
            {
                filteredLocations.add(city);
            }
        }
        locationAdapter.setItems(filteredLocations);
        locationAdapter.notifyDataSetChanged();
    }
}
