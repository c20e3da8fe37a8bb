/*
 * Screen for entering a bank account: holder name, card number, bank, account type, location,
 * sub-branch and, for source 0, a default flag. onCreate runs initData before initListeners,
 * because the listener setup depends on source. The pickers report back through onActivityResult,
 * onTypeSelected and onLocationSelected, and each one writes into the shared account and updates
 * its text view. The save handler validates that account, then either returns it to the caller or
 * calls addBankCard. onResume starts a card list load while loaded is false and the network is
 * available.
 */
package com.pridevex.reim.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import network.request.bank.AddBankCardRequest;
import network.request.bank.BankCardListRequest;
import network.response.bank.AddBankCardResponse;
import network.response.bank.BankCardListResponse;

import classes.model.BankAccount;
import classes.model.BankCard;
import classes.model.BankLocation;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import classes.widget.ClearEditText;
import classes.widget.dialogFragment.BankLocationDialogFragment;
import classes.widget.dialogFragment.BankTypeDialogFragment;
import classes.widget.dialogFragment.LocationSelectListener;
import classes.widget.dialogFragment.OnTypeSelectListener;

import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AddBankCardActivity extends BaseActivity implements OnTypeSelectListener, LocationSelectListener
{
    @Bind(R.id.card_holder_editText)
    ClearEditText nameEditText;
    @Bind(R.id.card_number_editText)
    ClearEditText numberEditText;
    @Bind(R.id.detail_layout)
    LinearLayout detailLayout;
    @Bind(R.id.bank_name_textView)
    TextView bankNameTextView;
    @Bind(R.id.type_textView)
    TextView typeTextView;
    @Bind(R.id.location_textView)
    TextView locationTextView;
    @Bind(R.id.subbranch_editText)
    ClearEditText subbranchEditText;
    @Bind(R.id.default_imageView)
    ImageView defaultImageView;

    /**
     * userManager supplies the fallback user id in initData.
     */
    DataManager userManager = DataManager.getInstance();
    DataManager2 dataManager = DataManager2.getInstance();

    /**
     * Owner of the card sent with AddBankCardRequest, taken from the "userID" extra or else the
     * current user.
     */
    int userId;

    HashMap<String, String> bankNames;
    private ArrayList<String> accountTypes;

    /**
     * Caller mode from the "source" extra, 0 when absent. Source 0 shows the default toggle, any
     * other value hides it, and 7 returns the account to the caller instead of saving it.
     */
    int source;
    /**
     * Guards loadBankCards in onResume, so a load starts only while this is false.
     */
    boolean loaded = false;
    /**
     * Single account model shared by the pickers and the save handler; each picker writes its own
     * part here.
     */
    BankAccount account = new BankAccount();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        // initData must come first, because initListeners reads source to decide whether the
        // default toggle is shown.
        initData();
        initListeners();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Loading is skipped while offline, and a later resume with network tries again.
        if (NetworkUtils.isNetworkAvailable() && !loaded)
        {
            loadBankCards();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled results are ignored, so the account keeps its earlier bank name.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                // bank picked
                case 22:
                    // Once a bank is set, the label switches to the major_dark text color.
                    account.setBankName(data.getStringExtra("bank"));
                    bankNameTextView.setText(account.getBankName());
                    bankNameTextView.setTextColor(ToastUtils.getColor(R.color.major_dark));
                    break;
                default:
                    break;
            }
        }
        // The base class still receives every result, including request codes not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 设置监听
    private void initListeners()
    {
        // Binding has to come before the lines below, which use numberEditText and
        // defaultImageView.
        ButterKnife.bind(getActivity());
        findViewById(R.id.backImageView).setOnClickListener(new AddBankCardActivity$1(this));

        findViewById(R.id.okTextView).setOnClickListener(new AddBankCardActivity$2(this));

        // setRawInputType requests a numeric keyboard without changing how the field displays its
        // text, and the watcher then receives every edit of the number.
        numberEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        numberEditText.addTextChangedListener(new CardNumberWatcher(this));

        findViewById(R.id.bank_name_layout).setOnClickListener(new AddBankCardActivity$4(this));

        findViewById(R.id.type_layout).setOnClickListener(new AddBankCardActivity$5(this));

        findViewById(R.id.location_layout).setOnClickListener(new AddBankCardActivity$6(this));

        // Only source 0 offers the default flag; for any other source the row is hidden and no
        // toggle listener is attached.
        if (source != 0)
        {
            findViewById(R.id.default_layout).setVisibility(View.GONE);
        }
        else
        {
            defaultImageView.setOnClickListener(new AddBankCardActivity$7(this));
        }
    }

    final void showTypePicker()
    {
        // The current type is passed to the picker, and the result arrives in onTypeSelected.
        BankTypeDialogFragment.newInstance(accountTypes, account.getType()).show(getActivity());
    }

    final void showLocationPicker()
    {
        // Both stay null for an empty location and are passed to the picker as null.
        BankLocation rootLocation = null;
        String district = null;

        // split the stored location into its root part and the remainder
        if (account.getLocation().length() == 3)
        {
            // A three-character location is treated as one name, so root and district are the same
            // string, which onLocationSelected stores just once.
            rootLocation = new BankLocation();
            rootLocation.setName(account.getLocation());
            district = account.getLocation();
        }
        else if (!account.getLocation().isEmpty())
        {
            // The root keeps everything up to and including the character at the province marker's
            // index, and the rest becomes the district. For example, a marker at index 2 in a
            // six-character location gives a root of characters 0 to 2 and a district of
            // characters 3 to 5.
            int cityIndex = account.getLocation().indexOf(getString(R.string.province));
            if (cityIndex >= 0)
            {
                rootLocation = new BankLocation();
                rootLocation.setName(account.getLocation().substring(0, cityIndex + 1));
                district = account.getLocation().substring(cityIndex + 1);
            }
            else
            {
                // Without a province marker, the split point is three characters past the start of
                // the autonomous marker.
                int districtIndex = account.getLocation().indexOf(getString(R.string.autonomous));
                rootLocation = new BankLocation();
                rootLocation.setName(account.getLocation().substring(0, districtIndex + 3));
                district = account.getLocation().substring(districtIndex + 3);
            }
        }

        // The split location goes to the picker, which reports the new choice through
        // onLocationSelected.
        BankLocationDialogFragment.newInstance(rootLocation, district).show(getActivity());
    }

    @Override
    public void hideKeyboard()
    {
        ToastUtils.hideKeyboard(getActivity());
    }

    // 初始化
    private void initData()
    {
        // userID falls back to the current user when the caller passes none.
        userId = getIntent().getIntExtra("userID", userManager.getCurrentUserId());

        source = getIntent().getIntExtra("source", 0);

        bankNames = BankCard.loadBankNames();

        // List positions 0 to 2 are the type indexes passed to and from the type picker, so the
        // order of these labels matters.
        accountTypes = new ArrayList<>();
        accountTypes.add(ToastUtils.getString(R.string.bank_account_type0));
        accountTypes.add(ToastUtils.getString(R.string.bank_account_type1));
        accountTypes.add(ToastUtils.getString(R.string.bank_account_type2));
    }

    final void addBankCard()
    {
        // A progress dialog shows while the request, carrying the account and userId, is handled
        // by AddBankCardCallback.
        showProgressDialog();
        AddBankCardRequest request = new AddBankCardRequest(account, userId);
        request.startRequest(AddBankCardResponse.class, new AddBankCardCallback(this));
    }

    private void loadBankCards()
    {
        // Shows a progress dialog and requests the card list, with the response handled by
        // BankCardListCallback.
        showProgressDialog();
        BankCardListRequest request = new BankCardListRequest();
        request.startRequest(BankCardListResponse.class, new BankCardListCallback(this));
    }

    @Override
    public void onTypeSelected(int type)
    {
        // Storing the picked index lets the save check against -1 pass, and the label switches to
        // the normal text color.
        account.setType(type);
        typeTextView.setText(account.getTypeName());
        typeTextView.setTextColor(ToastUtils.getColor(R.color.major_dark));
    }

    @Override
    public void onLocationSelected(BankLocation rootLocation, String district)
    {
        String location = "";

        // An equal root and district mean a single-name location, so it is stored once rather than
        // twice, which mirrors the three-character case in showLocationPicker. For example, root A
        // with district B is stored as AB.
        if (!rootLocation.getName().equals(district))
        {
            location = rootLocation.getName() + district;
        }
        else
        {
            location = district;
        }

        // This stored string is what showLocationPicker splits again the next time the picker
        // opens.
        account.setLocation(location);
        locationTextView.setText(account.getLocation());
        locationTextView.setTextColor(ToastUtils.getColor(R.color.major_dark));
    }
}
