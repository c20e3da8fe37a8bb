/*
 * Prompts the user to update the app, either optionally or as a forced update, then downloads the
 * new APK and shows its progress in a notification. readIntentExtras fills source, isSupported and
 * downloadUrl before initViews uses them to pick the texts, wire the update and later buttons, and
 * position the title. The download goes to FileDownloader with a DownloadListener given this
 * activity and the target path; updateDownloadProgress and cancelDownloadNotification reuse the
 * notification built by showDownloadNotification. The two cloud images start drifting sideways the
 * first time the window gains focus.
 */
package com.pridevex.reim.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.utils.AppSession;
import classes.utils.DateUtils;
import classes.utils.UiUtils;
import classes.widget.ProgressButton;

import com.umeng.analytics.MobclickAgent;
import com.liulishuo.filedownloader.FileDownloader;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.StartActivity;

public class UpdateActivity extends Activity {
    /**
     * Both fields are set only by showDownloadNotification. updateDownloadProgress and
     * cancelDownloadNotification use them, so they must run after it.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;

    @Bind(R.id.leftCloudImageView) ImageView leftCloudImageView;
    @Bind(R.id.rightCloudImageView) ImageView rightCloudImageView;

    /**
     * Records where the prompt was opened from. The value 10 makes leaving go forward to
     * MainActivity or StartActivity instead of just finishing.
     */
    int source;
    /**
     * True for an optional update. False means a forced update: the later button is hidden, and
     * neither back nor the update button leaves the screen.
     */
    boolean isSupported;
    String downloadUrl;
    /**
     * Guards startCloudAnimation so that focus regained later does not start a second pair of
     * animations.
     */
    boolean isCloudAnimationStarted;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_update);

        readIntentExtras();
        initViews();
    }

    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("UpdateActivity");
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("UpdateActivity");
        MobclickAgent.onPause(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For an optional update opened with source 10, back goes forward to MainActivity; for
            // any other optional update it finishes. For a forced update nothing happens here and
            // the key is reported as unhandled.
            if (isSupported && source == 10) {
                UiUtils.goForward(this, MainActivity.class);
                return true;
            } else if (isSupported)
                finish();
            return isSupported;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Started on first focus rather than in onCreate because getX gives laid-out positions
        // only after layout has run, and the animations start from those positions.
        if (hasFocus && !isCloudAnimationStarted) {
            isCloudAnimationStarted = true;
            startCloudAnimation();
        }
    }

    private void initViews() {
        ButterKnife.bind(this);

        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        // The title's top margin is 142 dp, capped at 21.2% of the screen height. On a 1280 px
        // screen the cap is 271 px, so if 142 dp comes to 284 px the margin becomes 271.
        int topMargin = UiUtils.dpToPixel(142);
        double screenHeight = UiUtils.getScreenHeight();
        if (screenHeight * 0.212 < topMargin)
            topMargin = (int)(screenHeight * 0.212);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        params.topMargin = topMargin;
        titleLayout.setLayoutParams(params);

        ImageView iconImageView = (ImageView) findViewById(R.id.imageView_icon);
        TextView titleTextView = (TextView) findViewById(R.id.textView_title);
        TextView subTitleTextView = (TextView) findViewById(R.id.textView_subtitle);
        TextView hintTextView = (TextView) findViewById(R.id.textView_hint);

        final ProgressButton updateButton = (ProgressButton) findViewById(R.id.button_update);
        updateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The button acts only when its progress is 0; any other value makes the tap do
                // nothing.
                if (updateButton.getProgress() == 0) {
                    AppSession session = AppSession.getInstance();
                    // The APK is saved in the app directory as "reim_" plus the version name, for
                    // example reim_2.1.apk for version name 2.1.
                    String path = session.getAppDirectory() + "/reim_" + session.getVersionName() + ".apk";
                    FileDownloader.getImpl().create(downloadUrl).setPath(path).setListener(new DownloadListener(UpdateActivity.this, path)).start();
                    showDownloadNotification();
                    // After starting the download, an optional update leaves the prompt. With
                    // source 10 it goes to MainActivity when a username is stored, and to
                    // StartActivity otherwise; in all other cases it finishes. A forced update
                    // stays on this screen.
                    if (isSupported && source == 10 && !session.getUsername().isEmpty())
                        UiUtils.goForward(UpdateActivity.this, MainActivity.class);
                    else if (isSupported && source == 10)
                        UiUtils.goForward(UpdateActivity.this, StartActivity.class);
                    else if (isSupported)
                        finish();
                }
            }
        });

        Button laterButton = (Button) findViewById(R.id.button_later);
        laterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppSession session = AppSession.getInstance();
                // Records when the prompt was dismissed and saves it before navigating away.
                session.setUpdatePromptTime(DateUtils.getCurrentTime());
                session.save();
                // Unlike the update button, this does not check isSupported, since the later
                // button is hidden for forced updates.
                if (source == 10 && !session.getUsername().isEmpty())
                    UiUtils.goForward(UpdateActivity.this, MainActivity.class);
                else if (source == 10)
                    UiUtils.goForward(UpdateActivity.this, StartActivity.class);
                else
                    finish();
            }
        });

        if (isSupported) {
            iconImageView.setImageResource(R.drawable.icon_update_supported);
            titleTextView.setText(R.string.slogan_update);
            subTitleTextView.setText(R.string.slogan_new_version);
            hintTextView.setText(R.string.slogan_please_update);
        } else {
            iconImageView.setImageResource(R.drawable.icon_update_forced);
            titleTextView.setText(R.string.slogan_force_update);
            subTitleTextView.setText(R.string.slogan_old_version);
            hintTextView.setText(R.string.slogan_force_update_please);
            laterButton.setVisibility(View.GONE);
        }
    }

    private void startCloudAnimation() {
        int translation =  UiUtils.dpToPixel(20);

        // The left cloud moves from its current X to X plus 20 dp and back, each leg taking 1 s
        // with ease-in-out. Because of after(animator2), the outward move (animator2) runs first.
        float rightToUpProperty = leftCloudImageView.getX();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(leftCloudImageView, "X", rightToUpProperty);
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        animator1.setDuration(1000);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(leftCloudImageView, "X", rightToUpProperty + translation);
        animator2.setInterpolator(new AccelerateDecelerateInterpolator());
        animator2.setDuration(1000);
        // animatorSet orders the same two animators in the same way and is handed to the listener;
        // it is not started here.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).after(animator2);

        AnimatorSet leftCloudAnimatorSet = new AnimatorSet();
        leftCloudAnimatorSet.play(animator1).after(animator2);
        leftCloudAnimatorSet.addListener(new LeftCloudAnimationListener(this, animatorSet));

        float leftToUpProperty = rightCloudImageView.getX();
        // The right cloud mirrors the left one: it first moves to X minus 20 dp, then returns to
        // its start.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(rightCloudImageView, "X", leftToUpProperty - translation);
        animator3.setInterpolator(new AccelerateDecelerateInterpolator());
        animator3.setDuration(1000);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(rightCloudImageView, "X", leftToUpProperty);
        animator4.setInterpolator(new AccelerateDecelerateInterpolator());
        animator4.setDuration(1000);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(animator4).after(animator3);

        AnimatorSet rightCloudAnimatorSet = new AnimatorSet();
        rightCloudAnimatorSet.play(animator4).after(animator3);
        rightCloudAnimatorSet.addListener(new RightCloudAnimationListener(this, animatorSet2));

        leftCloudAnimatorSet.start();
        rightCloudAnimatorSet.start();
    }

    final void showDownloadNotification() {
        builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.icon);
        builder.setContentTitle(getString(R.string.pref_download_apk));
        // The progress maximum is 100, so updateDownloadProgress expects a percentage from 0 to
        // 100.
        builder.setProgress(100, 0, false);
        // An ongoing notification can't be swiped away while the download runs;
        // cancelDownloadNotification removes it.
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // All three notification methods use id 0, so each progress update replaces this one
        // notification and cancel removes it.
        mNotificationManager.notify(0, builder.build());
    }

    final void updateDownloadProgress(int progress) {
        builder.setProgress(100, progress, false);
        mNotificationManager.notify(0, builder.build());
    }

    final void cancelDownloadNotification() {
        mNotificationManager.cancel(0);
    }

    private void readIntentExtras() {
        // Defaults are source 0 and isSupported false, which shows the forced-update texts;
        // downloadUrl is null when its extra is missing.
        source = getIntent().getIntExtra("source", 0);
        isSupported = getIntent().getBooleanExtra("isSupported", false);
        downloadUrl = getIntent().getStringExtra("downloadURL");
    }

}
