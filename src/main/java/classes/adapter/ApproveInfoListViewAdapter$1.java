/*
 * Click handler for a row's alarm icon that holds the adapter and the row's user. When the
 * adapter's report has status 1, it shows the loading dialog and sends an AlertRequest for that
 * user and report id, with the reply going to an ApproveResultForwarder built on this listener.
 * Any other status only shows a toast.
 */
package classes.adapter;

import android.view.View;

import app.flow.request.AlertRequest;
import classes.model.User;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ApproveInfoListViewAdapter$1 implements View.OnClickListener {
    final ApproveInfoListViewAdapter adapter;
    final User user;

    ApproveInfoListViewAdapter$1(ApproveInfoListViewAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.session.getStatus() == 1) {
            LoadingDialog.show();
            AlertRequest request = new AlertRequest(this.user.getId(), this.adapter.session.getId());
            ApproveResultForwarder alertCallback = new ApproveResultForwarder(this);
            request.visit(alertCallback);
            return;
        }
        UiUtils.showToast(this.adapter.activity, R.string.prompt_no_need_to_alarm);
    }
}
