/**
 * The text area of the editor frames (their cll field), with the caret and selection calls that
 * searchText makes on it. Offsets count characters from the start of the text.
 */
public class codeTextArea extends javax.swing.JTextArea {

    /** Creates a monospaced text area */
    public codeTextArea() {
        setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
    }

    public int getCaretTextPosition() {
        return getCaretPosition();
    }

    public void setCaretTextPosition(int position) {
        setCaretPosition(position);
    }

    /** Selects start..end and leaves the caret at end, where the next downward search begins. */
    public void setSelection(int start, int end) {
        // The caret goes to start first so that the mark stays there.
        setCaretPosition(start);
        // Moving the caret, rather than setting it, widens the selection from start to end and
        // leaves the caret at end.
        moveCaretPosition(end);
    }

    /** The selection's two ends, mark then caret, so in either order; equal when none. */
    public int[] getTextPosition() {
        return new int[] {getCaret().getMark(), getCaret().getDot()};
    }

    /** Replaces the text from start to end with the given text. */
    public void setText(String text, int start, int end) {
        // replaceRange needs 0 <= start <= end <= text length and throws IllegalArgumentException
        // otherwise.
        replaceRange(text, start, end);
    }
}
