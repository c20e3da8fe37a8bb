/*
 * Receives the export or delete choice from the report action dialog.
 */
package classes.widget.dialogFragment;

public interface ReportDialogCallback {

    void onExport();

    void onDelete();
}
