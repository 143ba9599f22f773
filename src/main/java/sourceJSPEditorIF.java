/** Editor frame for a JSP Source file. */
public class sourceJSPEditorIF extends editorIF {
}
