package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN (part of ReimServer): reports, approvals and comments. A report belongs to its sender
 * ("uid"), goes to its approvers ("managers", each with a decision in "decisions") and to the
 * users it is copied to ("cc"); it holds the ids of its items (Items.ITEMS, whose "rid" names the
 * report), its comments and its approval history. Status: 0 draft, 1 submitted, 2 approved,
 * 3 rejected. A decision: 1 waiting, 2 approved, 3 rejected. Also the companies' report templates,
 * which the profile sends (ReimServer.profile()), and the values a report holds for its template's
 * form fields ("form"), and the check of a report's approvers before it is submitted (its
 * sender's own manager must be among them).
 */
public class Reports implements ReimServer.Area {

    /** id -> report, in the shape the app is sent (without the per-viewer keys). */
    static final Map<Integer, JSONObject> REPORTS = new LinkedHashMap<>();
    /** The company's budget for a category: category id -> the most one report may claim in it. */
    static final Map<Integer, Double> QUOTAS = new LinkedHashMap<>();
    /** A company's project budget: company id -> the most one report may claim in all its categories. */
    static final Map<Integer, Double> PROJECT_BUDGETS = new LinkedHashMap<>();
    /** A company's report templates (company id -> [{id, name, items}]), sent with the profile. */
    static final Map<Integer, JSONArray> TEMPLATES = new LinkedHashMap<>();
    /** E-mails the server sent: "address report-id". */
    public static final List<String> MAILS = new ArrayList<>();
    /** Reminders sent to approvers: "approver-id report-id". */
    public static final List<String> ALERTS = new ArrayList<>();

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        if (me == null)
            return null;
        String[] s = path.split("/");
        int id = ReimServer.seg(s, 1);
        JSONObject r = REPORTS.get(id);
        switch (method + " " + s[0] + (s.length > 1 ? "/" : "")) {
            case "GET subordinate_reports/": return list(me, p.getOrDefault("keyword", ""));
            case "GET batch_reports": return batch(me);
            case "POST report": return save(me, new JSONObject(), p);
            case "PUT report/": return r == null ? deleted() : me.id == r.getIntValue("uid") ? save(me, r, p) : decide(me, r, p);
            case "GET report/": return r == null ? deleted() : !sees(me, r) ? ReimServer.error(-25, "No access to this report") : ReimServer.ok(view(r, me, true), null);
            case "DELETE report/": return r == null ? deleted() : delete(me, r);
            case "POST comment/":
                if (r == null)
                    return deleted();
                int cid = ReimServer.nextId++;
                r.getJSONArray("comments").add(new JSONObject().fluentPut("cid", cid).fluentPut("uid", me.id)
                        .fluentPut("comment", p.getOrDefault("comment", "")).fluentPut("lastdt", ReimServer.now()));
                return ReimServer.ok(ReimServer.data("id", cid), null);
            case "GET approve_check/":
                if (r == null)
                    return deleted();
                int waiting = 0;
                for (Object d : r.getJSONObject("decisions").values())
                    waiting += Integer.valueOf(1).equals(d) ? 1 : 0;
                JSONObject c = ReimServer.data("complete", waiting == 1 && r.getJSONObject("decisions").getIntValue(String.valueOf(me.id)) == 1 ? 1 : 0);
                c.put("suggestion", new JSONArray());
                return ReimServer.ok(c, null);
            case "GET submit_check":
                // complete when the approvers picked include the sender's own manager; else he is suggested
                JSONArray picked = ReimServer.ids(p.get("manager_id"));
                for (Object m : picked)
                    if (!ReimServer.accounts.containsKey(m) || ReimServer.accounts.get(m).companyId != me.companyId)
                        return ReimServer.error(-32, "An approver is not in your company");
                boolean complete = me.managerId <= 0 || picked.contains(me.managerId);
                JSONObject check = ReimServer.data("complete", complete ? 1 : 0);
                check.put("suggestion", complete ? new JSONArray() : new JSONArray().fluentAdd(me.managerId));
                return ReimServer.ok(check, null);
            case "GET approve_info/":
                if (r == null)
                    return deleted();
                JSONObject d = ReimServer.data("meta", ReimServer.data("submitdt", r.getString("submitdt")));
                // newest first: the approvers still waiting (no one assigned yet), then what happened
                JSONArray steps = new JSONArray();
                for (Map.Entry<String, Object> e : r.getJSONObject("decisions").entrySet())
                    if (Integer.valueOf(1).equals(e.getValue()))
                        steps.add(step(Integer.parseInt(e.getKey()), 0, 1).fluentPut("assignee", 0).fluentPut("finished", 0).fluentPut("approvedt", null));
                for (int i = r.getJSONArray("history").size() - 1; i >= 0; i--)
                    steps.add(r.getJSONArray("history").get(i));
                d.put("data", steps);
                return ReimServer.ok(d, null);
            case "POST alert":
                if (!REPORTS.containsKey(Integer.parseInt(p.getOrDefault("rid", "-1"))))
                    return deleted();
                ALERTS.add(p.get("uid") + " " + p.get("rid"));
                return ReimServer.ok(new JSONObject(), null);
            case "POST export/":
                if (r == null)
                    return deleted();
                if (!ReimServer.isEmail(p.get("email")))
                    return ReimServer.error(-7, "Invalid e-mail");
                MAILS.add(p.get("email") + " " + id);
                return ReimServer.ok(new JSONObject(), null);
        }
        return null;
    }

    static JSONObject deleted() {
        return ReimServer.error(-24, "This report has been deleted");
    }

    static boolean sees(ReimServer.Account me, JSONObject r) {
        return me.id == r.getIntValue("uid") || r.getJSONArray("managers").contains(me.id) || r.getJSONArray("cc").contains(me.id);
    }

    /** The reports sent to me to approve or to read (whose title holds the keyword, when one is sent), newest first, less those I removed. */
    static JSONObject list(ReimServer.Account me, String keyword) {
        JSONArray data = new JSONArray();
        for (JSONObject r : REPORTS.values())
            if (r.getIntValue("status") > 0 && me.id != r.getIntValue("uid") && sees(me, r) && !r.getJSONArray("removed").contains(me.id)
                    && String.valueOf(r.getString("title")).contains(keyword))
                data.add(0, view(r, me, false));
        JSONObject d = ReimServer.data("data", data);
        d.put("total", data.size());
        return ReimServer.ok(d, null);
    }

    /** The batch approval list: my colleagues' reports in flow sent to me; "approved" 1 when it waits for my decision (ready to approve), "direct" when I am one of its approvers. */
    static JSONObject batch(ReimServer.Account me) {
        JSONArray data = new JSONArray();
        for (JSONObject r : REPORTS.values())
            if (r.getIntValue("status") == 1 && me.id != r.getIntValue("uid") && sees(me, r) && !r.getJSONArray("removed").contains(me.id))
                data.add(view(r, me, false).fluentPut("approved", r.getJSONObject("decisions").getIntValue(String.valueOf(me.id)) == 1 ? 1 : 0)
                        .fluentPut("direct", r.getJSONArray("managers").contains(me.id) ? 1 : 0));
        return ReimServer.ok(ReimServer.data("data", data), null);
    }

    /** The report as one user sees it; with detail, its receivers, comments and items. */
    static JSONObject view(JSONObject r, ReimServer.Account me, boolean detail) {
        JSONObject v = new JSONObject();
        for (String k : new String[] {"id", "title", "status", "uid", "type", "template_id", "createdt", "lastdt"})
            v.put(k, r.get(k));
        List<JSONObject> items = items(r);
        double amount = 0;
        for (JSONObject i : items)
            amount += i.getDoubleValue("amount");
        v.put("amount", amount);
        v.put("item_count", items.size());
        Integer decision = r.getJSONObject("decisions").getInteger(String.valueOf(me.id));
        v.put("approve_status", decision == null ? 0 : decision);
        v.put("mdecision", decision == null ? 0 : decision);
        v.put("cc", r.getJSONArray("cc").contains(me.id) && decision == null ? 1 : 0);
        v.put("step", 1);
        v.put("has_comment", r.getJSONArray("comments").isEmpty() ? 0 : 1);
        if (detail) {
            JSONObject receivers = new JSONObject();
            for (String k : new String[] {"managers", "cc"}) {
                JSONArray users = new JSONArray();
                for (Object uid : r.getJSONArray(k))
                    users.add(ReimServer.data("id", uid));
                receivers.put(k, users);
            }
            v.put("receivers", receivers);
            v.put("comments", ReimServer.data("data", r.getJSONArray("comments")));
            v.put("items", items);
            v.put("form", r.containsKey("form") ? r.getJSONArray("form") : new JSONArray());
        }
        return v;
    }

    static List<JSONObject> items(JSONObject r) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject i : Items.ITEMS.values())
            if (i.getIntValue("rid") == r.getIntValue("id"))
                items.add(i);
        return items;
    }

    /** Creates or changes (or sends again) one of my reports: its title, receivers and items. */
    static JSONObject save(ReimServer.Account me, JSONObject r, Map<String, String> p) {
        int status = Integer.parseInt(p.getOrDefault("status", r.getString("status") == null ? "0" : r.getString("status")));
        JSONArray managers = p.containsKey("manager_id") ? ReimServer.ids(p.get("manager_id")) : r.getJSONArray("managers");
        if (status == 1 && (managers == null || managers.isEmpty()))
            return ReimServer.error(-26, "No approver");
        JSONArray iids = p.containsKey("iids") ? ReimServer.ids(p.get("iids")) : null;
        if (status == 1 && iids != null && iids.isEmpty())
            return ReimServer.error(-27, "No items");
        if (status == 1 && iids != null) {
            Map<Integer, Double> sums = new LinkedHashMap<>();
            for (Object iid : iids)
                if (Items.ITEMS.containsKey(iid))
                    sums.merge(Items.ITEMS.get(iid).getIntValue("category"), Items.ITEMS.get(iid).getDoubleValue("amount"), Double::sum);
            JSONObject over = new JSONObject();
            for (Map.Entry<Integer, Double> e : sums.entrySet())
                if (QUOTAS.containsKey(e.getKey()) && e.getValue() > QUOTAS.get(e.getKey()))
                    over.put(String.valueOf(e.getKey()), QUOTAS.get(e.getKey()));
            if (!over.isEmpty()) {
                JSONObject e = ReimServer.error(-63, "Over budget");
                e.getJSONObject("data").put("quota", over);
                return e;
            }
            Double project = PROJECT_BUDGETS.get(me.companyId);
            if (project != null && sums.values().stream().mapToDouble(Double::doubleValue).sum() > project) {
                JSONObject e = ReimServer.error(-71, "Over the project budget");
                for (Integer category : sums.keySet())
                    over.put(String.valueOf(category), project);
                e.getJSONObject("data").put("quota", over);
                return e;
            }
        }
        if (r.isEmpty()) {
            r.fluentPut("id", ReimServer.nextId++).fluentPut("uid", me.id).fluentPut("createdt", ReimServer.now())
                    .fluentPut("type", 0).fluentPut("template_id", -1).fluentPut("comments", new JSONArray())
                    .fluentPut("history", new JSONArray()).fluentPut("removed", new JSONArray()).fluentPut("cc", new JSONArray());
            REPORTS.put(r.getIntValue("id"), r);
        }
        r.put("title", p.getOrDefault("title", r.getString("title")));
        r.put("managers", managers == null ? new JSONArray() : managers);
        if (p.containsKey("cc"))
            r.put("cc", ReimServer.ids(p.get("cc")));
        if (p.containsKey("template_id"))
            r.put("template_id", Integer.parseInt(p.get("template_id")));
        if (p.containsKey("type"))
            r.put("type", Integer.parseInt(p.get("type")));
        if (p.containsKey("form"))
            r.put("form", form(r.getIntValue("uid"), r.getIntValue("template_id"), JSON.parseArray(p.get("form"))));
        if (iids != null)
            for (JSONObject i : Items.ITEMS.values())
                if (i.getIntValue("uid") == me.id && (iids.contains(i.getIntValue("id")) || i.getIntValue("rid") == r.getIntValue("id")))
                    i.put("rid", iids.contains(i.getIntValue("id")) ? r.getIntValue("id") : 0);
        JSONObject decisions = new JSONObject();
        if (status == 1) {
            for (Object m : r.getJSONArray("managers"))
                decisions.put(String.valueOf(m), 1);
            r.put("submitdt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            r.getJSONArray("history").add(step(me.id, me.id, 1));
            r.put("removed", new JSONArray());
        }
        r.put("decisions", decisions);
        r.put("status", status);
        r.put("lastdt", ReimServer.now());
        return ReimServer.ok(view(r, me, false), null);
    }

    /** The report's form values [{id, value}]: those sent for fields of its template, one per field. */
    static JSONArray form(int uid, int templateId, JSONArray sent) {
        List<Integer> fields = new ArrayList<>();
        for (Object t : templates(ReimServer.accounts.get(uid).companyId))
            if (((JSONObject) t).getIntValue("id") == templateId)
                fields(((JSONObject) t).getJSONArray("items"), fields);
        JSONObject byId = new JSONObject(true);
        for (Object v : sent)
            if (fields.contains(((JSONObject) v).getIntValue("id")))
                byId.put(((JSONObject) v).getString("id"), new JSONObject().fluentPut("id", ((JSONObject) v).getIntValue("id")).fluentPut("value", ((JSONObject) v).getString("value")));
        return new JSONArray(new ArrayList<>(byId.values()));
    }

    static void fields(JSONArray items, List<Integer> ids) {
        for (Object i : items == null ? new JSONArray() : items) {
            ids.add(((JSONObject) i).getIntValue("id"));
            fields(((JSONObject) i).getJSONArray("children"), ids);
        }
    }

    static JSONObject step(int uid, int operator, int status) {
        return new JSONObject().fluentPut("uid", uid).fluentPut("assignee", uid).fluentPut("operator", operator)
                .fluentPut("step", 1).fluentPut("status", status).fluentPut("type", 0).fluentPut("finished", status > 1 ? 1 : 0)
                .fluentPut("approvedt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /** An approver's decision (status 2 approves, 3 rejects), with an optional note. */
    static JSONObject decide(ReimServer.Account me, JSONObject r, Map<String, String> p) {
        JSONObject decisions = r.getJSONObject("decisions");
        if (r.getIntValue("status") != 1 || decisions.getIntValue(String.valueOf(me.id)) != 1)
            return ReimServer.error(-28, "This report is not waiting for your decision");
        int status = Integer.parseInt(p.getOrDefault("status", "0"));
        if (status != 2 && status != 3)
            return ReimServer.error(-29, "Unknown decision");
        decisions.put(String.valueOf(me.id), status);
        r.getJSONArray("history").add(step(me.id, me.id, status));
        if (p.containsKey("comment") && !p.get("comment").isEmpty())
            r.getJSONArray("comments").add(new JSONObject().fluentPut("cid", ReimServer.nextId++).fluentPut("uid", me.id)
                    .fluentPut("comment", p.get("comment")).fluentPut("lastdt", ReimServer.now()));
        boolean all = true;
        for (Object d : decisions.values())
            all &= Integer.valueOf(2).equals(d);
        if (status == 3 || all)
            r.put("status", status);
        r.put("lastdt", ReimServer.now());
        JSONObject d = ReimServer.data("id", r.getIntValue("id"));
        d.put("status", r.getIntValue("status"));
        d.put("pa_approval", status == 2 ? 1 : 0);
        d.put("lastdt", r.getIntValue("lastdt"));
        return ReimServer.ok(d, null);
    }

    /** My own report goes with its items freed; another's only leaves my list. */
    static JSONObject delete(ReimServer.Account me, JSONObject r) {
        if (me.id == r.getIntValue("uid")) {
            REPORTS.remove(r.getIntValue("id"));
            for (JSONObject i : items(r))
                i.put("rid", 0);
        } else if (sees(me, r)) {
            r.getJSONArray("removed").add(me.id);
        } else {
            return ReimServer.error(-25, "No access to this report");
        }
        return ReimServer.ok(ReimServer.data("id", r.getIntValue("id")), null);
    }

    /** The badge counts: my reports sent back to me, and the reports waiting for my decision. */
    static JSONObject badge(ReimServer.Account me) {
        int rejected = 0, todo = 0;
        for (JSONObject r : REPORTS.values()) {
            rejected += r.getIntValue("uid") == me.id && r.getIntValue("status") == 3 ? 1 : 0;
            todo += r.getIntValue("status") == 1 && r.getJSONObject("decisions").getIntValue(String.valueOf(me.id)) == 1 ? 1 : 0;
        }
        return new JSONObject().fluentPut("rejected", rejected).fluentPut("todo", todo);
    }

    /* Test control: a colleague's report, made as the app would send it. */

    public static synchronized int send(int senderId, String title, int status, List<Integer> managers, List<Integer> cc) {
        Map<String, String> p = new java.util.HashMap<>();
        p.put("title", title);
        p.put("status", String.valueOf(status));
        p.put("manager_id", managers.toString().replaceAll("[\\[\\] ]", ""));
        p.put("cc", cc.toString().replaceAll("[\\[\\] ]", ""));
        return save(ReimServer.accounts.get(senderId), new JSONObject(), p).getJSONObject("data").getIntValue("id");
    }

    /** An admin adds a report template to the company of that user; returns its id. */
    public static synchronized int addTemplate(int userId, String name) {
        return addTemplate(userId, name, new JSONArray());
    }

    /** The same, with form fields: [{id, name, type, required, property, children}]. */
    public static synchronized int addTemplate(int userId, String name, JSONArray items) {
        int id = ReimServer.nextId++;
        TEMPLATES.computeIfAbsent(ReimServer.accounts.get(userId).companyId, k -> new JSONArray()).add(new JSONObject().fluentPut("id", id).fluentPut("name", name).fluentPut("items", items));
        return id;
    }

    static synchronized JSONArray templates(int companyId) {
        return TEMPLATES.getOrDefault(companyId, new JSONArray());
    }

    public static synchronized void setQuota(int categoryId, double amount) {
        QUOTAS.put(categoryId, amount);
    }

    /** The project budget of that user's company. */
    public static synchronized void setProjectBudget(int userId, double amount) {
        PROJECT_BUDGETS.put(ReimServer.accounts.get(userId).companyId, amount);
    }

    /** The user's own manager, whom his reports' approval flow asks for. */
    public static synchronized void setManager(int userId, int managerId) {
        ReimServer.accounts.get(userId).managerId = managerId;
    }

    /** The report as the server holds it, or null. */
    public static synchronized JSONObject report(int reportId) {
        return REPORTS.get(reportId);
    }

    public static synchronized int itemCount(int reportId) {
        return items(REPORTS.get(reportId)).size();
    }

    /** Its sender deletes the report from another device. */
    public static synchronized void deleteElsewhere(int reportId) {
        REPORTS.remove(reportId);
    }

    public static synchronized int status(int reportId) {
        return REPORTS.containsKey(reportId) ? REPORTS.get(reportId).getIntValue("status") : -1;
    }

    @Override
    public void reset() {
        REPORTS.clear();
        QUOTAS.clear();
        PROJECT_BUDGETS.clear();
        TEMPLATES.clear();
        MAILS.clear();
        ALERTS.clear();
    }
}
