/*
 * Gathers cash-flow amounts for one closing (cierre) into lists of maps keyed descripcion, total
 * and moneda, where moneda 1 marks gs amounts and 2 marks us amounts. getflujocaja reads the
 * detail table and getChapa the header table, both for a closing id that ultimoCod can find as the
 * latest within a date range. All three methods use the caller's Connection and leave it open.
 */
package MelteRel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAOFlujoCajaBalance {
	public static List<Map<String, Object>> getflujocaja(Connection con, int id_cierre) throws Exception {
		String consulta;
		// Four queries joined by UNION ALL: two summary rows summing the fd_tipo 0 lines per
		// currency, then one row per fd_tipo 1 line and currency where that amount is above 0.
		// Example: tipo 0 lines of 100 and 200 gs with 0 us, plus a tipo 1 line X with 50 gs and 0
		// us, give (CAJA CHICA, 300, 1), (CAJA CHICA, 0, 2), (X, 50, 1).
		consulta = "SELECT 'CAJA CHICA' AS descripcion, SUM(fd_montogs) AS monto, 1 as moneda FROM flujo_caja_cierre_det WHERE fd_tipo = 0 AND fd_id_cierre = ? "
				+ "UNION ALL "
				+ "SELECT 'CAJA CHICA', SUM(fd_monto_us) AS monto, 2 as moneda FROM flujo_caja_cierre_det WHERE fd_tipo = 0 AND fd_id_cierre = ? "
				+ "UNION ALL "
				+ "SELECT fd_nombre, fd_montogs AS monto, 1 as moneda FROM flujo_caja_cierre_det WHERE fd_montogs > 0 AND fd_tipo = 1 AND fd_id_cierre = ? "
				+ "UNION ALL "
				+ "SELECT fd_nombre, fd_monto_us AS monto, 2 as moneda FROM flujo_caja_cierre_det WHERE fd_monto_us > 0 AND fd_tipo = 1 AND fd_id_cierre = ?";

		List<Map<String, Object>> resultList = new ArrayList<>();

		try (PreparedStatement ps = con.prepareStatement(consulta)) {
			// The same id fills each of the four placeholders, one per SELECT.
			ps.setInt(1, id_cierre);
			ps.setInt(2, id_cierre);
			ps.setInt(3, id_cierre);
			ps.setInt(4, id_cierre);

			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					Map<String, Object> result = new HashMap<>();
					String descripcion = rs.getString("descripcion");
					// A SUM over no lines is null, which getDouble turns into 0, so the two
					// summary rows appear even when the closing has no fd_tipo 0 lines.
					double total = rs.getDouble("monto");
					int moneda = rs.getInt("moneda");
					result.put("descripcion", descripcion);
					result.put("total", total);
					result.put("moneda", moneda);
					resultList.add(result);
				}
			}
		}

		return resultList;
	}
	
	

	public static int ultimoCod(Connection con, String inicio, String fin) throws Exception {
		int ultimo = 0;
		String query = "SELECT fc_id as codigo\n" + 
				"FROM flujo_caja_cierre_cab\n" +
				"WHERE to_date(to_char(fc_fechabd,'dd/mm/yyyy'),'dd/mm/yyyy')  between to_date(?,'dd/mm/yyyy') and  to_date(?,'dd/mm/yyyy') \n" + 
				"ORDER BY fc_fechabd DESC\n" + 
				"LIMIT 1;";
		PreparedStatement ps = con.prepareStatement(query);
		try {
			ps.setString(1, inicio);
			ps.setString(2, fin);
			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				// LIMIT 1 gives at most one row; with no closing in range, ultimo stays 0.
				ultimo = rs.getInt("codigo"); 
			}
			rs.close();
		} finally {
			ps.close();
		}
		return ultimo;
	}

 

	public static List<Map<String, Object>> getChapa(Connection con, int id_cierre) throws Exception {
		String consulta;
		consulta = "SELECT fc_total_chapags AS monto,1 AS moneda\n" + 
				"FROM flujo_caja_cierre_cab\n" + 
				"WHERE fc_id = ? \n" + 
				"UNION ALL\n" + 
				"SELECT fc_total_chapaus AS total,2 AS moneda\n" + 
				"FROM flujo_caja_cierre_cab\n" + 
				"WHERE fc_id = ?;";

		List<Map<String, Object>> resultList = new ArrayList<>();

		try (PreparedStatement ps = con.prepareStatement(consulta)) {
			ps.setInt(1, id_cierre);
			ps.setInt(2, id_cierre);
			

			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					Map<String, Object> result = new HashMap<>();
					// The header query yields no description, so each row gets this fixed label;
					// an id with no header row yields an empty list.
					String descripcion = "CAJA CHAPA";
					double total = rs.getDouble("monto");
					int moneda = rs.getInt("moneda");
					result.put("descripcion", descripcion);
					result.put("total", total);
					result.put("moneda", moneda);
					resultList.add(result);
				}
			}
		}

		return resultList;
	}
	
	
}
