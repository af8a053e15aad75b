/*
 * Carries one detail line of a balance close, tied to its header by lid_listadobalancesid; the
 * close writes one per pending item, with a type such as "cambiovolante", "prestamo bancario" or
 * "manual" and a currency code.
 */
package Model;

public class Listadobalances_detalleVO {

	private int lid_listadobalancesid;
	private String lid_tipo;
	private int lid_moneda;
	private String lid_descripcion;
	/**
	 * Amounts are doubles, read back from the table with two decimals, so a debit of 12.5 comes
	 * back as 12.50 and an unset credit as 0.00.
	 */
	private double lid_credito;
	private double lid_debito;
	/**
	 * May stay null, and is then stored as null.
	 */
	private String lid_observacion;
	private int lid_gastoxotrosingresos;

	public int getLid_listadobalancesid() {
		return lid_listadobalancesid;
	}

	public void setLid_listadobalancesid(int lid_listadobalancesid) {
		this.lid_listadobalancesid = lid_listadobalancesid;
	}

	public String getLid_tipo() {
		return lid_tipo;
	}

	public void setLid_tipo(String lid_tipo) {
		this.lid_tipo = lid_tipo;
	}

	public int getLid_moneda() {
		return lid_moneda;
	}

	public void setLid_moneda(int lid_moneda) {
		this.lid_moneda = lid_moneda;
	}

	public String getLid_descripcion() {
		return lid_descripcion;
	}

	public void setLid_descripcion(String lid_descripcion) {
		this.lid_descripcion = lid_descripcion;
	}

	public double getLid_credito() {
		return lid_credito;
	}

	public void setLid_credito(double lid_credito) {
		this.lid_credito = lid_credito;
	}

	public double getLid_debito() {
		return lid_debito;
	}

	public void setLid_debito(double lid_debito) {
		this.lid_debito = lid_debito;
	}

	public String getLid_observacion() {
		return lid_observacion;
	}

	public void setLid_observacion(String lid_observacion) {
		this.lid_observacion = lid_observacion;
	}

	public int getLid_gastoxotrosingresos() {
		return lid_gastoxotrosingresos;
	}

	public void setLid_gastoxotrosingresos(int lid_gastoxotrosingresos) {
		this.lid_gastoxotrosingresos = lid_gastoxotrosingresos;
	}
}
