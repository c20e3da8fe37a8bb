/*
 * Shows a one-field form whose layout, field, result key and empty-text message all come from the
 * constructor, so a subclass reuses the screen by passing its own. Confirm trims the text, then
 * either shows the message when the result is empty or sends the text back as the result. Back
 * leaves without a result.
 */
package com.pridevex.reim.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

/** A location typed by hand, returned in "location"; an empty one is refused. InputVendorActivity does the same for a vendor. */
public class InputLocationActivity extends Activity
{
    final int layoutId, editTextId, emptyMessageId;
    final String extra;

    public InputLocationActivity()
    {
        this(R.layout.activity_input_location, R.id.locationEditText, "location", R.string.error_missing_location);
    }

    /**
     * Package-private so that subclasses can pass their own resources; the system creates the
     * activity through the public no-argument constructor, which calls this one with the location
     * values.
     */
    InputLocationActivity(int layoutId, int editTextId, String extra, int emptyMessageId)
    {
        this.layoutId = layoutId;
        this.editTextId = editTextId;
        this.extra = extra;
        this.emptyMessageId = emptyMessageId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        final EditText editText = (EditText) findViewById(editTextId);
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
                // Trimming means text made only of spaces counts as empty and is refused.
                String text = editText.getText().toString().trim();
                if (text.isEmpty())
                {
                    UiUtils.showToast(InputLocationActivity.this, emptyMessageId);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(extra, text);
                UiUtils.goBackWithResult(InputLocationActivity.this, intent);
            }
        });
    }
}
