/** Editor frame for a JWS Source file. */
public class sourceJWSEditorIF extends editorIF {
}
