/**
 * The Find dialog's window listener: closing the window from its title bar calls closeDialog.
 */
public class SearchTextClosure extends java.awt.event.WindowAdapter {

    /**
     * Keeps the one dialog this listener was made for; it does not track any other window.
     */
    public SearchTextClosure(searchText dialog) {
        this.dialog = dialog;
    }

    /**
     * Hands the window's own event to the dialog's closeDialog unchanged.
     */
    public void windowClosing(java.awt.event.WindowEvent evt) {
        dialog.closeDialog(evt);
    }

    private searchText dialog;
}
