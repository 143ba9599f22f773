/*
 * Drives a shown mainForm as a user would: each File > Open item through the real file chooser, a
 * file that cannot be read, and the Tools dialog. All windows are disposed after each test so that
 * none carries into the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mainFormTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private mainForm form;

    @Before
    public void showForm() throws Exception {
        form = new mainForm();
        form.show();
    }

    @After
    public void disposeForm() {
        formDriver.disposeAll();
    }

    @Test
    public void eachFileOpenItemReadsTheChosenFileIntoItsKindOfFrame() throws Exception {
        String[] kinds = {"mvcControllerIF", "mvcControllerSettingIF", "mvcWappDescriptorIF",
            "mvcDBConnectionPoolIF", "mvcAntBuilderIF", "sourceJAVAEditorIF", "sourceJSPEditorIF",
            "sourceJWSEditorIF", "sourceHTMLEditorIF", "sourceHTMLTemplateEditorIF",
            "sourceOtherEditorIF", "sourceServerResourceFactoryIF"};
        final File file = folder.newFile("index.jsp");
        FileWriter out = new FileWriter(file);
        out.write("<html>\r\n<%= name %>\r\n</html>\r\n");
        out.close();
        JMenu openMenu = (JMenu) formDriver.field(form, "openMenu");
        assertEquals(kinds.length, openMenu.getItemCount());
        for (int i = 0; i < kinds.length; i++) {
            // Uses clickLater because showOpenDialog blocks inside the click's handler until the
            // chooser closes; waiting for the click here would hang.
            formDriver.clickLater(openMenu.getItem(i));
            final JFileChooser chooser = (JFileChooser) formDriver.find(
                    formDriver.waitForWindow(JFileChooser.class), JFileChooser.class);
            // The chooser opens in user.dir, the folder the default getArchiverBaseDir returns.
            assertEquals(new File(System.getProperty("user.dir")), chooser.getCurrentDirectory());
            // Approving on the event thread ends the modal chooser. settle then lets openFrame
            // finish before the frame is checked.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    chooser.setSelectedFile(file);
                    chooser.approveSelection();
                }
            });
            formDriver.settle();
            editorIF frame = (editorIF) form.getSelectedFrame();
            assertEquals(kinds[i], frame.getClass().getName());
            assertEquals("index.jsp", frame.getTitle());
            // The \r\n line ends written above come back as \n once read into the area.
            assertEquals("<html>\n<%= name %>\n</html>\n", frame.getText());
            assertTrue(frame.isShowing());
        }
    }

    @Test
    public void aFileThatCannotBeReadIsReportedAndOpensNoFrame() throws Exception {
        // openFrame is called directly, skipping the chooser. The missing file is reported and no
        // frame is selected.
        form.openFrame(new sourceOtherEditorIF(), new File(folder.getRoot(), "missing.txt"));
        assertFalse(form.hasOpenIF());
        assertTrue(formDriver.text(form, "messageTextArea").startsWith("java.io.FileNotFoundException"));
    }

    @Test
    public void toolsMenuOpensTheDBConnectionPoolDialogOverTheWindow() throws Exception {
        // The dialog is modal, so it is clicked without waiting, as the chooser was.
        formDriver.clickLater((JMenuItem) formDriver.field(form, "dbPoolMenuItem"));
        mvcDBPool dialog = (mvcDBPool) formDriver.waitForWindow(mvcDBPool.class);
        assertSame(form, dialog.getOwner());
        assertTrue(dialog.isModal());
        assertTrue(formDriver.text(dialog, "resourceFactoryTextArea").indexOf("jdbc:mysql://127.0.0.1:3306/myDB") >= 0);
        // Clicking close hides the dialog, which lets the blocked menu handler return.
        formDriver.click(dialog, "close");
        assertFalse(dialog.isShowing());
    }
}
