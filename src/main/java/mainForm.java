/*
 * Builds the IDE's main window and routes its menu commands. Every File > Open item creates a new
 * editor frame of its own editorIF subclass and passes it to openFile, which asks for a file
 * starting in the base folder and hands the choice to openFrame; that reads the file into the
 * frame's cll, titles the frame and shows it selected on the desktop. Edit > Find shows a
 * non-modal searchText and Tools > DB Connection Pool shows a modal mvcDBPool, both owned by this
 * window. Errors go through printMessage to the messages area and to standard error, and
 * getArchiverBaseDir gives the base folder, which a subclass can override.
 */
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * The main window: the editor frames on a desktop, a messages area below it, and the menus that
 * open files, the Find dialog and the DB Connection Pool dialog.
 */
public class mainForm extends JFrame {

    /** Creates new form mainForm */
    public mainForm() {
        // All components are built and laid out here, before main or any other caller shows the
        // window.
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Components are created first and wired up below. The order in which items are added to
        // openMenu fixes their indexes, and mainFormTest matches index i to a frame class, so
        // reordering the items means reordering that list too.
        desktopPane = new javax.swing.JDesktopPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        messageTextArea = new javax.swing.JTextArea();
        jMenuBar1 = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        openMenu = new javax.swing.JMenu();
        controllerMenuItem = new javax.swing.JMenuItem();
        controllerSettingMenuItem = new javax.swing.JMenuItem();
        wappDescriptorMenuItem = new javax.swing.JMenuItem();
        dbConnectionPoolMenuItem = new javax.swing.JMenuItem();
        antBuilderMenuItem = new javax.swing.JMenuItem();
        javaMenuItem = new javax.swing.JMenuItem();
        jspMenuItem = new javax.swing.JMenuItem();
        jwsMenuItem = new javax.swing.JMenuItem();
        htmlMenuItem = new javax.swing.JMenuItem();
        htmlTemplateMenuItem = new javax.swing.JMenuItem();
        otherMenuItem = new javax.swing.JMenuItem();
        serverResourceFactoryMenuItem = new javax.swing.JMenuItem();
        editMenu = new javax.swing.JMenu();
        findMenuItem = new javax.swing.JMenuItem();
        toolsMenu = new javax.swing.JMenu();
        dbPoolMenuItem = new javax.swing.JMenuItem();

        setTitle("MVC Web Application IDE");
        // Closing the window from its title bar ends the whole process through exitForm, not just
        // hiding the window.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        // The desktop takes CENTER so it grows with the window, while the messages pane in SOUTH
        // keeps the height of its five rows.
        getContentPane().add(desktopPane, java.awt.BorderLayout.CENTER);

        // Not editable, so text reaches it only through append calls such as the one in
        // printMessage.
        messageTextArea.setEditable(false);
        // Style 0 is Font.PLAIN.
        messageTextArea.setFont(new java.awt.Font("Monospaced", 0, 12));
        messageTextArea.setRows(5);
        jScrollPane1.setViewportView(messageTextArea);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.SOUTH);

        // Each of the twelve Open items below calls a handler that differs from the others only in
        // the editorIF subclass it creates.
        fileMenu.setText("File");
        openMenu.setText("Open");
        controllerMenuItem.setText("Controller");
        controllerMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                controllerMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(controllerMenuItem);

        controllerSettingMenuItem.setText("Controller Settings");
        controllerSettingMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                controllerSettingMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(controllerSettingMenuItem);

        wappDescriptorMenuItem.setText("Web Application Descriptor");
        wappDescriptorMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                wappDescriptorMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(wappDescriptorMenuItem);

        dbConnectionPoolMenuItem.setText("DB Connection Pool");
        dbConnectionPoolMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dbConnectionPoolMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(dbConnectionPoolMenuItem);

        antBuilderMenuItem.setText("Ant Build File");
        antBuilderMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                antBuilderMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(antBuilderMenuItem);

        javaMenuItem.setText("Java Source");
        javaMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                javaMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(javaMenuItem);

        jspMenuItem.setText("JSP Source");
        jspMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jspMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(jspMenuItem);

        jwsMenuItem.setText("JWS Source");
        jwsMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jwsMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(jwsMenuItem);

        htmlMenuItem.setText("HTML Source");
        htmlMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                htmlMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(htmlMenuItem);

