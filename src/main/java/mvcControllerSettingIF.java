/** Editor frame for a Controller Settings file. */
public class mvcControllerSettingIF extends editorIF {
}
