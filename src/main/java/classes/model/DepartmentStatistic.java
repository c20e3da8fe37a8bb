package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A department's amount under the names the statistics screen uses; a department (not a team)
 * has sub-departments.
 */
public class DepartmentStatistic extends Department {

    public DepartmentStatistic(JSONObject json) {
        super(json);
    }

    public int getDepartmentID() {
        return getId();
    }

    public boolean hasSubDepartments() {
        return isDept();
    }

    /**
     * Some department has spent something.
     */
    public static boolean hasValidData(List<DepartmentStatistic> departments) {
        for (DepartmentStatistic department : departments) {
            if (department.getAmount() > 0) {
                return true;
            }
        }
        return false;
    }
}
