package Controler;

import jdbc.DB;

public class DAOPagoCv {

	//Retorna el monto pendiente de cambio volante: lo no pagado ni borrado
	public static double obtenerMontoPendiente(){
		double volver=0;
		try {
			DB.conecta();
			String sql="SELECT sum(pcv_monto) as pendiente FROM pago_cv WHERE pcv_pagado = 0 AND pcv_borrado = 0";
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()) {
				volver = DB.resultset.getDouble("pendiente");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return volver;
	}
}
