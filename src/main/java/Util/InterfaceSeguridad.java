package Util;

import Model.UsuarioVO;

/**
 * Implemented by the forms that receive the logged-in user.
 */
public interface InterfaceSeguridad {

	void Login(int usuario, boolean login, UsuarioVO usua);
}
