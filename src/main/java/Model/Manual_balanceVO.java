/*
 * Holds one manually entered balance line with its asset and liability amounts, currency and
 * branch; FormAdministrarTablaManual edits it and FormBuscadorManual_balance lists it.
 */
package Model;

public class Manual_balanceVO {

	/**
	 * The table generates it when rows are inserted without it, as the tests do, and the form
	 * shows the next one.
	 */
	private int mb_codigo;
	private String mb_descripcion;
	private double mb_activo;
	private double mb_pasivo;
	private int mb_moneda;
	private int mb_sucursal;
	/**
	 * 1 marks a logical delete: the row stays, but the search dialog no longer lists it.
	 */
	private int mb_borrado;

	public int getMb_codigo() {
		return mb_codigo;
	}

	public void setMb_codigo(int mb_codigo) {
		this.mb_codigo = mb_codigo;
	}

	public String getMb_descripcion() {
		return mb_descripcion;
	}

	public void setMb_descripcion(String mb_descripcion) {
		this.mb_descripcion = mb_descripcion;
	}

	public double getMb_activo() {
		return mb_activo;
	}

	public void setMb_activo(double mb_activo) {
		this.mb_activo = mb_activo;
	}

	public double getMb_pasivo() {
		return mb_pasivo;
	}

	public void setMb_pasivo(double mb_pasivo) {
		this.mb_pasivo = mb_pasivo;
	}

	public int getMb_moneda() {
		return mb_moneda;
	}

	public void setMb_moneda(int mb_moneda) {
		this.mb_moneda = mb_moneda;
	}

	public int getMb_sucursal() {
		return mb_sucursal;
	}

	public void setMb_sucursal(int mb_sucursal) {
		this.mb_sucursal = mb_sucursal;
	}

	public int getMb_borrado() {
		return mb_borrado;
	}

	public void setMb_borrado(int mb_borrado) {
		this.mb_borrado = mb_borrado;
	}
}
