/*
 * Profile screen that shows the signed-in user's details from AppSession and routes each row click
 * to a numbered listener class holding this activity. onCreate caches the session and wires the
 * views. Every onResume re-reads the session and redraws, so changes made in child screens appear
 * on return; a missing user sends the app to StartActivity in a cleared task. An avatar change
 * runs camera or gallery (request 0 or 11), then a crop (request 1) written to the session's
 * avatar URI, then an upload. Logout and company switching show the loading dialog and pass
 * results to callback classes.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.model.Company;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.ResourceUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.LoadingDialog;
import classes.widget.dialogFragment.ImageDialogListener;

import com.umeng.analytics.MobclickAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;
import com.pridevex.reim.start.StartActivity;

import app.request.general.CommonRequest;
import app.request.general.ImagesRequest;
import app.api.request.LogoutRequest;

import java.io.File;

public class ProfileActivity extends FragmentActivity implements ImageDialogListener
{
    private SimpleDraweeView avatarView;

    private TextView nameView, emailView, phoneView, weChatView, companyView, sexView, passwordView;

    /**
     * Wraps the password row. It is hidden when the user has neither an email nor a phone.
     */
    private RelativeLayout bindLayout;

    /**
     * Package-private so the listener classes can read it. It is refreshed from the session on
     * each resume and may be null.
     */
    User currentUser;
    private Company company;
    /**
     * The AppSession singleton, which the listener classes also read for proxy, password and user
     * IDs.
     */
    AppSession session;

    /**
     * Path of the saved cropped avatar. onActivityResult sets it and uploadAvatar reads it.
     */
    String picturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        loadSession();
        initViews();
    }
	
	protected void onResume()
	{
		super.onResume();
        MobclickAgent.onPageStart("ProfileActivity");
        MobclickAgent.onResume(this);
        // Creates the loading dialog for this activity on each resume. logout and switchCompany
        // later call LoadingDialog.show().
        LoadingDialog.createDialog(this);

        refreshUserInfo();
    }
	
	protected void onPause()
	{		
		super.onPause();
        MobclickAgent.onPageEnd("ProfileActivity");
        MobclickAgent.onPause(this);
	}

    /**
     * Camera option of the image dialog. The photo is written to the session's avatar URI and
     * comes back with request code 0. Proxy sessions get an error toast instead.
     */
    @Override
    public void onFirstOption()
    {
        if (!session.isProxy())
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, session.getAvatarImageUri());
            startActivityForResult(intent, 0);
        }
        else
        {
            UiUtils.showToast(this, R.string.error_modify_profile_failed);
        }
    }

    /**
     * Gallery option of the image dialog. It accepts any image type and comes back with request
     * code 11. Like the camera option, it is refused in proxy mode.
     */
    @Override
    public void onSecondOption()
    {
        if (!session.isProxy())
        {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setType("image/*");
            startActivityForResult(intent, 11);
        }
        else
        {
            UiUtils.showToast(this, R.string.error_modify_profile_failed);
        }
    }

	/**
	 * Drives the avatar flow. Codes 0 and 11 both lead to cropImage, whose result arrives as code
	 * 1 and is then saved and uploaded. Results other than RESULT_OK, such as a cancelled pick,
	 * are ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK)
		{
			try
			{
				switch (requestCode)
				{
                    // photo taken with the camera
                    case 0:
                        // The camera wrote to the avatar URI, so the crop reads from that same
                        // URI.
                        cropImage(session.getAvatarImageUri());
                        break;
                    // image picked from the gallery
                    case 11:
                        // The crop of a picked image also writes to the avatar URI, so both paths
                        // meet at request code 1.
                        cropImage(data.getData());
                        break;
                    // cropped image
                    case 1:
                        // An empty path means the save failed. For example, an empty path gives
                        // the corrupt-avatar toast, while a valid path with no network gives the
                        // upload-failed toast.
                        picturePath = ResourceUtils.saveImage(session.getAvatarImagePath(), 0);
                        if (!picturePath.isEmpty() && NetworkUtils.isNetConnected())
                        {
                            UiUtils.showToast(this, R.string.uploading_avatar);
                            // The new image is shown locally before the upload finishes.
                            avatarView.setImageURI(Uri.fromFile(new File(picturePath)));
                            uploadAvatar();
                        }
                        else if (picturePath.isEmpty())
                        {
                            UiUtils.showToast(this, R.string.error_corrupt_avatar);
                        }
                        else
                        {
                            UiUtils.showToast(this, R.string.error_upload_avatar_failed);
                        }
						break;
				}
			}
			catch (Exception e)
			{
				// Any exception from cropping or saving is logged and reported with a toast, and the
				// screen stays as it was.
				e.printStackTrace();
				UiUtils.showToast(this, R.string.error_upload_avatar_failed);
			}
		}
	}

	/**
	 * The hardware back key goes through exit(), like the back icon, and the event is consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

    /**
     * Listeners 1 to 11 are attached here, and 12 and 13 are attached in initAvatarView. The text
     * views found here are filled later by refreshUserInfo.
     */
    private void initViews()
    {
        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new ProfileActivity$1(this));

        TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
        titleTextView.setOnClickListener(new ProfileActivity$2(this));

        initAvatarView();

        nameView = (TextView) findViewById(R.id.nameTextView);
        LinearLayout nameLayout = (LinearLayout) findViewById(R.id.nameLayout);
        nameLayout.setOnClickListener(new ProfileActivity$3(this));

        emailView = (TextView) findViewById(R.id.emailTextView);
        LinearLayout emailLayout = (LinearLayout) findViewById(R.id.emailLayout);
        emailLayout.setOnClickListener(new ProfileActivity$4(this));

        phoneView = (TextView) findViewById(R.id.phoneTextView);
        LinearLayout phoneLayout = (LinearLayout) findViewById(R.id.phoneLayout);
        phoneLayout.setOnClickListener(new ProfileActivity$5(this));

        weChatView = (TextView) findViewById(R.id.weChatTextView);
        LinearLayout weChatLayout = (LinearLayout) findViewById(R.id.weChatLayout);
        weChatLayout.setOnClickListener(new ProfileActivity$6(this));

        LinearLayout bankLayout = (LinearLayout) findViewById(R.id.bankLayout);
        bankLayout.setOnClickListener(new ProfileActivity$7(this));

        sexView = (TextView) findViewById(R.id.sexTextView);
        LinearLayout sexLayout = (LinearLayout) findViewById(R.id.sexLayout);
        sexLayout.setOnClickListener(new ProfileActivity$8(this));

        companyView = (TextView) findViewById(R.id.companyTextView);
        LinearLayout companyLayout = (LinearLayout) findViewById(R.id.companyLayout);
        companyLayout.setOnClickListener(new ProfileActivity$9(this));

        LinearLayout resetLayout = (LinearLayout) findViewById(R.id.resetLayout);
        resetLayout.setOnClickListener(new ProfileActivity$10(this));

		bindLayout = (RelativeLayout) findViewById(R.id.bindLayout);
        bindLayout.setOnClickListener(new ProfileActivity$11(this));

        passwordView = (TextView) findViewById(R.id.passwordTextView);
    }

    /**
     * Both the icon area and the avatar image take clicks. The area always opens the image dialog,
     * while the image may open the full-size avatar instead.
     */
    private void initAvatarView()
    {
        RelativeLayout iconLayout = (RelativeLayout) findViewById(R.id.iconLayout);
        iconLayout.setOnClickListener(new ProfileActivity$12(this));

        avatarView = (SimpleDraweeView) findViewById(R.id.avatarImageView);
        avatarView.setOnClickListener(new ProfileActivity$13(this));
    }

    /**
     * Re-reads user and company from the session, so state changed while this screen was paused is
     * picked up.
     */
    final void refreshUserInfo()
    {
        session = AppSession.getInstance();
        currentUser = session.getCurrentUser();
        company = session.getCurrentCompany();
		// No current user: app data is cleared and StartActivity opens as a fresh task, carrying
		// the saved username when it passes validation.
		if (currentUser == null)
		{
            ReimApplication.clearData();

            Intent intent = new Intent(this, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (ValidationUtils.isValid(session.getUsername()))
            {
                intent.putExtra("username", session.getUsername());
            }
            UiUtils.launchIntent(this, intent);
		}
		else
		{
            UiUtils.showAvatar(avatarView, currentUser);

            String name = !currentUser.getNickname().isEmpty() ? currentUser.getNickname() : getString(R.string.not_set);
			nameView.setText(name);

            String email = !currentUser.getEmail().isEmpty() ? currentUser.getEmail() : getString(R.string.unbind);
            // For example, an unverified address gets the unverified string appended, while an
            // empty email shows unbind with no suffix.
            email = !currentUser.getEmail().isEmpty() && !currentUser.isEmailVerified() ? email + getString(R.string.unverified) : email;
			emailView.setText(email);

			String phone = !currentUser.getPhone().isEmpty() ? currentUser.getPhone() : getString(R.string.unbind);
			phoneView.setText(phone);

            String weChat = !currentUser.getWeChat().isEmpty() ? currentUser.getWeChat() : getString(R.string.unbind);
            weChatView.setText(weChat);

            // The company name comes first. Without one, an applied-for company is shown with the
            // hermits string appended; otherwise no_company is shown.
            if (company != null)
            {
                companyView.setText(company.getName());
            }
            else
            {
                if (!currentUser.getAppliedCompany().isEmpty())
                {
                    companyView.setText(currentUser.getAppliedCompany() + UiUtils.getResourceString(R.string.hermits));
                }
                else
                {
                    companyView.setText(R.string.no_company);
                }
            }

            // The sex row text depends only on whether the session is a proxy.
            int textRes = session.isProxy() ? R.string.male : R.string.female;
			sexView.setText(textRes);

			// The password row appears only when the user has an email or a phone. Its label then
			// depends on whether a password is set.
			if (currentUser.getEmail().isEmpty() && currentUser.getPhone().isEmpty())
			{
				bindLayout.setVisibility(View.GONE);
			}
			else
			{
				bindLayout.setVisibility(View.VISIBLE);
                textRes = session.hasPassword() ? R.string.change_password : R.string.set_password;
				passwordView.setText(textRes);
			}
		}
    }
    
    /**
     * Asks the system crop activity for a square image with UiUtils.getCropSize() pixels per side.
     * The output is written to the avatar URI instead of returned as data, and the result arrives
     * with request code 1.
     */
    private void cropImage(Uri uri)
    {
        int size = UiUtils.getCropSize();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, session.getAvatarImageUri());
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 1);
    }

    final void exit()
    {
        UiUtils.goBack(this);
    }

    /**
     * Does the same reads as the start of refreshUserInfo, in onCreate, so the fields are set
     * before any listener can run.
     */
    private void loadSession()
    {
        session = AppSession.getInstance();
        currentUser = session.getCurrentUser();
        company = session.getCurrentCompany();
    }

    /**
     * picturePath must already be set. ProfileCallback handles the upload response.
     */
    private void uploadAvatar()
    {
        new ImagesRequest(picturePath, 0).apply(new ProfileCallback(this));
    }

    /**
     * Reached from the logout dialog after its network check. LogoutCallback2 receives the result.
     */
    final void logout()
    {
        LoadingDialog.show();
        new LogoutRequest().execute(new LogoutCallback2(this));
    }

    /**
     * previous is the user ID in effect before the proxy reset. ProfileFieldCallback receives it
     * together with the request result.
     */
    void switchCompany(int previous)
    {
        LoadingDialog.show();
        new CommonRequest().apply(new ProfileFieldCallback(this, previous));
    }

}
