/** Editor frame for any other file. */
public class sourceOtherEditorIF extends editorIF {
}
