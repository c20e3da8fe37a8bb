package com.pridevex.reim.report;

import classes.widget.BaseActivity;

/**
 * The approval screen of a report. The reports tab opens it; it comes in here with only what that needs, and the
 * reports issue fills it in.
 */
public class ApproveReportActivity extends BaseActivity
{
}
