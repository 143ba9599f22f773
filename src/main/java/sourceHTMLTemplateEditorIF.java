/** Editor frame for a HTML Template file. */
public class sourceHTMLTemplateEditorIF extends editorIF {
}
