package com.pridevex.reim.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

/** A location typed by hand, returned in "location"; an empty one is refused. */
public class InputLocationActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_location);
        final EditText locationEditText = (EditText) findViewById(R.id.locationEditText);
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                UiUtils.goBack(InputLocationActivity.this);
            }
        });
        findViewById(R.id.confirmTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                String location = locationEditText.getText().toString().trim();
                if (location.isEmpty())
                {
                    UiUtils.showToast(InputLocationActivity.this, R.string.error_missing_location);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("location", location);
                UiUtils.goBackWithResult(InputLocationActivity.this, intent);
            }
        });
    }
}
