/** Editor frame for a Web Application Descriptor file. */
public class mvcWappDescriptorIF extends editorIF {
}
