/*
 * Reads every branch from the sucursal table, ordered by id, into a list of SucursalVO for the
 * forms; each call opens and closes DB's connection itself.
 */
package Controler;

import Model.SucursalVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOSucursal {

	//Lista las sucursales por id
	public static List<SucursalVO> listarSucursal(){
		List<SucursalVO> lista = new ArrayList<>();
		try {
			DB.conecta();
			DB.executeSQLQuery("select suc_id, suc_nombre from sucursal order by suc_id");
			while(DB.resultset.next()) {
				SucursalVO sucursal = new SucursalVO();
				sucursal.setSuc_id(DB.resultset.getInt("suc_id"));
				sucursal.setSuc_nombre(DB.resultset.getString("suc_nombre"));
				lista.add(sucursal);
			}
		} catch (Exception e) {
			// On any failure the user sees a dialog and the rows read so far are still returned,
			// so the list may be empty or partial.
			JOptionPane.showMessageDialog(null,"Error al listar sucursal !!! "+e);
		} finally {
			DB.desconecta();
		}
		return lista;
	}
}
