/*
 * Handles taps in the report filter's tag grid by logging an analytics event, toggling that
 * position in the fragment's tag adapter and redrawing the grid.
 */
package classes.widget.dialogFragment;

import android.view.View;
import android.widget.AdapterView;

class TagItemClickListener implements AdapterView.OnItemClickListener {

    final ReportFilterDialogFragment fragment;

    TagItemClickListener(ReportFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(), "UMENG_SHEET_MY_TAG");
        fragment.tagAdapter.toggle(position);
        fragment.tagAdapter.notifyDataSetChanged();
    }
}
