/** Editor frame for a HTML Source file. */
public class sourceHTMLEditorIF extends editorIF {
}
