/*
 * Computes, for one income type and one expense type over a date range, the other-income total
 * minus the expense total, in gs through getGastosXotrosIngresosGs and in us through
 * getGastosXotrosIngresosDolar. Each first reads the exchange rate through cotizacion and uses it
 * inside the query to convert amounts held in the other currency before summing. Both return a
 * list of maps with keys total and moneda, and run on the caller's Connection without closing it.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOGastosxOtrosIngresosBalance {
	public static List<Map<String, Object>> getGastosXotrosIngresosGs(Connection con, int otrosingresos,
			int gasto, String inicio, String fin) throws Exception {
		
		double cotizacion = cotizacion(con);
		
		// The inner union gives one income sum tagged 0 and one expense sum tagged 1; the outer
		// SUM adds the first and subtracts the second, and because SUM skips a null side, no
		// expenses leaves just the income. Example: rate 7000, incomes 1,000,000 gs and 100 us,
		// expense 500,000 gs give 1,700,000 - 500,000 = 1,200,000.
		String consulta = "    SELECT SUM(CASE WHEN tipo = 0 THEN total_monto ELSE -total_monto END) AS diferencia\n" + 
				"     FROM (\n" + 
				"    SELECT 0 AS tipo, SUM(CASE WHEN oi_moneda = 2 THEN oi_monto * ? ELSE oi_monto END) AS total_monto\n" + 
				"    FROM otros_ingresos \n" + 
				"    JOIN tip_ingreso ON oi_tipo = ti_codigo\n" + 
				"    WHERE oi_tipo = ?\n" + 
				"    AND oi_fecha between to_timestamp(?,'dd/mm/yyyy') and to_timestamp(?,'dd/mm/yyyy')\n" + 
				"    AND oi_borrado = 0\n" + 
				"    UNION ALL\n" + 
				"    SELECT 1 AS tipo, SUM(CASE WHEN g_moneda = 2 THEN g_monto * ? ELSE g_monto END) AS total_monto\n" + 
				"    FROM gasto\n" + 
				"    LEFT JOIN tip_gasto ON tg_codigo = g_tipgasto\n" + 
				"    WHERE g_borrado = 0\n" + 
				"    AND (to_date(g_fecha,'dd/MM/yyyy')  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy'))\n" + 
				"    AND g_tipgasto = ?\n" + 
				") AS subquery;";

		List<Map<String, Object>> resultList = new ArrayList<>();

		try (PreparedStatement ps = con.prepareStatement(consulta)) {
			// Placeholders are bound in text order: rate, income type, two dates, rate, two dates,
			// expense type; reordering the SQL means renumbering these.
			ps.setDouble(1, cotizacion);
			ps.setInt(2, otrosingresos);
			ps.setString(3, inicio);
			ps.setString(4, fin);
			ps.setDouble(5, cotizacion);
			ps.setString(6, inicio);
			ps.setString(7, fin);
			ps.setInt(8, gasto);

			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					Map<String, Object> result = new HashMap<>();
					
					// When neither side has rows the outer SUM is null and getDouble gives 0.
					double total = rs.getDouble("diferencia");
					int moneda = 1;
					result.put("total", total);
					result.put("moneda", moneda);
					resultList.add(result);
				}
			}
		}

		return resultList;
	}
	
	
	
	
	public static List<Map<String, Object>> getGastosXotrosIngresosDolar(Connection con, int otrosingresos,
			int gasto, String inicio, String fin) throws Exception {

		double cotizacion = cotizacion(con);
		
		String consulta = "    SELECT SUM(CASE WHEN tipo = 0 THEN total_monto ELSE -total_monto END) AS diferencia\n" + 
				"     FROM (\n" + 
				"    SELECT 0 AS tipo, SUM(CASE WHEN oi_moneda = 1 THEN oi_monto / ? ELSE oi_monto END) AS total_monto\n" + 
				"    FROM otros_ingresos \n" + 
				"    JOIN tip_ingreso ON oi_tipo = ti_codigo\n" + 
				"    WHERE oi_tipo = ?\n" + 
				"    AND oi_fecha between to_timestamp(?,'dd/mm/yyyy') and to_timestamp(?,'dd/mm/yyyy')\n" + 
				"    AND oi_borrado = 0\n" + 
				"    UNION ALL\n" + 
				"    SELECT 1 AS tipo, SUM(CASE WHEN g_moneda = 1 THEN g_monto / ? ELSE g_monto END) AS total_monto\n" + 
				"    FROM gasto\n" + 
				"    LEFT JOIN tip_gasto ON tg_codigo = g_tipgasto\n" + 
				"    WHERE g_borrado = 0\n" + 
				"    AND (to_date(g_fecha,'dd/MM/yyyy')  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy'))\n" + 
				"    AND g_tipgasto = ?\n" + 
				") AS subquery;";

		List<Map<String, Object>> resultList = new ArrayList<>();

		try (PreparedStatement ps = con.prepareStatement(consulta)) {
			ps.setDouble(1, cotizacion);
			ps.setInt(2, otrosingresos);
			ps.setString(3, inicio);
			ps.setString(4, fin);
			ps.setDouble(5, cotizacion);
			ps.setString(6, inicio);
			ps.setString(7, fin);
			ps.setInt(8, gasto);

			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					Map<String, Object> result = new HashMap<>();

					double total = rs.getDouble("diferencia");
					int moneda = 2;
					result.put("total", total);
					result.put("moneda", moneda);
					resultList.add(result);
				}
			}
		}

		return resultList;
	}
	
	public static double cotizacion(Connection con) throws Exception {
		double ultimo = 0;
		// Reads the doven column of the moneda row with the highest nro; if several rows share
		// that nro the loop keeps the last, and an empty table leaves 0.
		String query = "select * from moneda where nro =(select max(nro) as numero from moneda ) order by nro;";
		PreparedStatement ps = con.prepareStatement(query);
		ResultSet rs = ps.executeQuery();
		while(rs.next()) {
			ultimo = rs.getDouble("doven"); 
		}
		rs.close();
		ps.close();
		System.out.println("Cotizacion" + ultimo);
		return ultimo;
	}
	
}
