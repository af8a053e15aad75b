/*
 * Builds the detail lines of balance number 20 in a single transaction. main opens the connection
 * with autocommit off, then confirmarCierredeBalance adds the pending cambiovolante amount
 * followed by the open bank loans in currency 1 and currency 2. Every line goes through
 * insertarDetalle to DAOListadobalances.insertaDetalle on the connection held by CadConexion. Any
 * exception rolls back all lines written so far, so the balance receives either every line or
 * none, and the connection is closed in main's finally block.
 */
package formularios.Balance;

import Controler.DAOListadobalances;
import Controler.DAOPagoCv;

import Model.Listadobalances_detalleVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.CadConexion;

public class AgregarBalance {

	public static void main(String[] args) {
		try {
			CadConexion.conectar();
			// Autocommit is turned off before any insert so that the commit below, or the rollback
			// on failure, covers every line that confirmarCierredeBalance inserts.
			CadConexion.autocommit(false);
				confirmarCierredeBalance(CadConexion.getConn());
			CadConexion.commit();
			JOptionPane.showMessageDialog(null, "OPERACION CONFIRMADA");
		}catch(Exception e1) {
			// Reached on any failure in connecting, querying or inserting; the dialog then shows
			// the exception message instead of the confirmation.
			CadConexion.rollback();
			JOptionPane.showMessageDialog(null, e1.getMessage());			
		}finally {
			CadConexion.close();	
			
		}
	
	}

	private static void confirmarCierredeBalance(Connection con)throws Exception { 		
		
		// The balance id is fixed at 20, and every detail line written below is attached to it.
		int codigo = 20;
		
		//BALANCE DE CAMBIO DE VOLANTE
		cargaCambioVolante(con, codigo);
		cargarPrestamoBancarioGs(con, codigo);
		cargarPrestamoBancarioUs(con, codigo);
	}
	private static void cargaCambioVolante(Connection con, int codigo)throws Exception {
		String tipo ="cambiovolante";
		int moneda=1;
		String descripcion = "TODOS LOS PENDIENTES DE MARCOS";
		
		// The single pending total from DAOPagoCv becomes one credit line in currency 1.
		double monto = DAOPagoCv.obtenerMontoPendiente();
		insertarDetalle(con, codigo, tipo, moneda, descripcion, monto);
	}

	// Writes one line of the balance, the amount owed as credit.
	private static void insertarDetalle(Connection con, int codigo, String tipo, int moneda, String descripcion, double monto) throws Exception {
		Listadobalances_detalleVO detalle = new Listadobalances_detalleVO();
		detalle.setLid_listadobalancesid(codigo);
		detalle.setLid_tipo(tipo);
		detalle.setLid_moneda(moneda);
		detalle.setLid_descripcion(descripcion);
		detalle.setLid_credito(monto);
		// Debit is always 0 and the observation is empty, so each line carries its amount only on
		// the credit side.
		detalle.setLid_debito(0);
		detalle.setLid_observacion("");
		detalle.setLid_gastoxotrosingresos(0);
		DAOListadobalances.insertaDetalle(con, detalle);
	}
	
	private static void cargarPrestamoBancarioGs(Connection con, int codigo)throws Exception {
		
		try {
            // Selects the currency 1 loans that are neither cancelled nor deleted. The amount is
            // prb_total minus prb_entregado, so a total of 1000 with 400 entregado gives a credit
            // of 600.
            String sql = "SELECT prb_id AS id, 'PRESTAMO ' || ban_descripcion  || ' - ' || prb_detalle as detalle, (prb_total - prb_entregado) as monto\n" + 
            		"  FROM prestamobancario inner join banco on ban_nro = prb_bancoid where prb_moneda = 1 and prb_cancelado = 0 and prb_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            List<String[]> resultados = new ArrayList<>();
            while (rs.next()) {
                int id = rs.getInt("id");
                String detalle = rs.getString("detalle");
                // getDouble returns 0 when the amount is SQL null, so such a loan is written as a
                // zero credit.
                double monto = rs.getDouble("monto");
                String[] fila = { String.valueOf(id), detalle, String.valueOf(monto) };                
                resultados.add(fila);  //array fila con los 3 campos de cada registro
            }

				// All rows are read into memory and the result set and statement are closed before
				// inserting, so the inserts on the same connection do not run while the query
				// cursor is still open.
				rs.close(); //cerramos la consulta de prestamos
				ps.close();
				//recorre cada una de las filas guardadas del resultado
            for (String[] fila : resultados) {
                String descripcion = fila[1];
                // The amount was stored as text in the row array and is parsed back here; the id
                // kept in the array is never used.
                double monto = Double.parseDouble(fila[2]);
                String tipo ="prestamo bancario";
                int moneda=1;
                insertarDetalle(con, codigo, tipo, moneda, descripcion, monto);
            }
						
		
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after printing so that main still rolls back the whole transaction.
            throw e;
        }
	}
	
	/**
	 * Same as cargarPrestamoBancarioGs, except that it selects and writes the loans with currency
	 * 2.
	 */
	private static void cargarPrestamoBancarioUs(Connection con, int codigo)throws Exception {
		try {
            String sql = "SELECT prb_id AS id, 'PRESTAMO ' || ban_descripcion  || ' - ' || prb_detalle as detalle, (prb_total - prb_entregado) as monto\n" + 
            		"  FROM prestamobancario inner join banco on ban_nro = prb_bancoid where prb_moneda = 2 and prb_cancelado = 0 and prb_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            List<String[]> resultados = new ArrayList<>();
            while (rs.next()) {
                int id = rs.getInt("id");
                String detalle = rs.getString("detalle");
                double monto = rs.getDouble("monto");
                String[] fila = { String.valueOf(id), detalle, String.valueOf(monto) };                
                resultados.add(fila);  //array fila con los 3 campos de cada registro
            }

				rs.close(); //cerramos la consulta de prestamos
				ps.close();
				//recorre cada una de las filas guardadas del resultado
            for (String[] fila : resultados) {
                String descripcion = fila[1];
                double monto = Double.parseDouble(fila[2]);
                String tipo ="prestamo bancario";
                int moneda=2;
                insertarDetalle(con, codigo, tipo, moneda, descripcion, monto);
            }
						
		
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
	}
    
}
