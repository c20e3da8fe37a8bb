/*
 * A plain JUnit test of model rules: Report's editable, sent and approvable answers for chosen
 * status combinations, and User's filtering by text or by an excluded id, plus its id joining.
 */
package classes.model;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModelRulesTest {

    private static Report report(int status, int approveStatus, boolean cc) {
        Report report = new Report();
        report.setStatus(status);
        report.setApproveStatus(approveStatus);
        report.setHasCc(cc);
        return report;
    }

    @Test
    public void onlyDraftsAndRejectedReportsAreEditable() {
        assertTrue(report(Report.STATUS_DRAFT, 0, false).isEditable());
        assertTrue(report(Report.STATUS_REJECTED, 0, false).isEditable());
        assertFalse(report(Report.STATUS_SUBMITTED, 0, false).isEditable());
        // A submitted report is not editable, yet isSent(true) counts it as sent.
        assertTrue(report(Report.STATUS_SUBMITTED, 0, false).isSent(true));
    }

    @Test
    public void onlyAWaitingDecisionIsApprovable() {
        assertTrue(report(Report.STATUS_SUBMITTED, 1, false).isApprovable());
        // With cc set, the same waiting submitted report is not approvable.
        assertFalse(report(Report.STATUS_SUBMITTED, 1, true).isApprovable());
        assertFalse(report(Report.STATUS_APPROVED, 1, false).isApprovable());
    }

    @Test
    public void filterUsersMatchesNameEmailOrPhoneAndExcludesById() {
        User ann = new User();
        ann.setId(1);
        ann.setNickname("Ann");
        ann.setEmail("ann@example.com");
        User bob = new User();
        bob.setId(2);
        bob.setNickname("Bob");
        bob.setPhone("13800000000");
        List<User> users = Arrays.asList(ann, bob);

        // Matching ignores case: ANN finds Ann, 1380 finds Bob through part of his phone, and an
        // empty text keeps every user.
        assertEquals(Arrays.asList(ann), User.filterUsers(users, "ANN"));
        assertEquals(Arrays.asList(bob), User.filterUsers(users, "1380"));
        assertEquals(users, User.filterUsers(users, ""));
        // The int form drops the user with that id, so excluding 1 leaves only Bob; joinIds lists
        // the ids in order, comma-separated.
        assertEquals(Arrays.asList(bob), User.filterUsers(users, 1));
        assertEquals("1,2", User.joinIds(users));
    }
}
