/*
 * Edits one bank account received in the intent, then saves it through a request, returns it to
 * the caller, or deletes it. readIntentData must run before initViews, because initViews fills
 * every view from account and hides parts of the screen based on source. On confirm, the form
 * values are copied into account and compared with originalAccount, a copy taken at start, so an
 * unchanged account just closes. The bank is chosen in PickBankActivity and comes back through
 * onActivityResult with request code 22. The type and location are chosen in dialog fragments that
 * call back onTypeSelected and onLocationSelected.
 */
package com.pridevex.reim.bank;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridevex.reim.R;

import classes.model.BankAccount;
import classes.model.BankLocation;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.MoneyUtils;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import classes.widget.ClearEditText;
import classes.widget.dialogFragment.BankLocationDialogFragment;
import classes.widget.dialogFragment.BankTypeDialogFragment;
import classes.widget.dialogFragment.LocationSelectListener;
import classes.widget.dialogFragment.OnTypeSelectListener;

import app.api.result.VoidResult;
import app.bank.DeleteBankRequest;
import network.request.bank.AddBankCardRequest;
import network.response.bank.AddBankCardResponse;

import java.util.ArrayList;

public class EditBankCardActivity extends BaseActivity implements OnTypeSelectListener, LocationSelectListener
{
    DataManager userCache = DataManager.getInstance();
    DataManager2 bankAccountManager = DataManager2.getInstance();

    @Bind(R.id.editTextName) ClearEditText nameEditText;
    @Bind(R.id.editTextNumber) ClearEditText numberEditText;
    @Bind(R.id.textViewBank) TextView bankNameTextView;
    @Bind(R.id.textViewType) TextView typeTextView;
    @Bind(R.id.textViewLocation) TextView locationTextView;
    @Bind(R.id.editTextSubbranch) ClearEditText subbranchEditText;
    @Bind(R.id.imageViewDefault) ImageView defaultImageView;

