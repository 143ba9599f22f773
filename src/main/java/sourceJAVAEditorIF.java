/** Editor frame for a Java Source file. */
public class sourceJAVAEditorIF extends editorIF {
}
