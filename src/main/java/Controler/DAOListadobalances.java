/*
 * Writes balance listings: max reads the highest lib_id from listadobalances through the shared DB
 * helper, which opens and closes its own connection. insert and insertaDetalle write a header row
 * and its detail rows on a Connection the caller supplies and leaves open. Because insert binds
 * lib_id from the VO rather than letting the table assign it, the header id must be chosen before
 * the call, and each detail links back to it through lid_listadobalancesid.
 */
package Controler;

import Model.ListadobalancesVO;
import Model.Listadobalances_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import jdbc.DB;

public class DAOListadobalances {

	//Retorna el maximo numero
	public static int max(){
		// Stays 0 when the table is empty, since SQL max over no rows yields null and getInt reads
		// null as 0, and also when any exception is caught.
		int volver=0;
		try {
			DB.conecta();
			String sql="SELECT max(lib_id) as cod FROM listadobalances";
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()) {
				volver = DB.resultset.getInt("cod");
			}
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return volver;
	}


	public static void insert(Connection con, ListadobalancesVO listadobalances) throws Exception{
		String insert="INSERT INTO listadobalances (lib_id,lib_fechacarga,lib_usuariocarga,lib_mes,lib_ano,lib_estado,lib_borrado,lib_observacion )"
				+ "values( ?,?,?,?,?,?,?,?)";
		PreparedStatement ps=con.prepareStatement(insert);
		ps.setInt(1, listadobalances.getLib_id());
		ps.setString(2, listadobalances.getLib_fechacarga());
		ps.setInt(3, listadobalances.getLib_usuariocarga());
		ps.setInt(4, listadobalances.getLib_mes());
		ps.setInt(5, listadobalances.getLib_ano());
		ps.setInt(6, listadobalances.getLib_estado());
		ps.setInt(7, listadobalances.getLib_borrado());
		ps.setString(8, listadobalances.getLib_observacion());

		// The finally closes the statement whether executeUpdate succeeds or throws; the exception
		// still reaches the caller, and the connection stays open for further inserts.
		try {
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
	
	

	public static void insertaDetalle(Connection con, Listadobalances_detalleVO listadobalances_detalle) throws Exception{
		String insert="INSERT INTO listadobalances_detalle (lid_listadobalancesid,lid_tipo,lid_moneda,lid_descripcion,lid_credito,lid_debito,lid_observacion,lid_gastoxingresos )"
				+ "values( ?,?,?,?,?,?,?,?)";
		PreparedStatement ps=con.prepareStatement(insert);
		ps.setInt(1, listadobalances_detalle.getLid_listadobalancesid());
		ps.setString(2, listadobalances_detalle.getLid_tipo());
		ps.setInt(3, listadobalances_detalle.getLid_moneda());
		ps.setString(4, listadobalances_detalle.getLid_descripcion());
		ps.setDouble(5, listadobalances_detalle.getLid_credito());
		ps.setDouble(6, listadobalances_detalle.getLid_debito());
		ps.setString(7, listadobalances_detalle.getLid_observacion());
		// This getter's value goes into column lid_gastoxingresos, the eighth placeholder.
		ps.setInt(8, listadobalances_detalle.getLid_gastoxotrosingresos());

		try {
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	
	
	
}
