/*
 * Scrapes orders from an HTML order-detail page with jsoup, producing one Account for each list
 * item whose label matches the requested webType. A page without an "orderdetail" element, or any
 * failure outside the item loop, sets ok to false. A failure inside a single item is printed and
 * skips only that item.
 */
package app.booking.parse;

import com.pridevex.reim.R;

import classes.model.Account;

import classes.utils.DateUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses an OrderDetail page
 */
public class OrderDetailParser {

    private boolean ok = true;
    private List<Account> orders = new ArrayList<>();

    /**
     * Constructor
     *
     * @param content content of the order detail page
     * @param webType see {@link classes.model.Account}
     */
    public OrderDetailParser(Object content, int webType) {
        try {
            String html = (String) content;
            // When any of the three sign-in prompts is present, nothing is parsed, ok stays true
            // and orders stays empty. So ok alone cannot tell this case apart from a page with no
            // matching items.
            if (!html.contains(UiUtils.getResString(R.string.s_once_again_signin)) && !html.contains(UiUtils.getResString(R.string.s_signin_to_finish))
                    && !html.contains(UiUtils.getResString(R.string.s_login_to_finish))) {
                org.jsoup.nodes.Element od = org.jsoup.Jsoup.parse(html).getElementById("orderdetail");
                if (od != null) {
                    org.jsoup.select.Elements lis = od.getElementsByTag("li");
                    if (lis != null) {
                        for (org.jsoup.nodes.Element li : lis) {
                            try {
                                // Each item must have a first child whose first two children are
                                // the description and price blocks; a missing child throws and
                                // drops that item.
                                org.jsoup.nodes.Element desCont = li.child(0).child(0);
                                org.jsoup.nodes.Element priceCont = li.child(0).child(1);
                                if (Account.matchesTypeLabel(webType, desCont.child(0).text())) {
                                    Account o = new Account();
                                    o.setId(webType);
                                    // The first character of the amount text is dropped before
                                    // ValidationUtils.parseAmount reads it.
                                    o.setAmount(ValidationUtils.parseAmount(desCont.child(2).text().substring(1)));
                                    String dateTime = priceCont.child(priceCont.children().size() - 1).text();
                                    if (webType == 0 || webType == 1) {
                                        o.setName(li.attr("data-orderno"));
                                        String s = priceCont.child(0).text();
                                        int spacePos = s.indexOf(" ");
                                        int hyphenPos = s.indexOf("-");
                                        // The first price line is split at its first space and its
                                        // first hyphen: "x Remark-Dir" gives remark "Remark" and
                                        // balance direction "Dir". A line without a hyphen throws,
                                        // and the item is skipped.
                                        o.setRemark(s.substring(spacePos + 1, hyphenPos));
                                        o.setBalanceDirection(s.substring(hyphenPos + 1));
                                        // For these two types the first five characters of the
                                        // date text are dropped; the other branch passes it whole.
                                        o.setLevel(DateUtils.toMinutes(dateTime.substring(5)));
                                    } else {
                                        o.setName(li.attr("data-ordernum"));
                                        o.setCode(priceCont.child(0).text());
                                        o.setLevel(DateUtils.toMinutes(dateTime));
                                    }
                                    orders.add(o);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    ok = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
    }

    /**
     * Did it parse successfully?
     *
     * @return true if parsed okay.
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * Returns the parsed orders
     *
     * @return parsed orders
     */
    public List<Account> getOrders() {
        return orders;
    }

}
