/*
 * One branch, id and name, as DAOSucursal reads it and the branch combo shows it, e.g. "1 -
 * CENTRAL".
 */
package Model;

public class SucursalVO {

	private int suc_id;
	private String suc_nombre;

	public int getSuc_id() {
		return suc_id;
	}

	public void setSuc_id(int suc_id) {
		this.suc_id = suc_id;
	}

	public String getSuc_nombre() {
		return suc_nombre;
	}

	public void setSuc_nombre(String suc_nombre) {
		this.suc_nombre = suc_nombre;
	}
}
