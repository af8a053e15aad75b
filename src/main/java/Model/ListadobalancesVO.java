/*
 * Holds one balance header row of listadobalances, with its period as month and year;
 * DAOListadobalances.insert writes it and the detail rows point back to it through
 * lid_listadobalancesid.
 */
package Model;

public class ListadobalancesVO {

	/**
	 * Not generated on insert: callers set it, as the test does with DAOListadobalances.max() + 1.
	 */
	private int lib_id;
	/**
	 * Text stored as given, e.g. "30/11/2026" in the tests.
	 */
	private String lib_fechacarga;
	/**
	 * Int fields left unset reach the table as 0, as the stored test row
	 * 1|30/11/2026|0|11|2026|0|0|CIERRE shows.
	 */
	private int lib_usuariocarga;
	private int lib_mes;
	private int lib_ano;
	private int lib_estado;
	private int lib_borrado;
	private String lib_observacion;

	public int getLib_id() {
		return lib_id;
	}

	public void setLib_id(int lib_id) {
		this.lib_id = lib_id;
	}

	public String getLib_fechacarga() {
		return lib_fechacarga;
	}

	public void setLib_fechacarga(String lib_fechacarga) {
		this.lib_fechacarga = lib_fechacarga;
	}

	public int getLib_usuariocarga() {
		return lib_usuariocarga;
	}

	public void setLib_usuariocarga(int lib_usuariocarga) {
		this.lib_usuariocarga = lib_usuariocarga;
	}

	public int getLib_mes() {
		return lib_mes;
	}

	public void setLib_mes(int lib_mes) {
		this.lib_mes = lib_mes;
	}

	public int getLib_ano() {
		return lib_ano;
	}

	public void setLib_ano(int lib_ano) {
		this.lib_ano = lib_ano;
	}

	public int getLib_estado() {
		return lib_estado;
	}

	public void setLib_estado(int lib_estado) {
		this.lib_estado = lib_estado;
	}

	public int getLib_borrado() {
		return lib_borrado;
	}

	public void setLib_borrado(int lib_borrado) {
		this.lib_borrado = lib_borrado;
	}

	public String getLib_observacion() {
		return lib_observacion;
	}

	public void setLib_observacion(String lib_observacion) {
		this.lib_observacion = lib_observacion;
	}
}
