/*
 * Shows one kind of Qunar order list, chosen by type 0, 1 or 2 (order, flight or train), inside
 * QunarActivity, and lets the user bind a phone number with a verification code. A nonzero stored
 * bind time for the type is what counts as local data. refresh then shows cached orders read from
 * DataManager in pages of 20, while clearing that time and deleting the orders returns the page to
 * the bind form. The view is inflated once and reused. Setup runs on the first onResume and later
 * resumes only refresh. Replies return through QunarQueryCallback and QunarFetchCallback, and
 * load-more goes through QunarRefreshListener.
 */
package com.pridevex.reim.thirdparty;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.remote.request.QunarOrderVerifyRequest;
import app.remote.request.QunarSendVcodeRequest;

import classes.adapter.QunarExpenseListViewAdapter;
import classes.model.Account;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import classes.widget.XListView.XListView;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QunarFragment extends Fragment
{
    /**
     * These fields are set by ButterKnife.bind in onCreateView and stay null until then.
     */
    @Bind(R.id.editText_phone) ClearEditText phoneEditText;
    @Bind(R.id.editText_code) ClearEditText codeEditText;
    @Bind(R.id.btn_acquireCode) Button acquireCodeButton;
    @Bind(R.id.layout_data) RelativeLayout dataLayout;
    @Bind(R.id.listView_expense) XListView expenseListView;
    @Bind(R.id.textView_prompt) TextView promptTextView;
    @Bind(R.id.textView_title_refresh) TextView refreshTextView;

    /**
     * Kept across view recreation so that the same inflated layout and bound fields are reused.
     */
    private View rootView;
    /**
     * Set once the first onResume has run initCaches and initViews. It separates first-time setup
     * from a plain refresh and gates setUserVisibleHint.
     */
    private boolean loaded = false;

    /**
     * Read from the arguments in onCreate. It picks which stored bind time and which order set are
     * used. A value other than 0, 1 or 2 gets the train prompt but matches none of the times, so
     * hasLocalData returns false for it.
     */
    int type;
    /**
     * Assigned in initCaches, like expenseCache; adapter is assigned in initViews.
     */
    AppSession userCache;
    DataManager expenseCache;
    QunarExpenseListViewAdapter adapter;

    /**
     * The same list is held by the adapter. loadExpenses clears it on update and then appends one
     * page at a time.
     */
    List<Account> expenses = new ArrayList<>();
    CountDownTimer codeTimer;
    String pageToken = "";
    /**
     * updateFooterHint compares pageCount with currentPage: when they are equal, the footer
     * reports that there is nothing more to load.
     */
    int pageCount = 0;
    int currentPage = 0;

    /**
     * Storing type in the arguments Bundle lets it survive when the framework recreates the
     * fragment.
     */
    public static QunarFragment newInstance(int type)
    {
        QunarFragment fragment = new QunarFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The first call inflates and binds. Later calls detach the cached root from its old
        // parent first, because Android refuses to add a view that already has a parent.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_qunar, container, false);
            ButterKnife.bind(this, rootView);
        }
        else
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Falls back to 0 when the argument is missing.
        type = getArguments().getInt("type", 0);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        MobclickAgent.onPageStart("QunarFragment");

        // The first resume builds caches and views; every later resume only reloads the list
        // through refresh.
        if (!loaded)
        {
            initCaches();
            initViews();

            loaded = true;

            // Only the visible page takes input focus, so a page that is not the visible one does
            // not grab the keyboard.
            if (getUserVisibleHint())
            {
                focusEmptyInput();
            }
        }
        else
        {
            refresh();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        MobclickAgent.onPageEnd("QunarFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onResume has done setup, the views and caches may not exist yet, so the hint is
        // ignored until loaded is true.
        if (isVisibleToUser && loaded)
        {
            updateParentState();
            focusEmptyInput();
        }
    }

    // Init
    private void initViews()
    {
        // Configured for 60 seconds with one-second ticks.
        codeTimer = new QunarCountDownTimer(this, 60 * 1000, 1000);

        acquireCodeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
                String phone = phoneEditText.getText().toString();

                // Checks run in this order: network, empty phone, phone format. Only a number that
                // passes all three reaches requestVerifyCode.
                if (!NetworkUtils.isNetworkConnected())
                {
                    UiUtils.showToast(getActivity(), R.string.error_network_connection);
                }
                else if (phone.isEmpty())
                {
                    UiUtils.showToast(getActivity(), R.string.error_phone_empty);
                    UiUtils.focusEditText(getActivity(), phoneEditText);
                }
                else if (!ValidationUtils.isPhone(phone))
                {
                    UiUtils.showToast(getActivity(), R.string.error_phone_incorrect);
                    UiUtils.focusEditText(getActivity(), phoneEditText);
                }
                else
                {
                    requestVerifyCode(phone);
                }
            }
        });

        Button bindButton = (Button) rootView.findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
                String phone = phoneEditText.getText().toString();
                String code = codeEditText.getText().toString();

                if (!NetworkUtils.isNetworkConnected())
                {
                    UiUtils.showToast(getActivity(), R.string.error_network_connection);
                }
                else if (phone.isEmpty())
                {
                    UiUtils.showToast(getActivity(), R.string.error_phone_empty);
                    UiUtils.focusEditText(getActivity(), phoneEditText);
                }
                else if (!ValidationUtils.isPhone(phone))
                {
                    UiUtils.showToast(getActivity(), R.string.error_phone_incorrect);
                    UiUtils.focusEditText(getActivity(), phoneEditText);
                }
                else if (code.isEmpty())
                {
                    UiUtils.showToast(getActivity(), R.string.error_code_empty);
                    UiUtils.focusEditText(getActivity(), codeEditText);
                }
                else
                {
                    // Stores the current time as this type's bind time before the request goes
                    // out. hasLocalData then becomes true, so refresh shows the data layout at
                    // once and its 60-second check hides the refresh entry.
                    switch (type)
                    {
                        case 0:
                            userCache.setQunarOrderTime(DateUtils.getCurrentTime());
                            break;
                        case 1:
                            userCache.setQunarFlightTime(DateUtils.getCurrentTime());
                            break;
                        case 2:
                            userCache.setQunarTrainTime(DateUtils.getCurrentTime());
                            break;
                        default:
                            break;
                    }
                    userCache.save();
                    // Runs before submitBind, so the layout switches before the bind reply
                    // arrives.
                    refresh();
                    submitBind(phone, code);
                }
            }
        });

        // Any type other than 0 or 1 gets the train prompt.
        if (type == 0)
        {
            promptTextView.setText(R.string.empty_title);
        }
        else if (type == 1)
        {
            promptTextView.setText(R.string.empty_flight);
        }
        else
        {
            promptTextView.setText(R.string.empty_train);
        }

        // Clears this type's bind time, deletes its cached orders, hides the data layout and
        // empties the code field, which returns the page to the bind form. Unlike resetCache, it
        // does not call refresh.
        refreshTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch (type)
                {
                    case 0:
                        userCache.setQunarOrderTime(0);
                        break;
                    case 1:
                        userCache.setQunarFlightTime(0);
                        break;
                    case 2:
                        userCache.setQunarTrainTime(0);
                        break;
                    default:
                        break;
                }
                userCache.save();
                expenseCache.deleteQunarOrders(userCache.getUserId(), type);
                dataLayout.setVisibility(View.GONE);
                updateParentState();
                codeEditText.getText().clear();
            }
        });

        adapter = new QunarExpenseListViewAdapter(getActivity(), expenses, type);

        expenseListView.setAdapter(adapter);
        expenseListView.setXListViewListener(new QunarRefreshListener(this));
        // Pull-to-refresh is off and load-more is on, so paging happens only through
        // QunarRefreshListener.
        expenseListView.setPullRefreshEnable(false);
        expenseListView.setPullLoadEnable(true);
        expenseListView.setOnItemClickListener(new QunarItemClickListener(this));

        // Fills the list from whatever is already cached for this type.
        refresh();

        LinearLayout hideLayout = (LinearLayout) rootView.findViewById(R.id.layout_hide);
        // Tapping the background layout hides the keyboard.
        hideLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
            }
        });
    }

    // Refresh the view
    final void refresh()
    {
        // With local data, the list is reloaded from the first page. Without it, only the bind
        // form stays visible.
        if (hasLocalData())
        {
            dataLayout.setVisibility(View.VISIBLE);

            // loadExpenses(true) restarts at page 0, so pages loaded by scrolling are dropped.
            loadExpenses(true);
            adapter.setExpenses(expenses);
            adapter.notifyDataSetChanged();
            updateFooterHint();

            // Shows the empty-state prompt when there are no orders; otherwise shows the list.
            if (expenses.isEmpty())
            {
                promptTextView.setVisibility(View.VISIBLE);
                expenseListView.setVisibility(View.GONE);
            }
            else
            {
                promptTextView.setVisibility(View.GONE);
                expenseListView.setVisibility(View.VISIBLE);
            }

            // Hide the refresh entry if the data was bound less than 60 seconds ago
            int visibility = 0;
            // visibility starts at 0, which is View.VISIBLE, and stays so unless this type's bind
            // time is less than 60 old. For example, bound at 1000 and now 1030 gives 30, so the
            // entry is hidden.
            if (type == 0 && DateUtils.getCurrentTime() - userCache.getQunarOrderTime() < 60)
            {
                visibility = View.GONE;
            }
            else if (type == 1 && DateUtils.getCurrentTime() - userCache.getQunarFlightTime() < 60)
            {
                visibility = View.GONE;
            }
            else if (type == 2 && DateUtils.getCurrentTime() - userCache.getQunarTrainTime() < 60)
            {
                visibility = View.GONE;
            }
            refreshTextView.setVisibility(visibility);
        }
        else
        {
            dataLayout.setVisibility(View.GONE);
        }

        // Runs on both branches, so the parent's unbind control always follows the data layout's
        // visibility.
        updateParentState();
    }

    private void updateParentState()
    {
        // Casts the host to QunarActivity, so this fragment must be hosted by one.
        QunarActivity parentActivity = (QunarActivity) getActivity();
        parentActivity.setUnbindVisible(dataLayout.getVisibility() == View.VISIBLE);
    }

    // Update listView footer hint
    final void updateFooterHint()
    {
        // Once currentPage reaches pageCount, the footer shows no_more; before that it invites
        // another load.
        int hint = currentPage == pageCount ? R.string.no_more : R.string.click_or_drag_to_load;
        expenseListView.setFooterHint(hint);
    }

    // Focus on phone/code editText according to their content
    public void focusEmptyInput()
    {
        // Acts only when the bind form is showing. The phone field is focused first, then the code
        // field; if both hold text, nothing is focused.
        if (!hasLocalData())
        {
            if (phoneEditText.getText().toString().isEmpty())
            {
                UiUtils.focusEditText(getActivity(), phoneEditText);
            }
            else if (codeEditText.getText().toString().isEmpty())
            {
                UiUtils.focusEditText(getActivity(), codeEditText);
            }
        }
    }

    // Hide keyboard
    public void hideKeyboard()
    {
        // getActivity returns null once the fragment is detached, so the keyboard is only touched
        // while the fragment is added.
        if (isAdded())
        {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
        }
    }

    // Init caches
    public void initCaches()
    {
        userCache = AppSession.getInstance();
        expenseCache = DataManager.getInstance();

        // Preloads the cached orders when this type is already bound.
        if (hasLocalData())
        {
            loadExpenses(true);
        }
    }

    void loadExpenses(boolean update)
    {
        // An update recomputes the page count, resets to page 0 and clears the list. Otherwise the
        // page at currentPage is appended to the existing entries.
        if (update)
        {
            int count = expenseCache.getQunarOrderCount(userCache.getUserId(), type);
            // pageCount is derived from the stored count with 20 orders per page, and
            // updateFooterHint compares it with currentPage.
            pageCount = (int) Math.ceil(count / 20);
            currentPage = 0;
            expenses.clear();
        }

        // Asks DataManager for 20 orders per page, starting at currentPage.
        expenses.addAll(expenseCache.getQunarOrders(userCache.getUserId(), type, currentPage, 20));
    }

    // Check if any local data exist
    private boolean hasLocalData()
    {
        // Checks only the bind time that belongs to this type; a value above 0 means orders were
        // bound.
        return (type == 0 && userCache.getQunarOrderTime() > 0) || (type == 1 && userCache.getQunarFlightTime() > 0) ||
                (type == 2 && userCache.getQunarTrainTime() > 0);
    }

    // Delete local data
    public void resetCache()
    {
        // The orders are deleted and the time cleared before refresh runs, so refresh sees no
        // local data and hides the data layout.
        expenseCache.deleteQunarOrders(userCache.getUserId(), type);
        switch (type)
        {
            case 0:
                userCache.setQunarOrderTime(0);
                break;
            case 1:
                userCache.setQunarFlightTime(0);
                break;
            case 2:
                userCache.setQunarTrainTime(0);
                break;
            default:
                break;
        }
        userCache.save();
        refresh();
    }

    private void requestVerifyCode(String phone)
    {
        LoadingDialog.show();
        // The loading dialog is shown before the request; the reply goes to QunarQueryCallback
        // along with the request itself.
        QunarSendVcodeRequest request = new QunarSendVcodeRequest(phone, type);
        request.visit(new QunarQueryCallback(this, request));
    }

    final void submitBind(String phone, String code)
    {
        LoadingDialog.show();
        // Sends the session's Qunar user token, pageToken, phone, code and type, and the reply
        // goes to QunarFetchCallback.
        QunarOrderVerifyRequest request = new QunarOrderVerifyRequest(userCache.getQunarUserToken(), pageToken, phone, code, type);
        request.visit(new QunarFetchCallback(this));
    }
}
