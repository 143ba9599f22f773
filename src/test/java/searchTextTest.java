/*
 * Drives the Find dialog of the main window through its named fields, buttons and check boxes,
 * then checks the text or selection of the editor frame it acts on. Each test gets a fresh window
 * and dialog, writes text to a temporary file, opens it in a frame of some editor kind, fills the
 * search and replace fields, clicks and compares results, with the selection shown as start..end.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class searchTextTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private mainForm form;
    private searchText dialog;

    /** Shows the main window and opens the Find dialog from its Edit menu. */
    @Before
    public void openFindDialog() throws Exception {
        form = new mainForm();
        form.show();
        formDriver.click(form, "findMenuItem");
        // This one dialog serves every frame a test opens, so field values and check box states
        // carry over between frames.
        dialog = (searchText) formDriver.waitForWindow(searchText.class);
    }

    @After
    public void disposeWindows() {
        formDriver.disposeAll();
    }

    /** Opens the text in a new frame of the given kind, as File > Open does. */
    private editorIF open(editorIF frame, String text) throws Exception {
        File file = File.createTempFile("edit", ".txt", folder.getRoot());
        FileWriter out = new FileWriter(file);
        out.write(text);
        out.close();
        form.openFrame(frame, file);
        formDriver.settle();
        return frame;
    }

    private void fill(String search, String replace) throws Exception {
        formDriver.setText(dialog, "searchTextField", search);
        formDriver.setText(dialog, "replaceTextField", replace);
    }

    /**
     * An empty selection shows one number twice, e.g. 15..15 for a caret at 15.
     */
    private String selection(editorIF frame) {
        return frame.cll.getSelectionStart() + ".." + frame.cll.getSelectionEnd();
    }

    @Test
    public void findNextMovesDownThenUpAndHonoursCase() throws Exception {
        // Beta is 6..10, beta 11..15, BETA 22..26; a new frame's caret is at 0, yet the first find
        // skips Beta, so matching starts case sensitive.
        editorIF frame = open(new sourceJAVAEditorIF(), "alpha Beta beta alpha BETA");
        fill("beta", "");
        formDriver.click(dialog, "findButton");
        assertEquals("11..15", selection(frame));
        formDriver.click(dialog, "findButton");
        // With no further match downward, the selection collapses to the end of the last match.
        assertEquals("15..15", selection(frame));
        // Ticking this lets BETA match, so it makes the search ignore case.
        formDriver.click(dialog, "caseCheckBox");
        formDriver.click(dialog, "findButton");
        assertEquals("22..26", selection(frame));
        formDriver.click(dialog, "upCheckBox");
        formDriver.click(dialog, "findButton");
        assertEquals("11..15", selection(frame));
        formDriver.click(dialog, "findButton");
        assertEquals("6..10", selection(frame));
        formDriver.click(dialog, "findButton");
        // Going up, a failed search collapses to the start of the last match instead.
        assertEquals("6..6", selection(frame));
    }

    @Test
    public void replaceChangesOnlyASelectionAndNeedsAReplacement() throws Exception {
        editorIF frame = open(new sourceHTMLEditorIF(), "<b>old</b> old");
        // A replacement of only blanks is refused, leaving the found 3..6 selected for the next
        // click.
        fill("old", "  ");
        formDriver.click(dialog, "findButton");
        formDriver.click(dialog, "replaceButton");
        assertEquals("<b>old</b> old", frame.getText());
        fill("old", "new");
        formDriver.click(dialog, "replaceButton");
        assertEquals("<b>new</b> old", frame.getText());
        assertEquals("6..6", selection(frame));
        // With nothing selected, Replace does nothing even though old follows the caret.
        formDriver.click(dialog, "replaceButton");
        assertEquals("<b>new</b> old", frame.getText());
    }

    @Test
    public void replaceAllWorksFromTheCaretInTheChosenDirection() throws Exception {
        editorIF frame = open(new sourceOtherEditorIF(), "a-b-A-b-a");
        frame.cll.setCaretPosition(3);
        // From caret 3 downward, only the a at 8 matches: the a at 0 lies behind the caret and A
        // differs in case; an empty replacement deletes it.
        fill("a", "");
        formDriver.click(dialog, "replaceAllButton");
        assertEquals("a-b-A-b-", frame.getText());
        formDriver.click(dialog, "caseCheckBox");
        // Now case is ignored and the search runs upward, so a and A both become x.
        formDriver.click(dialog, "upCheckBox");
        fill("a", "x");
        formDriver.click(dialog, "replaceAllButton");
        assertEquals("x-b-x-b-", frame.getText());
        frame.cll.setCaretPosition(8);
        // Each b doubles once; inserted text is not matched again, so the text grows by exactly
        // two characters.
        fill("b", "bb");
        formDriver.click(dialog, "replaceAllButton");
        assertEquals("x-bb-x-bb-", frame.getText());
    }

    @Test
    public void anEmptySearchChangesNothing() throws Exception {
        editorIF frame = open(new mvcAntBuilderIF(), "<target name=\"jar\"/>");
        // A search of only blanks counts as empty: nothing is found, replaced or selected.
        fill("   ", "war");
        formDriver.click(dialog, "findButton");
        formDriver.click(dialog, "replaceAllButton");
        assertEquals("<target name=\"jar\"/>", frame.getText());
        assertEquals("0..0", selection(frame));
    }

    @Test
    public void everyKindOfFrameFindsReplacesAndReplacesAll() throws Exception {
        editorIF[] frames = {new mvcControllerIF(), new mvcControllerSettingIF(),
            new mvcWappDescriptorIF(), new mvcDBConnectionPoolIF(), new mvcAntBuilderIF(),
            new sourceJAVAEditorIF(), new sourceJSPEditorIF(), new sourceJWSEditorIF(),
            new sourceHTMLEditorIF(), new sourceHTMLTemplateEditorIF(), new sourceOtherEditorIF(),
            new sourceServerResourceFactoryIF()};
        // Filled once for all frames; no box is clicked, so every search runs downward and case
        // sensitive.
        fill("ab", "cd");
        for (int i = 0; i < frames.length; i++) {
            String kind = frames[i].getClass().getName();
            open(frames[i], "ab ab ab");
            formDriver.click(dialog, "findButton");
            assertEquals(kind, "0..2", selection(frames[i]));
            formDriver.click(dialog, "replaceButton");
            assertEquals(kind, "cd ab ab", frames[i].getText());
            // Replace left the caret at 2, so replace all downward catches the two remaining ab.
            formDriver.click(dialog, "replaceAllButton");
            assertEquals(kind, "cd cd cd", frames[i].getText());
        }
    }
}