    /**
     * Snapshot taken after the default flag is applied in readIntentData, so the confirm handler's
     * isSameAs check only reports edits made on this screen.
     */
    BankAccount originalAccount;
    BankAccount account;
    /**
     * Read from the "source" extra, defaulting to 0. Source 0 shows the default toggle and saves
     * through AddBankCardRequest. Source 7 hides the delete button and returns the account as the
     * activity result without sending a request.
     */
    int source;
    private int userID;
    /**
     * Labels for the account types, in the order of the type index passed to the dialog and
     * received in onTypeSelected.
     */
    private ArrayList<String> typeNames;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_bank_card);

        readIntentData();
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only OK results are handled, so backing out of the bank picker keeps the current bank
        // name.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // Matches the request code used when launching PickBankActivity from the bank row.
                case 22:
                    account.setBankName(intent.getStringExtra("bank"));
                    bankNameTextView.setText(account.getBankName());
                    bankNameTextView.setTextColor(ToastUtils.getColor(R.color.major_dark));
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    //初始化页面视图
    private void initViews()
    {
        ButterKnife.bind(getActivity());
        //返回和完成键监听
        ImageView backImageView = (ImageView)findViewById(R.id.imgBack);
        backImageView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });

        TextView confirmTextView = (TextView)findViewById(R.id.textViewConfirm);
        confirmTextView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // Form text is copied into account before any check, so isSameAs and the
                // empty-field checks see what the user typed.
                account.setName(nameEditText.getText().toString());
                account.setNumber(numberEditText.getText().toString());
                account.setSubbranch(subbranchEditText.getText().toString());
                // The default flag is only written for source 0, because the toggle is hidden for
                // every other source.
                if (source == 0)
                {
                    account.setDefault(defaultImageView.isSelected());
                }
                // Checks run in order and stop at the first failure: no network, then unchanged
                // (close), then empty name, empty number, invalid number, and missing bank. An
                // unchanged account therefore still gets the network toast when offline.
                if (!NetworkUtils.isNetworkConnected())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_save_network_unavailable);
                }
                else if (account.isSameAs(originalAccount))
                {
                    goBack();
                }
                else if (account.getName().isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_input_bank_account_name);
                    ToastUtils.showSoftKeyboard(getActivity(), nameEditText);
                }
                else if (account.getNumber().isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_input_bank_account_number);
                    ToastUtils.showSoftKeyboard(getActivity(), numberEditText);
                }
                else if (!MoneyUtils.isValidBankCardNumber(account.getNumber()))
                {
                    ToastUtils.showToast(getActivity(), R.string.error_wrong_bank_account_number);
                    ToastUtils.showSoftKeyboard(getActivity(), numberEditText);
                }
                else if (account.getBankName().isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_pick_bank);
                }
                else if (source == 7)
                {
                    Intent intent = new Intent();
                    intent.putExtra("account", account);
                    ToastUtils.finishActivityWithResult(getActivity(), intent);
                }
                else
                {
                    saveAccount();
                }
            }
        });

        // setRawInputType gives a numeric keyboard without changing how the existing text is
        // filtered.
        numberEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        LinearLayout bankLayout = (LinearLayout)findViewById(R.id.layoutBank);
        bankLayout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), PickBankActivity.class);
                intent.putExtra("bank", account.getBankName());
                ToastUtils.startActivityForResult(getActivity(), intent, 22);
            }
        });

        LinearLayout typeLayout = (LinearLayout)findViewById(R.id.layoutType);
        typeLayout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                showTypeDialog();
            }
        });

        LinearLayout locationLayout = (LinearLayout)findViewById(R.id.layoutLocation);
        locationLayout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                showLocationDialog();
            }
        });

        Button deleteButton = (Button)findViewById(R.id.buttonDelete);
        deleteButton.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.prompt);
                builder.setMessage(R.string.prompt_delete_bank_account);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The network is checked when the user confirms the dialog, not when the
                        // delete button is tapped.
                        if (NetworkUtils.isNetworkConnected())
                        {
                            deleteAccount();
                        }
                        else
                        {
                            ToastUtils.showToast(getActivity(), R.string.error_delete_network_unavailable);
                        }
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        });

        //设置默认选项状态布局
        if (source != 0)
        {
            LinearLayout defaultLayout = (LinearLayout)findViewById(R.id.layoutDefault);
            defaultLayout.setVisibility(View.GONE);
        }
        else
        {
            defaultImageView.setSelected(account.isDefault());
            defaultImageView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    defaultImageView.setSelected(!defaultImageView.isSelected());
                }
            });
        }

        nameEditText.setText(account.getName());
        numberEditText.setText(account.getNumber());
        // Empty values show a placeholder in the hint colour; real values keep the layout's colour
        // until a picker changes them.
        if (account.getBankName().isEmpty())
        {
            bankNameTextView.setText(R.string.not_filled);
            bankNameTextView.setTextColor(ToastUtils.getColor(R.color.hint));
        }
        else
        {
            bankNameTextView.setText(account.getBankName());
        }
        // A type of -1 means no type has been chosen yet.
        if (account.getType() == -1)
        {
            typeTextView.setText(R.string.not_filled);
            typeTextView.setTextColor(ToastUtils.getColor(R.color.hint));
        }
        else
        {
            typeTextView.setText(account.getTypeName());
        }
        if (account.getLocation().isEmpty())
        {
            locationTextView.setText(R.string.not_select);
            locationTextView.setTextColor(ToastUtils.getColor(R.color.hint));
        }
        else
        {
            locationTextView.setText(account.getLocation());
        }
        subbranchEditText.setText(account.getSubbranch());

        // Source 7 edits an account that is only returned to the caller, so no delete is offered.
        if (source == 7)
        {
            deleteButton.setVisibility(View.GONE);
        }
    }

    final void showTypeDialog() {
        BankTypeDialogFragment dialogFragment = BankTypeDialogFragment.newInstance(typeNames, account.getType());
        dialogFragment.show(getActivity());
    }

    final void showLocationDialog() {
        BankLocation location = null;
        String locationString = null;
        //按省份或自治区拆分已保存的地址
        if (account.getLocation().length() == 3)
        {
            location = new BankLocation();
            location.setProvince(account.getLocation());
            locationString = account.getLocation();
        }
        else if (!account.getLocation().isEmpty())
        {
            // The province is the text up to and including the character at the marker's index,
            // and the rest is the city. For example, with the marker at index 2, characters 0 to 2
            // are the province and the city starts at 3.
            int provinceEndIndex = account.getLocation().indexOf(getString(R.string.province));
            if (provinceEndIndex >= 0)
            {
                location = new BankLocation();
                location.setProvince(account.getLocation().substring(0, provinceEndIndex+1));
                locationString = account.getLocation().substring(provinceEndIndex+1);
            }
            else
            {
                // Without the province marker, the autonomous marker is used, and three characters
                // from its index are kept with the province. If that marker is also missing,
                // indexOf gives -1, so the province becomes the first two characters and the city
                // is everything from index 2.
                provinceEndIndex = account.getLocation().indexOf(getString(R.string.autonomous));
                location = new BankLocation();
                location.setProvince(account.getLocation().substring(0, provinceEndIndex+3));
                locationString = account.getLocation().substring(provinceEndIndex+3);
            }
        }
        BankLocationDialogFragment dialogFragment = BankLocationDialogFragment.newInstance(location, locationString);
        dialogFragment.show(getActivity());
    }

    @Override
    public void goBack()
    {
        ToastUtils.finishActivity(getActivity());
    }

    //获取启动该Activity的Intent传过来的参数
    private void readIntentData()
    {
        Intent intent = getIntent();
        // Source defaults to 0, which also turns on the defaultID handling below.
        source = intent.getIntExtra("source", 0);
        userID = intent.getIntExtra("userID", -1);
        // The account extra is required: the lines below and initViews call methods on it
        // directly.
        account = (BankAccount)intent.getSerializableExtra("account");
        if (source == 0)
        {
            int defaultID = intent.getIntExtra("defaultID", -1);
            // The account is marked default here, before the snapshot, so the default flag alone
            // never makes the account look edited.
            if (account.getID() == defaultID)
            {
                account.setDefault(true);
            }
        }
        // Copy constructor, so later edits to account leave the snapshot untouched.
        originalAccount = new BankAccount(account);

        typeNames = new ArrayList<>();
        typeNames.add(ToastUtils.getString(R.string.bank_account_type0));
        typeNames.add(ToastUtils.getString(R.string.bank_account_type1));
        typeNames.add(ToastUtils.getString(R.string.bank_account_type2));
    }

    final void saveAccount()
    {
        // The progress dialog is shown before the request is sent; the result goes to
        // CreateAccountCallback.
        showProgressDialog();

        // The same add request is used for new and edited accounts, sent with the userID from the
        // intent (-1 if absent).
        AddBankCardRequest request = new AddBankCardRequest(account, userID);
        request.sendRequest(AddBankCardResponse.class, new CreateAccountCallback(this));
    }

    final void deleteAccount()
    {
        showProgressDialog();

        // Deletion is by account ID only; the result is handled by DeleteAccountCallback.
        DeleteBankRequest request = new DeleteBankRequest(account.getID());
        request.sendRequest(VoidResult.class, new DeleteAccountCallback(this));
    }

    @Override
    public void onTypeSelected(int typePosition)
    {
        // The selected position is stored as the type and indexes into the same label order as
        // typeNames.
        account.setType(typePosition);
        typeTextView.setText(account.getTypeName());
        typeTextView.setTextColor(ToastUtils.getColor(R.color.major_dark));
    }

    @Override
    public void onLocationSelected(BankLocation province, String cityName)
    {
        String fullLocation = cityName;
        // The province is prefixed only when it differs from the city. Province "P" with city "C"
        // gives "PC", while province "X" with city "X" gives just "X". showLocationDialog relies
        // on this when it splits the stored value.
        if (!province.getProvince().equals(cityName))
        {
            fullLocation = province.getProvince() + cityName;
        }
        account.setLocation(fullLocation);
        locationTextView.setText(account.getLocation());
        locationTextView.setTextColor(ToastUtils.getColor(R.color.major_dark));
    }
}
