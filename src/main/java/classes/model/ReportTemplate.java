package classes.model;

import android.util.SparseArray;

import java.io.Serializable;
import java.util.List;

import classes.utils.DataManager;

/**
 * The id and name of a report template, as the report lists show it.
 */
public class ReportTemplate implements Serializable {

    private int id = -1;
    private String name = "";

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Adds to templates the locally stored template of every report whose template id is not in it
     * yet; unknown ids are skipped.
     */
    public static void collectTemplates(List reports, SparseArray<ReportTemplate> templates) {
        for (Object object : reports) {
            int templateId = ((Report) object).getTemplateId();
            if (templates.get(templateId) == null) {
                Template template = DataManager.getInstance().getTemplate(templateId);
                if (template != null) {
                    templates.put(templateId, template);
                }
            }
        }
    }
}
