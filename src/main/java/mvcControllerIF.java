/** Editor frame for a Controller file. */
public class mvcControllerIF extends editorIF {
}
