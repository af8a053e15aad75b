/*
 * Manages manual_balance rows through the static DB helper, whose shared connection, statement
 * (stmt) and result set each method opens with conecta and releases with desconecta. Each method
 * builds its SQL, runs it, and turns failures into a return value: false for insert, modify and
 * delete, and null or a partial list plus a message dialog for the two readers. Rows are not
 * physically removed; delete rewrites mb_borrado, and listarManual_balance shows only rows whose
 * mb_borrado is 0.
 */
package Controler;

import Model.Manual_balanceVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOManual_balance {

	//Retorna el maximo numero
	public static int max(){
		// Returns 0 both for an empty table and for any caught error, so a 0 result cannot tell
		// the two apart.
		int volver=0;
		try {
			DB.conecta();
			String sql="SELECT max(mb_codigo) as cod FROM manual_balance";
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

	public static boolean insert(Manual_balanceVO manual_balance){
		boolean volver=false;
		try {
			DB.conecta();
			// mb_codigo is not in the column list, so the inserted row gets that column's default
			// from the table.
			String insert="INSERT INTO manual_balance (mb_descripcion,mb_activo,mb_pasivo,mb_moneda,mb_sucursal,mb_borrado )"
					+ "values( ?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			// Returning here still runs the finally, so desconecta closes the connection opened
			// above.
			if(DB.stmt == null) return false;
			DB.stmt.setString(1, manual_balance.getMb_descripcion());
			DB.stmt.setDouble(2, manual_balance.getMb_activo());
			DB.stmt.setDouble(3, manual_balance.getMb_pasivo());
			DB.stmt.setInt(4, manual_balance.getMb_moneda());
			DB.stmt.setInt(5, manual_balance.getMb_sucursal());
			DB.stmt.setInt(6, manual_balance.getMb_borrado());
			DB.stmt.executeUpdate();
			volver=true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return volver;

	}

	public static boolean modify(Manual_balanceVO manual_balance){
		boolean volver=false;
		try {
			DB.conecta();
			// mb_borrado is left out so editing a row keeps its deleted flag; the row is picked by
			// the code appended to the text, not by a placeholder.
			String modify="UPDATE manual_balance SET mb_descripcion=?,mb_activo=?,mb_pasivo=?,mb_moneda=?,mb_sucursal=?"
					+ " WHERE mb_codigo = " +manual_balance.getMb_codigo();
			DB.executeSqlPs(modify);
			if(DB.stmt == null) return false;
			DB.stmt.setString(1, manual_balance.getMb_descripcion());
			DB.stmt.setDouble(2, manual_balance.getMb_activo());
			DB.stmt.setDouble(3, manual_balance.getMb_pasivo());
			DB.stmt.setInt(4, manual_balance.getMb_moneda());
			DB.stmt.setInt(5, manual_balance.getMb_sucursal());
			DB.stmt.executeUpdate();
			volver = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return volver;
	}

	public static boolean delete(Manual_balanceVO manual_balance){
		boolean volver=false;
		try {
			DB.conecta();
			String modify="UPDATE manual_balance SET mb_borrado=?"
					+ " WHERE mb_codigo = " +manual_balance.getMb_codigo();
			DB.executeSqlPs(modify);
			if(DB.stmt == null) return false;
			// The flag is written exactly as the VO holds it, so the caller must set mb_borrado
			// first; any value other than 0 hides the row from listarManual_balance.
			DB.stmt.setInt(1, manual_balance.getMb_borrado());
			DB.stmt.executeUpdate();
			volver=true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return volver;
	}

	public static Manual_balanceVO buscaManual_balance(int codigo){
		try {
			DB.conecta();
			String busca="select mb_codigo, mb_descripcion, mb_activo, mb_pasivo, mb_moneda, mb_sucursal, mb_borrado "
					+ "from manual_balance where mb_codigo="+codigo;
			DB.executeSQLQuery(busca);
			// Created before the loop, so a code with no match still returns this object with its
			// fields at their defaults rather than null; if several rows matched, the last one
			// read wins.
			Manual_balanceVO manual_balance = new Manual_balanceVO();
			while(DB.resultset.next()) {
				manual_balance.setMb_codigo(DB.resultset.getInt("mb_codigo"));
				manual_balance.setMb_descripcion(DB.resultset.getString("mb_descripcion"));
				manual_balance.setMb_activo(DB.resultset.getDouble("mb_activo"));
				manual_balance.setMb_pasivo(DB.resultset.getDouble("mb_pasivo"));
				manual_balance.setMb_moneda(DB.resultset.getInt("mb_moneda"));
				manual_balance.setMb_sucursal(DB.resultset.getInt("mb_sucursal"));
				manual_balance.setMb_borrado(DB.resultset.getInt("mb_borrado"));
			}
			return manual_balance;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,"Error al buscar manual_balance !!! "+e);
			// Null comes only from a failure; the finally still disconnects after the return value
			// is chosen.
			return null;
		} finally {
			DB.desconecta();
		}
	}

	//Lista los no borrados, para el buscador
	public static List<Manual_balanceVO> listarManual_balance(){
		List<Manual_balanceVO> lista = new ArrayList<>();
		try {
			DB.conecta();
			// Only four columns are read, so moneda, sucursal and borrado stay at their defaults
			// in the listed objects.
			DB.executeSQLQuery("select mb_codigo, mb_descripcion, mb_activo, mb_pasivo "
					+ "from manual_balance where mb_borrado = 0 order by mb_codigo");
			while(DB.resultset.next()) {
				Manual_balanceVO manual_balance = new Manual_balanceVO();
				manual_balance.setMb_codigo(DB.resultset.getInt("mb_codigo"));
				manual_balance.setMb_descripcion(DB.resultset.getString("mb_descripcion"));
				manual_balance.setMb_activo(DB.resultset.getDouble("mb_activo"));
				manual_balance.setMb_pasivo(DB.resultset.getDouble("mb_pasivo"));
				lista.add(manual_balance);
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,"Error al listar manual_balance !!! "+e);
		} finally {
			DB.desconecta();
		}
		// After an error the list holds whatever rows were read before the failure, possibly none.
		return lista;
	}

	
	
	
	
	
	
	
	
	
}
