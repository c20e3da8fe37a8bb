package stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN (part of ReimServer): statistics computed from the items (Items.ITEMS) and reports
 * (Reports.REPORTS) held here. My own figures count all my items, by the status of the report each
 * is in (0 when in none), category, month of the item's date and currency. A company's figures,
 * for admins only, count its members' items dated in one month; the company is one department
 * whose entries are its members; a member's reports are those sent (not drafts) in that month.
 */
class Statistics implements ReimServer.Area {

    @Override
    public JSONObject route(String method, String path, Map<String, String> p, ReimServer.Account me) {
        if (me == null || !method.equals("GET") || !path.startsWith("stat_"))
            return null;
        String[] s = path.split("/");
        int[] n = new int[s.length];
        for (int i = 1; i < s.length; i++)
            n[i] = Integer.parseInt(s[i]);
        if (s[0].equals("stat_mine"))
            return p.containsKey("year") ? mine(me, p) : mine(me);
        if (s[0].equals("stat_items")) {
            JSONArray ids = new JSONArray();
            for (JSONObject i : Items.ITEMS.values())
                if (i.getIntValue("uid") == me.id && i.getIntValue("category") == n[1])
                    ids.add(i.getIntValue("id"));
            return ReimServer.ok(ids, null);
        }
        if (!me.admin)
            return ReimServer.error(-25, "Only an admin sees the company's statistics");
        List<JSONObject> items = companyItems(me, n[1], n[2]);
        if (s[0].equals("stat_company") && p.containsKey("status"))
            return filtered(me, items, p);
        switch (s[0]) {
            case "stat_company": {
                JSONObject d = totals(items, false);
                double total = 0;
                for (JSONObject i : items)
                    total += i.getDoubleValue("amount");
                ReimServer.Company c = ReimServer.companies.get(me.companyId);
                d.put("depts", new JSONArray().fluentAdd(entry(c.id, c.name, total, true)));
                return ReimServer.ok(d, null);
            }
            case "stat_dept": {
                if (n[3] != me.companyId)
                    return ReimServer.error(-24, "No such department");
                JSONArray entries = new JSONArray();
                for (ReimServer.Account a : ReimServer.accounts.values())
                    if (a.companyId == me.companyId) {
                        double amount = 0;
                        for (JSONObject i : items)
                            amount += i.getIntValue("uid") == a.id ? i.getDoubleValue("amount") : 0;
                        entries.add(entry(a.id, a.nickname.isEmpty() ? a.phone + a.email : a.nickname, amount, false));
                    }
                return ReimServer.ok(entries, null);
            }
            case "stat_user": {
                JSONArray reports = new JSONArray();
                for (JSONObject r : Reports.REPORTS.values())
                    if (r.getIntValue("uid") == n[3] && r.getIntValue("status") > 0 && day(r.getIntValue("createdt")).getYear() == n[1]
                            && day(r.getIntValue("createdt")).getMonthValue() == n[2]
                            && ReimServer.accounts.get(n[3]).companyId == me.companyId)
                        reports.add(Reports.view(r, me, false));
                return ReimServer.ok(ReimServer.data("data", reports), null);
            }
        }
        return null;
    }

