/** Editor frame for a Server Resource Factory file. */
public class sourceServerResourceFactoryIF extends editorIF {
}