        htmlTemplateMenuItem.setText("HTML Template");
        htmlTemplateMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                htmlTemplateMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(htmlTemplateMenuItem);

        otherMenuItem.setText("Other File");
        otherMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                otherMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(otherMenuItem);

        serverResourceFactoryMenuItem.setText("Server Resource Factory");
        serverResourceFactoryMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                serverResourceFactoryMenuItemActionPerformed(evt);
            }
        });

        openMenu.add(serverResourceFactoryMenuItem);

        // Open is a submenu inside File rather than an item of its own.
        fileMenu.add(openMenu);

        jMenuBar1.add(fileMenu);

        editMenu.setText("Edit");
        findMenuItem.setText("Find...");
        findMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                findMenuItemActionPerformed(evt);
            }
        });

        editMenu.add(findMenuItem);

        jMenuBar1.add(editMenu);

        toolsMenu.setText("Tools");
        // This opens the dialog, unlike File > Open > DB Connection Pool, which opens a pool file
        // in an editor frame.
        dbPoolMenuItem.setText("DB Connection Pool...");
        dbPoolMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dbPoolMenuItemActionPerformed(evt);
            }
        });

        toolsMenu.add(dbPoolMenuItem);

        jMenuBar1.add(toolsMenu);

        setJMenuBar(jMenuBar1);

        // Centers an 800 by 600 window: on a 1280 by 1024 screen, x is (1280-800)/2 = 240 and y is
        // (1024-600)/2 = 212. A screen smaller than the window gives a negative origin.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }//GEN-END:initComponents

    private void controllerMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_controllerMenuItemActionPerformed
        // The frame is created before the chooser opens. If the user cancels, it is dropped and
        // never added to the desktop.
        openFile(new mvcControllerIF());
    }//GEN-LAST:event_controllerMenuItemActionPerformed

    private void controllerSettingMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_controllerSettingMenuItemActionPerformed
        openFile(new mvcControllerSettingIF());
    }//GEN-LAST:event_controllerSettingMenuItemActionPerformed

    private void wappDescriptorMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_wappDescriptorMenuItemActionPerformed
        openFile(new mvcWappDescriptorIF());
    }//GEN-LAST:event_wappDescriptorMenuItemActionPerformed

    private void dbConnectionPoolMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dbConnectionPoolMenuItemActionPerformed
        openFile(new mvcDBConnectionPoolIF());
    }//GEN-LAST:event_dbConnectionPoolMenuItemActionPerformed

    private void antBuilderMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_antBuilderMenuItemActionPerformed
        openFile(new mvcAntBuilderIF());
    }//GEN-LAST:event_antBuilderMenuItemActionPerformed

    private void javaMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_javaMenuItemActionPerformed
        openFile(new sourceJAVAEditorIF());
    }//GEN-LAST:event_javaMenuItemActionPerformed

    private void jspMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jspMenuItemActionPerformed
        openFile(new sourceJSPEditorIF());
    }//GEN-LAST:event_jspMenuItemActionPerformed

    private void jwsMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jwsMenuItemActionPerformed
        openFile(new sourceJWSEditorIF());
    }//GEN-LAST:event_jwsMenuItemActionPerformed

    private void htmlMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_htmlMenuItemActionPerformed
        openFile(new sourceHTMLEditorIF());
    }//GEN-LAST:event_htmlMenuItemActionPerformed

    private void htmlTemplateMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_htmlTemplateMenuItemActionPerformed
        openFile(new sourceHTMLTemplateEditorIF());
    }//GEN-LAST:event_htmlTemplateMenuItemActionPerformed

    private void otherMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_otherMenuItemActionPerformed
        openFile(new sourceOtherEditorIF());
    }//GEN-LAST:event_otherMenuItemActionPerformed

    private void serverResourceFactoryMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_serverResourceFactoryMenuItemActionPerformed
        openFile(new sourceServerResourceFactoryIF());
    }//GEN-LAST:event_serverResourceFactoryMenuItemActionPerformed

    private void findMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_findMenuItemActionPerformed
        // Not modal, so the selected frame stays usable while the dialog is open.
        new searchText(this, false).show();
    }//GEN-LAST:event_findMenuItemActionPerformed

    private void dbPoolMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dbPoolMenuItemActionPerformed
        // Modal, so show does not return until the dialog closes. Each click builds a new dialog.
        new mvcDBPool(this, true).show();
    }//GEN-LAST:event_dbPoolMenuItemActionPerformed

    /** Exit the Application */
    private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Ends the JVM at once with status 0, without asking about the open frames.
        System.exit(0);
    }//GEN-LAST:event_exitForm

    /** Lets the user choose a file in the base folder and opens it in the given frame. */
    private void openFile(editorIF frame) {
        // The chooser starts in getArchiverBaseDir, so an override of that method changes the
        // folder it opens in.
        JFileChooser chooser = new JFileChooser(getArchiverBaseDir());
        // Cancelling or closing the chooser returns another value, so no frame is opened.
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            openFrame(frame, chooser.getSelectedFile());
        }
    }

    /**
     * Reads the file into the frame, titles the frame with the file's name, and shows it selected
     * on the desktop. A read error is reported and no frame is added.
     */
    void openFrame(editorIF frame, File file) {
        try {
            // FileReader decodes with the platform's default charset.
            java.io.FileReader in = new java.io.FileReader(file);
            try {
                // read replaces the area's document with a new one loaded from the stream. It
                // turns \r\n line ends into \n and records the file as the document's stream
                // description.
                frame.cll.read(in, file);
            } finally {
                // This inner finally closes the reader even when read throws. The outer catch then
                // handles that error as well as one from opening the file.
                in.close();
            }
        } catch (java.io.IOException exc) {
            // For a missing file this prints java.io.FileNotFoundException followed by its detail.
            // The early return keeps the unloaded frame off the desktop.
            printMessage(exc.toString());
            return;
        }
        // The title is the file name without its folder: /tmp/x/index.jsp gives index.jsp.
        frame.setTitle(file.getName());
        // The frame is added and made visible before setSelected, because setSelected leaves a
        // frame that is not showing unselected. Internal frames start hidden.
        desktopPane.add(frame);
        frame.setVisible(true);
        try {
            // A vetoable change listener may refuse the selection. The frame then stays shown but
            // unselected, and the veto is only reported.
            frame.setSelected(true);
        } catch (java.beans.PropertyVetoException exc) {
            printMessage(exc.toString());
        }
    }

    /** Adds the message as a line to the messages area and to standard error. */
    public void printMessage(String message) {
        // Each message gets its own line in the area and is also echoed to standard error.
        messageTextArea.append(message + "\n");
        System.err.println(message);
    }

    /** The folder the program started in. */
    public String getArchiverBaseDir() {
        // The user.dir system property, normally the folder the JVM was started in.
        return System.getProperty("user.dir");
    }

    /** True when an editor frame is open and selected on the desktop. */
    public boolean hasOpenIF() {
        // Only a selected frame counts: with frames open but none of them selected, this is false.
        return desktopPane.getSelectedFrame() != null;
    }

    public javax.swing.JInternalFrame getSelectedFrame() {
        // Null when no frame is selected.
        return desktopPane.getSelectedFrame();
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Runs on the main thread; show makes the window visible, and main returns while the event
        // thread keeps the program running.
        new mainForm().show();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JDesktopPane desktopPane;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Only printMessage appends here.
     */
    private javax.swing.JTextArea messageTextArea;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenu openMenu;
    private javax.swing.JMenuItem controllerMenuItem;
    private javax.swing.JMenuItem controllerSettingMenuItem;
    private javax.swing.JMenuItem wappDescriptorMenuItem;
    private javax.swing.JMenuItem dbConnectionPoolMenuItem;
    private javax.swing.JMenuItem antBuilderMenuItem;
    private javax.swing.JMenuItem javaMenuItem;
    private javax.swing.JMenuItem jspMenuItem;
    private javax.swing.JMenuItem jwsMenuItem;
    private javax.swing.JMenuItem htmlMenuItem;
    private javax.swing.JMenuItem htmlTemplateMenuItem;
    private javax.swing.JMenuItem otherMenuItem;
    private javax.swing.JMenuItem serverResourceFactoryMenuItem;
    private javax.swing.JMenu editMenu;
    private javax.swing.JMenuItem findMenuItem;
    private javax.swing.JMenu toolsMenu;
    private javax.swing.JMenuItem dbPoolMenuItem;
    // End of variables declaration//GEN-END:variables
}