    static JSONObject mine(ReimServer.Account me) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject i : Items.ITEMS.values())
            if (i.getIntValue("uid") == me.id)
                items.add(i);
        JSONObject d = totals(items, true);
        // 1 for a plain member, 0 for an admin (who also sees the company's figures)
        d.put("staff", me.admin ? 0 : 1);
        return ReimServer.ok(d, null);
    }

    /**
     * The screen of one filter (sent as year, month, tag, category, currency; for a company also
     * uid, status (-2 for any) and dept; 0 or "" for none): totals of the items that pass, also by
     * tag, and for a company by member (with their count of reports) and its one department.
     */
    static JSONObject mine(ReimServer.Account me, Map<String, String> p) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject i : Items.ITEMS.values()) {
            LocalDate d = date(i);
            if (i.getIntValue("uid") == me.id && (num(p, "year") == 0 || d.getYear() == num(p, "year"))
                    && (num(p, "month") == 0 || d.getMonthValue() == num(p, "month")))
                items.add(i);
        }
        return filtered(me, items, p);
    }

    static JSONObject filtered(ReimServer.Account me, List<JSONObject> all, Map<String, String> p) {
        List<JSONObject> items = new ArrayList<>();
        Map<Object, Double> tags = new LinkedHashMap<>(), members = new LinkedHashMap<>();
        Map<Object, java.util.Set<Integer>> tagReports = new LinkedHashMap<>(), memberReports = new LinkedHashMap<>();
        double total = 0;
        for (JSONObject i : all) {
            JSONObject r = Reports.REPORTS.get(i.getIntValue("rid"));
            List<Integer> tagIds = new ArrayList<>();
            for (Object t : i.getJSONArray("tags") == null ? new JSONArray() : i.getJSONArray("tags"))
                tagIds.add(((JSONObject) t).getIntValue("id"));
            if (num(p, "category") != 0 && i.getIntValue("category") != num(p, "category") || num(p, "tag") != 0 && !tagIds.contains(num(p, "tag"))
                    || !p.getOrDefault("currency", "").isEmpty() && !p.get("currency").equalsIgnoreCase(i.getString("currency"))
                    || num(p, "uid") != 0 && i.getIntValue("uid") != num(p, "uid")
                    || p.containsKey("status") && num(p, "status") != -2 && (r == null ? 0 : r.getIntValue("status")) != num(p, "status")
                    || num(p, "dept") != 0 && num(p, "dept") != me.companyId)
                continue;
            items.add(i);
            total += i.getDoubleValue("amount");
            for (int t : tagIds) {
                tags.merge(t, i.getDoubleValue("amount"), Double::sum);
                tagReports.computeIfAbsent(t, k -> new java.util.HashSet<>()).add(i.getIntValue("rid"));
            }
            members.merge(i.getIntValue("uid"), i.getDoubleValue("amount"), Double::sum);
            memberReports.computeIfAbsent(i.getIntValue("uid"), k -> new java.util.HashSet<>()).add(i.getIntValue("rid"));
        }
        boolean mine = !p.containsKey("status");
        JSONObject d = totals(items, true);
        d.put("tags", counted(list(tags, "id"), "id", tagReports));
        if (!mine) {
            d.put("members", counted(list(members, "uid"), "uid", memberReports));
            ReimServer.Company c = ReimServer.companies.get(me.companyId);
            d.put("depts", new JSONArray().fluentAdd(entry(c.id, c.name, total, true)));
        }
        return ReimServer.ok(d, null);
    }

    static int num(Map<String, String> p, String key) {
        return Integer.parseInt(p.getOrDefault(key, "0"));
    }

    /** Adds to each entry the count of reports (not counting "in none") its items are in. */
    static JSONArray counted(JSONArray entries, String key, Map<Object, java.util.Set<Integer>> reports) {
        for (Object e : entries) {
            java.util.Set<Integer> ids = reports.get(((JSONObject) e).get(key));
            ((JSONObject) e).put("count", ids.size() - (ids.contains(0) ? 1 : 0));
        }
        return entries;
    }

    /** Totals by report status and category; with mine also by month and currency. */
    static JSONObject totals(List<JSONObject> items, boolean mine) {
        Map<Object, Double> statuses = new LinkedHashMap<>(), cates = new LinkedHashMap<>(), currencies = new LinkedHashMap<>();
        JSONObject ms = new JSONObject();
        for (JSONObject i : items) {
            double amount = i.getDoubleValue("amount");
            JSONObject r = Reports.REPORTS.get(i.getIntValue("rid"));
            statuses.merge(r == null ? 0 : r.getIntValue("status"), amount, Double::sum);
            cates.merge(i.getIntValue("category"), amount, Double::sum);
            currencies.merge(String.valueOf(i.getString("currency")), amount, Double::sum);
            LocalDate date = date(i);
            String month = String.format("%d-%02d", date.getYear(), date.getMonthValue());
            ms.put(month, ms.getDoubleValue(month) + amount);
        }
        JSONObject d = ReimServer.data("overall", list(statuses, "status"));
        d.put("cates", list(cates, "id"));
        d.put("tag_groups", new JSONArray());
        if (mine) {
            d.put("ms", ms);
            d.put("currencies", list(currencies, "name"));
        }
        return d;
    }

    static List<JSONObject> companyItems(ReimServer.Account me, int year, int month) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject i : Items.ITEMS.values()) {
            ReimServer.Account owner = ReimServer.accounts.get(i.getIntValue("uid"));
            LocalDate date = date(i);
            if (owner != null && owner.companyId == me.companyId && date.getYear() == year && date.getMonthValue() == month)
                items.add(i);
        }
        return items;
    }

    /** The item's date ("dt"), or the day it was made when it has none. */
    static LocalDate date(JSONObject item) {
        return day(item.getIntValue("dt") > 0 ? item.getIntValue("dt") : item.getIntValue("createdt"));
    }

    static LocalDate day(int seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static JSONArray list(Map<Object, Double> totals, String key) {
        JSONArray a = new JSONArray();
        for (Map.Entry<Object, Double> e : totals.entrySet())
            a.add(new JSONObject().fluentPut(key, e.getKey()).fluentPut("amount", e.getValue()));
        return a;
    }

    static JSONObject entry(int id, String name, double amount, boolean dept) {
        return new JSONObject().fluentPut("id", id).fluentPut("name", name).fluentPut("amount", amount).fluentPut("is_dept", dept ? 1 : 0);
    }

    @Override
    public void reset() {
    }
}
