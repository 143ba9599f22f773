/** Editor frame for a Ant Build file. */
public class mvcAntBuilderIF extends editorIF {
}
