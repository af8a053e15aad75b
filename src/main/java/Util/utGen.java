package Util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Amounts as the forms show them: '.' between thousands and ',' before the decimals.
 */
public class utGen {

	//"1.500,50" da 1500.5
	public double cambNumero(String texto) {
		return Double.parseDouble(texto.replace(".", "").replace(',', '.'));
	}

	//1500.5 da "1.500,50"
	public String cambDecimal(double numero) {
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
		simbolos.setGroupingSeparator('.');
		simbolos.setDecimalSeparator(',');
		return new DecimalFormat("#,##0.00", simbolos).format(numero);
	}
}
