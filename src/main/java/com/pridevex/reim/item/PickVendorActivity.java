/*
 * Lets the user pick a vendor and returns it to the caller as a result. On opening it loads
 * vendors near the coordinates passed in the intent. The user can also search by keyword within
 * the passed location, or hand off to InputVendorActivity for manual entry. Replies arrive in
 * NearbyVendorCallback or SearchVendorCallback, whose runnables fill the shared adapter. Choosing
 * a row, or finishing manual input, ends the activity with the vendor name in the "vendor" extra.
 */
package com.pridevex.reim.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.VendorListViewAdapter;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import classes.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;
import app.remote.request.DianpingBusinessRequest;

public class PickVendorActivity extends Activity
{
    @Bind(R.id.vendorEditText)
    ClearEditText vendorEditText;

    /**
     * Shared with the result runnables, which load vendors into it, and with
     * VendorItemClickListener, which reads the chosen vendor back by position.
     */
    VendorListViewAdapter adapter;

    /**
     * Coordinates from the intent; -1 marks a missing value, and only latitude is ever checked for
     * it.
     */
    private double latitude, longitude;
    /**
     * Location text from the intent, used as the area for keyword searches.
     */
    private String location;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_pick_vendor);

        // Extras must be read before checkAndLoadNearby, which depends on latitude and longitude.
        loadIntentExtras();
        initViews();
        checkAndLoadNearby();
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("PickVendorActivity");
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("PickVendorActivity");
        MobclickAgent.onPause(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result;
        // Back is routed through exitActivity so the keyboard is hidden first; returning true
        // stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            exitActivity();
            result = true;
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK is handled; cancelled results fall through to the superclass alone.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 4: // manual vendor input
                {
                    Intent intent = new Intent();
                    // The manually typed name is passed straight through to this activity's caller
                    // under the same "vendor" key.
                    intent.putExtra("vendor", data.getStringExtra("vendor"));
                    UiUtils.finishWithResult(this, intent);
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews()
    {
        ButterKnife.bind(this);

        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                exitActivity();
            }
        });

        ImageView confirmImageView = (ImageView) findViewById(R.id.confirmImageView);
        confirmImageView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                onSearchConfirm();
            }
        });

        TextView inputButton = (TextView) findViewById(R.id.inputButton);
        inputButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
                Intent intent = new Intent(PickVendorActivity.this, InputVendorActivity.class);
                UiUtils.startActivityForResult(PickVendorActivity.this, intent, 4);
            }
        });

        vendorEditText.setOnKeyListener(new VendorKeyListener(this));

        adapter = new VendorListViewAdapter(this);
        ListView vendorListView = (ListView) findViewById(R.id.vendorListView);
        vendorListView.setAdapter(adapter);
        vendorListView.setOnItemClickListener(new VendorItemClickListener(this));
    }

    /**
     * Called before leaving, searching or opening manual input, so the keyboard does not stay up.
     */
    final void hideKeyboard()
    {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(vendorEditText.getWindowToken(), 0);
    }

    final void exitActivity()
    {
        hideKeyboard();
        UiUtils.finishActivity(this);
    }

    private void loadIntentExtras()
    {
        // Missing coordinate extras default to -1, and a missing location extra leaves location
        // null.
        location = getIntent().getStringExtra("location");
        latitude = getIntent().getDoubleExtra("latitude", -1);
        longitude = getIntent().getDoubleExtra("longitude", -1);
    }

    private void checkAndLoadNearby()
    {
        // The loading dialog is created once here; later searches reuse it through
        // LoadingDialog.show.
        LoadingDialog.createDialog(this);
        if (!NetworkUtils.isNetworkAvailable())
        {
            UiUtils.showToast(this, R.string.error_get_vendor_network);
        }
        else if (latitude == -1)
        {
            UiUtils.showToast(this, R.string.error_missing_location);
        }
        else
        {
            fetchNearbyVendors();
        }
    }

    /**
     * Chooses the request from the field's text. Empty text reloads nearby vendors, and any other
     * text runs a keyword search within location. When location is empty, a missing-city toast
     * appears instead.
     */
    final void onSearchConfirm()
    {
        hideKeyboard();
        if (!NetworkUtils.isNetworkAvailable())
        {
            UiUtils.showToast(this, R.string.error_get_vendor_network);
        }
        else if (vendorEditText.getText().toString().isEmpty())
        {
            LoadingDialog.show();
            fetchNearbyVendors();
        }
        else if (!location.isEmpty())
        {
            searchVendors(vendorEditText.getText().toString());
        }
        else
        {
            UiUtils.showToast(this, R.string.error_missing_city);
        }
    }

    private void fetchNearbyVendors()
    {
        // Nearby lookups send the coordinates, and replies go to NearbyVendorCallback.
        DianpingBusinessRequest request = new DianpingBusinessRequest(latitude, longitude);
        request.visit(new NearbyVendorCallback(this));
    }

    private void searchVendors(String keyword)
    {
        LoadingDialog.show();
        // Keyword searches send the location text with the keyword instead of coordinates.
        DianpingBusinessRequest request = new DianpingBusinessRequest(location, keyword);
        request.visit(new SearchVendorCallback(this));
    }
}
