/*
 * Parses an approval detail response into a Report, plus id-only lists of receivers, cc users and
 * report items, and sets a flag when some referenced user is not held by DataManager. onSuccess
 * does everything in one pass. It copies the header fields, then walks the receivers.managers and
 * receivers.cc arrays, then the comments, then sums the items. Every id is kept as a bare User in
 * the raw lists. Only users that DataManager resolves are attached to the Report. The getters
 * return whatever onSuccess left, so after a JSONException part way through, later fields stay
 * null.
 */
package app.approval;

import app.http.ApiResponse;
import classes.model.RankedItem;
import classes.model.Report;
import classes.model.ReportItem;
import classes.model.User;
import classes.utils.DataManager;
import classes.utils.ValidationUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ApprovalDetail extends ApiResponse {

    /**
     * Report built from the whole payload; its receivers and cc users hold only the users
     * DataManager could resolve.
     */
    private Report approval;
    /**
     * One id-only User per receivers.managers entry, including ids DataManager does not know;
     * compared by size with the resolved list.
     */
    private List<User> receivers;
    private List<User> cc;
    private List<ReportItem> items;
    /**
     * True when at least one receiver, cc user or commenter id is missing from the local
     * DataManager.
     */
    private boolean modified;

    public ApprovalDetail(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject data = getData();
            approval = new Report(data);
            approval.setDecision(data.getInteger("mdecision"));
            approval.setHasCc(ValidationUtils.toBoolean(data.getInteger("cc")));
            approval.setStep(data.getInteger("step"));

            DataManager mgr = DataManager.getInstance();

            JSONObject users = data.getJSONObject("receivers");

            JSONArray rl = users.getJSONArray("managers");
            receivers = new ArrayList<>();
            List<User> ru = new ArrayList<>();
            // For managers [5, 9] where only 5 is cached, receivers gets two id-only users and ru
            // gets one, a size mismatch that later sets modified.
            for (int i = 0; i < rl.size(); i++) {
                int id = rl.getJSONObject(i).getInteger("id");
                User u = new User();
                u.setId(id);
                receivers.add(u);
                User ru0 = mgr.getUser(id);
                if (ru0 != null) {
                    ru.add(ru0);
                }
            }
            approval.setReceivers(ru);

            JSONArray cl = users.getJSONArray("cc");
            cc = new ArrayList<>();
            List<User> cu = new ArrayList<>();
            // Same split as for managers: cc keeps every id, cu keeps only the users DataManager
            // returns non-null.
            for (int i = 0; i < cl.size(); i++) {
                int id = cl.getJSONObject(i).getInteger("id");
                User u = new User();
                u.setId(id);
                cc.add(u);
                User cu0 = mgr.getUser(id);
                if (cu0 != null) {
                    cu.add(cu0);
                }
            }
            approval.setCcUsers(cu);

            JSONObject comments = data.getJSONObject("comments");
            JSONArray comm = comments.getJSONArray("data");
            // Distinct commenter ids, collected so containsUsers can check them all in one call
            // after the loop.
            List<Integer> ids = new ArrayList<>();
            List<RankedItem> cm = new ArrayList<>();
            for (int i = 0; i < comm.size(); i++) {
                JSONObject item = comm.getJSONObject(i);
                RankedItem cmm = new RankedItem();
                cmm.setPriority(item.getInteger("cid"));
                cmm.setTitle(item.getString("comment"));
                cmm.setScore(item.getInteger("lastdt"));
                cmm.setRank(item.getInteger("lastdt"));
                cmm.setAmount(item.getInteger("lastdt"));
                int id = item.getInteger("uid");
                if (!ids.contains(id)) {
                    ids.add(id);
                }
                // Comment owners are id-only users and are not resolved here; whether they are
                // known is decided only through ids.
                User u = new User();
                u.setId(id);
                cmm.setOwner(u);
                cm.add(cmm);
            }
            approval.setComments(cm);

            // ta sums ReportItem.getAmount over all items, and count ends equal to
            // itemList.size(); for amounts 12.5 and 7.5, ta is 20.0 and count is 2.
            double ta = 0;
            int count = 0;
            items = new ArrayList<>();
            JSONArray itemList = data.getJSONArray("items");
            for (int i = 0; i < itemList.size(); i++) {
                ReportItem ri = new ReportItem(itemList.getJSONObject(i));
                items.add(ri);
                count++;
                ta += ri.getAmount();
            }
            approval.setTotalAmount(ta);
            approval.setItemCount(count);

            // Modified when some receivers or commenters are not known locally
            modified = receivers.size() != ru.size();
            // The checks are chained with OR, so any one unresolved group is enough; duplicate
            // resolved ids count on both sides and keep the sizes equal.
            modified = modified || cc.size() != cu.size();
            modified = modified || !mgr.containsUsers(ids);
        } catch (JSONException e) {
            // On a parse error the stack trace is printed and the fields keep whatever was filled
            // so far; modified stays false unless it was reached.
            e.printStackTrace();
        }
    }

    public Report getApproval() {
        return approval;
    }

    public List<User> getReceivers() {
        return receivers;
    }

    public List<User> getCc() {
        return cc;
    }

    public List<ReportItem> getItems() {
        return items;
    }

    public boolean isModified() {
        return modified;
    }
}
