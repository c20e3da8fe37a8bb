package com.pridevex.reim.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

/** A vendor typed by hand, returned in "vendor"; an empty one is refused. */
public class InputVendorActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_vendor);
        final EditText vendorEditText = (EditText) findViewById(R.id.vendorEditText);
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                UiUtils.goBack(InputVendorActivity.this);
            }
        });
        findViewById(R.id.confirmTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                String vendor = vendorEditText.getText().toString().trim();
                if (vendor.isEmpty())
                {
                    UiUtils.showToast(InputVendorActivity.this, R.string.error_vendor_empty);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("vendor", vendor);
                UiUtils.goBackWithResult(InputVendorActivity.this, intent);
            }
        });
    }
}
