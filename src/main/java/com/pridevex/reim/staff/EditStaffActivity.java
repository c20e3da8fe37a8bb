/*
 * Shows and edits one staff member: the User passed in the launching intent under "user" is held
 * in a field, fetched again from the server on the first resume, changed in place by the text
 * fields and the manager and bank pickers, and sent back whole by saveStaff. Sub-screens for
 * picking a manager and adding or editing a bank card are started for results, and
 * onActivityResult folds their answers into user and bankAccount. Download, save and delete each
 * show a progress dialog and hand the request to a callback class that receives this activity.
 * Each click handler hides the keyboard first, and save and delete check for a network before
 * sending.
 */
package com.pridevex.reim.staff;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.model.BankAccount;
import classes.model.User;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.MoneyUtils;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;

import com.pridevex.reim.R;
import com.pridevex.reim.bank.AddBankCardActivity;
import com.pridevex.reim.bank.EditBankCardActivity;
import com.pridevex.reim.item.PickMemberActivity;

import network.request.staff.DeleteStaffRequest;
import network.request.staff.GetStaffRequest;
import network.request.staff.ModifyStaffRequest;
import network.response.staff.DeleteStaffResponse;
import network.response.staff.GetStaffResponse;
import network.response.staff.ModifyStaffResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditStaffActivity extends BaseActivity
{
    @Bind(R.id.nameEditText) EditText nameEditText;
    @Bind(R.id.phoneEditText) EditText phoneEditText;
    @Bind(R.id.emailEditText) EditText emailEditText;

    @Bind(R.id.infoLayout) LinearLayout infoLayout;
    @Bind(R.id.idLayout) RelativeLayout idLayout;
    @Bind(R.id.idTextView) TextView idTextView;
    @Bind(R.id.departmentLayout) RelativeLayout departmentLayout;
    @Bind(R.id.departmentTextView) TextView departmentTextView;
    @Bind(R.id.positionLayout) RelativeLayout positionLayout;
    @Bind(R.id.positionTextView) TextView positionTextView;
    @Bind(R.id.levelLayout) RelativeLayout levelLayout;
    @Bind(R.id.levelTextView) TextView levelTextView;
    @Bind(R.id.managerTextView) TextView managerTextView;
    @Bind(R.id.bankTextView) TextView bankTextView;

    /**
     * Only read in onResume: while it is false, each resume either downloads the staff member or,
     * when offline, closes the screen.
     */
    boolean loaded = false;
    User user;
    /**
     * Null when the staff member has no card; the bank row then opens the add screen instead of
     * the edit screen, and the bank text is empty.
     */
    BankAccount bankAccount;

    DataManager dataManager = DataManager.getInstance();
    /**
     * Used by showInfo to resolve the manager ID to a User.
     */
    DataManager2 userManager = DataManager2.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_staff_edit_staff);

        // user must be set before the first resume, because downloadStaff reads user.getID(); the
        // launching intent has to carry a "user" extra or that call fails on null.
        loadUser();
		initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
        // Before a load, an online resume downloads the record and an offline one shows a toast
        // and leaves; once loaded is true, neither branch runs.
        if (NetworkUtils.isNetworkConnected() && !loaded)
        {
            downloadStaff();
        }
        else if (!loaded)
        {
            ToastUtils.showToast(getActivity(), R.string.failed_to_load_staff);
            finishActivity();
        }
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled sub-screens change nothing; the codes match those passed to
		// startActivityForResult below: 6 add card, 8 edit card, 13 pick manager.
		if (resultCode == RESULT_OK)
        {
			switch (requestCode)
            {
                case 6: // 新建
                case 8: // 编辑
                    // Both card screens return the card under "account"; a null result clears
                    // bankAccount and the text, so the next tap opens the add screen again.
                    bankAccount = (BankAccount) data.getSerializableExtra("account");
                    String bankInfo = bankAccount != null ? bankAccount.toDisplayString(false) : "";
                    bankTextView.setText(bankInfo);
                    break;

                case 13:
                    // This local hides the field, hence this.user below. Only the manager ID is
                    // changed here; it reaches the server when saveStaff sends user.
                    User user = (User) data.getSerializableExtra("user");
                    if (user != null)
                    {
                        this.user.setManagerID(user.getID());
                        managerTextView.setText(user.getName());
                    }
                    break;

                default:
                    break;
            }
		}

        super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void initViews()
	{
        // Must run before any listener or showInfo touches the bound fields.
        ButterKnife.bind(getActivity());

        // 顶部栏
		ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
		backImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finishActivity();
            }
        });
		TextView saveTextView = (TextView) findViewById(R.id.saveTextView);
		// Checks run in order and stop at the first failure, each with its own toast and focused
		// field: network, empty name, no contact at all, bad phone, bad email. One contact may be
		// blank if the other is filled; for example phone "" with a nonempty email passes the
		// phone check, because an empty phone counts as acceptable there.
		saveTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();

                String name = nameEditText.getText().toString();
                String phone = phoneEditText.getText().toString();
                String email = emailEditText.getText().toString();

                if (!NetworkUtils.isNetworkConnected())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_edit_staff_save_network);
                }
                else if (name.isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_add_member_empty_name);
                    ToastUtils.requestFocus(getActivity(), nameEditText);
                }
                else if (phone.isEmpty() && email.isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_add_member_empty_contact);
                    ToastUtils.requestFocus(getActivity(), phoneEditText);
                }
                else if (!(phone.isEmpty() || MoneyUtils.isPhone(phone)))
                {
                    ToastUtils.showToast(getActivity(), R.string.error_add_member_invalid_phone);
                    ToastUtils.requestFocus(getActivity(), phoneEditText);
                }
                else if (!(email.isEmpty() || MoneyUtils.isEmailAddress(email)))
                {
                    ToastUtils.showToast(getActivity(), R.string.error_add_member_invalid_email);
                    ToastUtils.requestFocus(getActivity(), emailEditText);
                }
                else
                {
                    // user is only written once every check has passed, so a rejected save leaves
                    // it unchanged.
                    user.setName(name);
                    user.setPhone(phone);
                    user.setEmail(email);
                    saveStaff();
                }
            }
        });

        // 上级
        LinearLayout managerLayout = (LinearLayout) findViewById(R.id.managerLayout);
        managerLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();

                Intent intent = new Intent(getActivity(), PickMemberActivity.class);
                // The staff member's own ID goes in removeList, and the current manager, when
                // there is one, is passed as a one-element "users" list; the pick comes back under
                // request code 13.
                intent.putExtra("source", 7);

                ArrayList<Integer> removeIDList = new ArrayList<>();
                removeIDList.add(user.getID());
                intent.putExtra("removeList", removeIDList);

                User manager = user.getManager();
                if (manager != null)
                {
                    List<User> users = new ArrayList<>();
                    users.add(manager);
                    intent.putExtra("users", (Serializable) users);
                }

                ToastUtils.startActivityForResult(getActivity(), intent, 13);
            }
        });

        // 银行
        LinearLayout bankAccountItem = (LinearLayout) findViewById(R.id.bankAccountItem);
        bankAccountItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();

                // bankAccount picks the screen: no card means add (code 6), otherwise edit with
                // the current card (code 8); both get source 8 and the staff member's ID.
                if (bankAccount == null)
                {
                    Intent intent = new Intent(getActivity(), AddBankCardActivity.class);
                    intent.putExtra("source", 8);
                    intent.putExtra("userID", user.getID());
                    ToastUtils.startActivityForResult(getActivity(), intent, 6);
                }
                else
                {
                    Intent intent = new Intent(getActivity(), EditBankCardActivity.class);
                    intent.putExtra("source", 8);
                    intent.putExtra("userID", user.getID());
                    intent.putExtra("account", bankAccount);
                    ToastUtils.startActivityForResult(getActivity(), intent, 8);
                }
            }
        });

        // 删除
		Button deleteButton = (Button) findViewById(R.id.deleteButton);
		deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.prompt_confirm_delete_staff);
                builder.setMessage(R.string.alert_staff_deletion);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The network is checked when the deletion is confirmed rather than when
                        // the button is pressed, so a connection lost while the dialog is open is
                        // still reported.
                        if (NetworkUtils.isNetworkConnected())
                        {
                            deleteStaff();
                        }
                        else
                        {
                            ToastUtils.showToast(getActivity(), R.string.error_delete_disconnect);
                        }
                    }
                });
                // A null listener only dismisses the dialog; nothing is deleted.
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        });
	}

    /**
     * Name, phone and email always go into the edit fields; the read-only block is shown only if
     * employee ID, department, position, level or a resolved manager is present, and inside it
     * each row with an empty value is hidden. For example, a user with only department "Sales"
     * gets the block with just the department row. The getters must return non-null strings, since
     * isEmpty is called on them directly.
     */
    final void showInfo()
    {
        nameEditText.setText(user.getName());
        phoneEditText.setText(user.getPhone());
        emailEditText.setText(user.getEmail());

        // The manager is looked up by ID in DataManager2 rather than taken from user.getManager();
        // when this lookup returns null the manager counts as absent.
        User manager = userManager.getUser(user.getManagerID());

        if (!user.getEmployeeID().isEmpty() || !user.getDepartment().isEmpty() || !user.getPosition().isEmpty() || !user.getLevel().isEmpty() || manager != null)
        {
            infoLayout.setVisibility(View.VISIBLE);

            if (user.getEmployeeID().isEmpty())
            {
                idLayout.setVisibility(View.GONE);
            }
            else
            {
                idLayout.setVisibility(View.VISIBLE);
                idTextView.setText(user.getEmployeeID());
            }

            if (user.getDepartment().isEmpty())
            {
                departmentLayout.setVisibility(View.GONE);
            }
            else
            {
                departmentLayout.setVisibility(View.VISIBLE);
                departmentTextView.setText(user.getDepartment());
            }

            if (user.getPosition().isEmpty())
            {
                positionLayout.setVisibility(View.GONE);
            }
            else
            {
                positionLayout.setVisibility(View.VISIBLE);
                positionTextView.setText(user.getPosition());
            }

            if (user.getLevel().isEmpty())
            {
                levelLayout.setVisibility(View.GONE);
            }
            else
            {
                levelLayout.setVisibility(View.VISIBLE);
                levelTextView.setText(user.getLevel());
            }

            // With no manager the text view keeps whatever it showed before.
            if (manager != null)
            {
                managerTextView.setText(manager.getName());
            }

            // The bank text is only refreshed while the info block is visible.
            String bankInfo = bankAccount == null ? "" : bankAccount.toDisplayString(false);
            bankTextView.setText(bankInfo);
        }
        else
        {
            infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the input method to hide for each edit text's window token, so it works whichever of
     * the three had focus; the fields must already be bound.
     */
    public final void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(emailEditText.getWindowToken(), 0);
    }
	
	/**
	 * Hides the keyboard before going back so it does not stay open over the previous screen.
	 */
	@Override
	public void finishActivity()
	{
        hideKeyboard();
		ToastUtils.goBack(getActivity());
	}

    private void loadUser()
    {
        user = (User) getIntent().getSerializableExtra("user");
    }

    /**
     * Fetches this staff member by ID; DownloadStaffCallback receives the activity and handles the
     * response.
     */
    private void downloadStaff()
    {
        showProgressDialog();

        GetStaffRequest request = new GetStaffRequest(user.getID());
        request.sendRequest(GetStaffResponse.class, new DownloadStaffCallback(this));
    }

    /**
     * Sends the whole user object, so earlier edits, the name, phone and email from the save check
     * and the manager from the picker, all go in one request.
     */
    final void saveStaff()
    {
        showProgressDialog();

        ModifyStaffRequest request = new ModifyStaffRequest(user);
        request.sendRequest(ModifyStaffResponse.class, new UpdateStaffCallback(this));
    }

    /**
     * Reached only through the confirm dialog after its network check.
     */
    final void deleteStaff()
    {
        showProgressDialog();

        DeleteStaffRequest request = new DeleteStaffRequest(user.getID());
        request.sendRequest(DeleteStaffResponse.class, new DeleteStaffCallback(this));
    }
}
