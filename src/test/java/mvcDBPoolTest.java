/*
 * Tests the DB Connection Pool dialog over a mainForm. The dialog fills a resource factory tab and
 * a web application tab from its form and template files. Its database radio buttons switch the
 * driver, port and templates, saveButton applies typed values, and a template it cannot read is
 * reported in the parent's messages area.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mvcDBPoolTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void disposeWindows() {
        formDriver.disposeAll();
    }

    /** Shows the modal dialog as its own main does, and returns once it is up. */
    private mvcDBPool show(mainForm parent) throws Exception {
        // show blocks for a modal dialog, so it runs later on the event thread, and this method
        // only waits until the dialog is showing.
        final mvcDBPool dialog = new mvcDBPool(parent, true);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dialog.show();
            }
        });
        formDriver.waitForWindow(mvcDBPool.class);
        return dialog;
    }

    private String factory(mvcDBPool dialog) throws Exception {
        return formDriver.text(dialog, "resourceFactoryTextArea");
    }

    private boolean holds(String text, String part) {
        return text.indexOf(part) >= 0;
    }

    @Test
    public void theDialogFillsBothTabsFromTheFormAndCloses() throws Exception {
        mvcDBPool dialog = show(new mainForm());
        String factory = factory(dialog);
        assertTrue(factory, factory.startsWith("<Context path=\"/DBTest\""));
        assertTrue(factory, holds(factory, "<Resource name=\"jdbc/TestDB\""));
        assertTrue(factory, holds(factory, "<value>com.mysql.jdbc.Driver</value>"));
        assertTrue(factory, holds(factory, "<value>jdbc:mysql://127.0.0.1:3306/myDB</value>"));
        assertTrue(factory, holds(factory, "<value>username</value>"));
        assertTrue(factory, holds(factory, "<value>password</value>"));
        assertTrue(factory, holds(factory, "<value>10</value>"));
        assertTrue(factory, holds(factory, "<value>5</value>"));
        assertTrue(factory, holds(factory, "<value>-1</value>"));
        // No tag made only of capital letters and underscores may remain anywhere in the text;
        // (?s) lets .* match across line ends.
        assertFalse(factory, factory.matches("(?s).*<[A-Z_]+>.*"));
        String web = formDriver.text(dialog, "webApplicationTextArea");
        assertTrue(web, holds(web, "<res-ref-name>jdbc/TestDB</res-ref-name>"));
        assertTrue(web, holds(web, "<res-type>javax.sql.DataSource</res-type>"));
        formDriver.click(dialog, "close");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachDatabaseFillsItsOwnTemplatesAndPort() throws Exception {
        mvcDBPool dialog = show(new mainForm());
        JTextField sid = (JTextField) formDriver.field(dialog, "sidTextField");
        // PostgreSQL brings its own driver and port 5432, and leaves the SID field read-only.
        formDriver.click(dialog, "postgresqlRadioButton");
        assertTrue(holds(factory(dialog), "<value>jdbc:postgresql://127.0.0.1:5432/myDB</value>"));
        assertTrue(holds(factory(dialog), "<value>org.postgresql.Driver</value>"));
        assertTrue(holds(formDriver.text(dialog, "webApplicationTextArea"), "PostgreSQL"));
        assertFalse(sid.isEditable());

        // Only Oracle makes the SID editable. The typed SID reaches the URL after saveButton, in
        // host:port:SID form.
        formDriver.click(dialog, "oracleRadioButton");
        assertTrue(sid.isEditable() && sid.isEnabled());
        formDriver.setText(dialog, "sidTextField", "ORCL");
        formDriver.click(dialog, "saveButton");
        assertTrue(holds(factory(dialog), "<value>jdbc:oracle:thin:@127.0.0.1:1521:ORCL</value>"));
        assertTrue(holds(factory(dialog), "<value>oracle.jdbc.driver.OracleDriver</value>"));

        // The class name is typed before generic is chosen and survives the switch. Generic uses
        // port 9999.
        formDriver.setText(dialog, "classNameTextField", "org.hsqldb.jdbcDriver");
        formDriver.click(dialog, "genericRadioButton");
        assertFalse(sid.isEditable());
        assertTrue(holds(factory(dialog), "<value>org.hsqldb.jdbcDriver</value>"));
        assertTrue(holds(factory(dialog), "//127.0.0.1:9999/myDB</value>"));

        // Port, database name and user typed under MySQL apply on save. " shop " comes out as
        // shop, and the port field keeps 1234.
        formDriver.click(dialog, "mysqlRadioButton");
        formDriver.setText(dialog, "portTextField", "1234");
        formDriver.setText(dialog, "dbNameTextField", " shop ");
        formDriver.setText(dialog, "userNameTextField", "scott");
        formDriver.click(dialog, "saveButton");
        assertTrue(holds(factory(dialog), "<value>jdbc:mysql://127.0.0.1:1234/shop</value>"));
        assertTrue(holds(factory(dialog), "<value>scott</value>"));
        assertEquals("1234", formDriver.text(dialog, "portTextField"));
    }

    @Test
    public void aMissingTemplateIsReportedAndLeavesItsTabEmpty() throws Exception {
        // Only the MySQL web template is copied into a new base folder, so the datasource template
        // is missing there.
        final File base = folder.getRoot();
        File web = new File(base, "templates/datasource/web.mysql.xml.tpt");
        web.getParentFile().mkdirs();
        FileInputStream in = new FileInputStream("templates/datasource/web.mysql.xml.tpt");
        FileOutputStream out = new FileOutputStream(web);
        out.write(in.readAllBytes());
        in.close();
        out.close();
        // The dialog looks for its templates under this overridden base folder.
        mainForm parent = new mainForm() {
            public String getArchiverBaseDir() {
                return base.getPath();
            }
        };
        mvcDBPool dialog = show(parent);
        // The factory tab stays empty while the web tab still fills. The message names the full
        // missing path under the base folder.
        assertEquals("", factory(dialog));
        assertTrue(holds(formDriver.text(dialog, "webApplicationTextArea"), "jdbc/TestDB"));
        String messages = formDriver.text(parent, "messageTextArea");
        assertTrue(messages, holds(messages, "java.io.FileNotFoundException: " + base.getPath()
                + "/templates/datasource/datasource-mysql.xml.tpt"));
    }
}
