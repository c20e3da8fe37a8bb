package com.pridevex.reim.item;

import com.pridevex.reim.R;

/** A vendor typed by hand, returned in "vendor"; an empty one is refused. */
public class InputVendorActivity extends InputLocationActivity
{
    public InputVendorActivity()
    {
        super(R.layout.activity_input_vendor, R.id.vendorEditText, "vendor", R.string.error_vendor_empty);
    }
}
