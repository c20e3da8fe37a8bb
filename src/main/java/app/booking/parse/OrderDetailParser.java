package app.booking.parse;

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
            // Pages containing any of the three sign-in prompts yield no orders while ok stays
            // true.
            if (!html.contains(UiUtils.getResString(R.string.s_once_again_signin)) && !html.contains(UiUtils.getResString(R.string.s_signin_to_finish))
                    && !html.contains(UiUtils.getResString(R.string.s_login_to_finish))) {
                org.a.b.j od = org.a.a_2.a((String) content).b("orderdetail");
                // ok turns false only when orderdetail is absent or the whole parse throws.
                if (od != null) {
                    org.a.d.c_2 lis = od.a("li");
                    if (lis != null) {
                        for (org.a.b.j li : lis) {
                            // A failure on one li is printed and that entry skipped; the rest
                            // still parse.
                            try {
                                org.a.b.j desCont = li.a(0).a(0);
                                org.a.b.j priceCont = li.a(0).a(1);
                                if (Account.matchesTypeLabel(webType, desCont.a(0).n())) {
                                    Account o = new Account();
                                    o.setId(webType);
                                    // The first character of the amount text is dropped before
                                    // parsing.
                                    o.setAmount(ValidationUtils.parseAmount(desCont.a(2).n().substring(1)));
                                    String dateTime = priceCont.a(priceCont.m().size() - 1).n();
                                    if (webType == 0 || webType == 1) {
                                        o.setName(li.c("data-orderno"));
                                        String s = priceCont.a(0).n();
                                        // Remark is the text between the first space and first
                                        // hyphen, and direction is the rest: "ab cd-ef" gives "cd"
                                        // and "ef".
                                        int spacePos = s.indexOf(" ");
                                        int hyphenPos = s.indexOf("-");
                                        o.setRemark(s.substring(spacePos + 1, hyphenPos));
                                        o.setBalanceDirection(s.substring(hyphenPos + 1));
                                        // The first five characters of dateTime are dropped here;
                                        // other types pass it whole.
                                        o.setLevel(DateUtils.toMinutes(dateTime.substring(5)));
                                    } else {
                                        o.setName(li.c("data-ordernum"));
                                        o.setCode(priceCont.a(0).n());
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
