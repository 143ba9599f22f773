/**
 * An editor frame on the main window's desktop: the file's text in cll. Each kind of file has a
 * subclass of its own, and searchText tells the kinds apart by their class names.
 */
public class editorIF extends javax.swing.JInternalFrame {

    /** Creates new form editorIF */
    public editorIF() {
        // Resizable, closable, maximizable and iconifiable. The title stays empty until openFrame
        // sets it to the file's name.
        super("", true, true, true, true);
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        cll = new codeTextArea();

        jScrollPane1.setViewportView(cll);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        setSize(500, 350);
    }

    public String getText() {
        return cll.getText();
    }

    /**
     * Public, so that mainForm can read files into it and the Find dialog can search it.
     */
    public codeTextArea cll;
    private javax.swing.JScrollPane jScrollPane1;
}
