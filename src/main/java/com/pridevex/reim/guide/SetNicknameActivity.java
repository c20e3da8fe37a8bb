/*
 * Screen where the user sets a nickname. The intent is read first to fill the nickname and, when
 * not joining, company details; the views are then bound and the input prefilled. The submit
 * button checks network and empty input, stores the nickname on the session user and sends it with
 * AddUserRequest, whose reply goes to SetNicknameCallback. Back, by key or icon, returns to the
 * guide start screen and finishes this one.
 */
package com.pridevex.reim.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import app.api.request.AddUserRequest;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SetNicknameActivity extends Activity {

    /**
     * Taken from the "join" extra, false when absent; it decides which extras readIntent reads.
     */
    boolean joining;
    /**
     * The session's user; the submit handler writes the nickname into this same object, which the
     * callback later saves.
     */
    User user;
    ClearEditText nicknameInput;

    String companyName, nickname;
    ArrayList<String> inputList = new ArrayList<>(), inputChosenList = new ArrayList<>();
    List<User> contactChosenList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_set_nickname);
        // readIntent must run before bindViews, because bindViews puts the nickname it loads into
        // the input.
        readIntent();
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SetNicknameActivity");
        MobclickAgent.onResume(this);
        // The loading dialog is created for this activity on each resume, before submitNickname
        // shows it.
        LoadingDialog.createDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SetNicknameActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void bindViews() {
        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        TextView buttonText = (TextView) findViewById(R.id.buttonText);
        buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Network is checked before emptiness, so with no connection an empty name gets
                // the connection toast, not the empty-name one.
                nickname = nicknameInput.getText().toString();
                if (!NetworkUtils.isNetworkAvailable()) {
                    UiUtils.showToast(SetNicknameActivity.this, R.string.error_connect_to_server_hint);
                } else if (nickname.isEmpty()) {
                    UiUtils.showToast(SetNicknameActivity.this, R.string.error_nickname_empty);
                    UiUtils.showKeyboard(SetNicknameActivity.this, nicknameInput);
                } else {
                    // The nickname goes into the user before the request is built, because
                    // AddUserRequest takes the whole user.
                    user.setNickname(nickname);
                    submitNickname();
                }
            }
        });

        nicknameInput = (ClearEditText) findViewById(R.id.nicknameInput);
        nicknameInput.setText(nickname);
        UiUtils.showKeyboard(this, nicknameInput);

        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
    }

    final void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(nicknameInput.getWindowToken(), 0);
    }

    final void goBack() {
        hideKeyboard();
        UiUtils.startActivityAndFinish(this, GuideStartActivity.class);
    }

    @SuppressWarnings("unchecked")
    private void readIntent() {
        user = AppSession.getInstance().getUser();
        joining = getIntent().getBooleanExtra("join", false);
        // In join mode only the nickname extra is read, null when absent; company name and the
        // lists keep their field defaults.
        if (joining) {
            nickname = getIntent().getStringExtra("nickname");
        } else {
            Bundle bundle = getIntent().getExtras();
            // When not joining, an absent nickname falls back to the user's current one and an
            // absent company name to an empty string.
            nickname = bundle.getString("nickname", user.getNickname());
            companyName = bundle.getString("companyName", "");
            inputList = bundle.getStringArrayList("inputList");
            inputChosenList = bundle.getStringArrayList("inputChosenList");
            contactChosenList = (List<User>) bundle.getSerializable("contactChosenList");
        }
    }

    final void submitNickname() {
        LoadingDialog.show();
        AddUserRequest request = new AddUserRequest(user);
        request.execute(new SetNicknameCallback(this));
    }
}
