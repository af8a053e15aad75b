package Model;

/**
 * The logged-in user, handed to the forms through InterfaceSeguridad.Login.
 */
public class UsuarioVO {
}
