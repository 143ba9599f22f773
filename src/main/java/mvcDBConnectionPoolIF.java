/** Editor frame for a DB Connection Pool file. */
public class mvcDBConnectionPoolIF extends editorIF {
}
