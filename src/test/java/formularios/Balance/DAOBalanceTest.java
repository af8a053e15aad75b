/*
 * Tests the balance DAOs against truncated tables that each test fills, passing them the
 * connection CadConexion opens in @Before and closing it in @After.
 */
package formularios.Balance;

import static formularios.Balance.Ayuda.*;
import static org.junit.Assert.*;

import Controler.DAOListadobalances;

import MelteRel.DAOFlujoCajaBalance;
import MelteRel.DAOGastosxOtrosIngresosBalance;

import Model.ListadobalancesVO;
import Model.Listadobalances_detalleVO;

import java.sql.Connection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jdbc.CadConexion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The balance DAOs on data of their own, through the connection that CadConexion hands in.
 */
public class DAOBalanceTest {

	private Connection con;

	@Before
	public void conectar() throws Exception {
		sql(null, "truncate listadobalances, listadobalances_detalle, flujo_caja_cierre_cab, flujo_caja_cierre_det, otros_ingresos, tip_ingreso, gasto, tip_gasto, moneda");
		CadConexion.conectar();
		con = CadConexion.getConn();
	}

	@After
	public void cerrar() {
		CadConexion.close();
	}

	/**
	 * Renders each map as "descripcion total moneda;", e.g. "CAJA CHICA 300.0 1;".
	 */
	private static String filas(List<Map<String, Object>> lista) {
		StringBuilder texto = new StringBuilder();
		for (Map<String, Object> fila : lista) texto.append(fila.get("descripcion")).append(" ").append(fila.get("total")).append(" ").append(fila.get("moneda")).append(";");
		return texto.toString();
	}

	@Test
	public void listadobalancesCabeceraYDetalleEnUnaTransaccion() throws Exception {
		assertEquals(0, DAOListadobalances.max());
		con.setAutoCommit(false);
		ListadobalancesVO cabecera = new ListadobalancesVO();
		cabecera.setLib_id(DAOListadobalances.max() + 1);
		cabecera.setLib_fechacarga("30/11/2026");
		cabecera.setLib_mes(11);
		cabecera.setLib_ano(2026);
		cabecera.setLib_observacion("CIERRE");
		DAOListadobalances.insert(con, cabecera);
		Listadobalances_detalleVO detalle = new Listadobalances_detalleVO();
		detalle.setLid_listadobalancesid(1);
		detalle.setLid_tipo("manual");
		detalle.setLid_moneda(2);
		detalle.setLid_descripcion("CAJA");
		detalle.setLid_debito(12.5);
		detalle.setLid_gastoxotrosingresos(3);
		DAOListadobalances.insertaDetalle(con, detalle);
		// Still 0: max only sees the header once it is committed.
		assertEquals(0, DAOListadobalances.max());
		con.commit();
		assertEquals(1, DAOListadobalances.max());
		assertEquals(Arrays.asList("1|30/11/2026|0|11|2026|0|0|CIERRE"), sql("select * from listadobalances"));
		assertEquals(Arrays.asList("1|manual|2|CAJA|0.00|12.50|null|3"), sql("select * from listadobalances_detalle"));
	}

	@Test
	public void flujoCajaDelUltimoCierreDelPeriodo() throws Exception {
		sql(null, "insert into flujo_caja_cierre_cab values (1, '2026-11-30 23:30', 700, 7), (2, '2026-12-01 00:10', 0, 0), (3, '2026-11-10', 0, 0)",
				"insert into flujo_caja_cierre_det values (1, 0, 'A', 100, 1), (1, 0, 'B', 200, 2), (1, 1, 'BANCO', 500, 0), (1, 1, 'TARJETA', 0, 0), "
				+ "(1, 1, 'DOLARES', 0, 30), (2, 0, 'OTRO CIERRE', 900, 9)");
		// Code 1 is the last close in November, even at 23:30 on the 30th; code 2, just past
		// midnight, falls in December, and code 3 is earlier. With no close in October the result
		// is 0.
		assertEquals(1, DAOFlujoCajaBalance.ultimoCod(con, "01/11/2026", "30/11/2026"));
		assertEquals(0, DAOFlujoCajaBalance.ultimoCod(con, "01/10/2026", "31/10/2026"));
		// Type 0 lines of close 1 add up to one CAJA CHICA line per currency, 100 + 200 = 300 and
		// 1 + 2 = 3; type 1 lines keep their own names, one per non-zero amount, so TARJETA, all
		// zero, is left out, and the other close's line never appears.
		assertEquals("CAJA CHICA 300.0 1;CAJA CHICA 3.0 2;BANCO 500.0 1;DOLARES 30.0 2;", filas(DAOFlujoCajaBalance.getflujocaja(con, 1)));
		// The chapa amounts come from the header of close 1, 700 and 7; an unknown code gives no
		// lines.
		assertEquals("CAJA CHAPA 700.0 1;CAJA CHAPA 7.0 2;", filas(DAOFlujoCajaBalance.getChapa(con, 1)));
		assertEquals("", filas(DAOFlujoCajaBalance.getChapa(con, 9)));
	}

	@Test
	public void otrosIngresosMenosGastosEnAmbasMonedas() throws Exception {
		sql(null, "insert into moneda values (1, 6000), (2, 7000)",
				"insert into tip_ingreso values (1), (2)",
				"insert into tip_gasto values (3)",
				"insert into otros_ingresos values (1, '2026-11-15', 2, 100, 0), (1, '2026-11-20', 1, 49000, 0), (1, '2026-11-20', 1, 5000, 1), "
				+ "(2, '2026-11-20', 1, 5000, 0), (1, '2026-12-20', 1, 5000, 0)",
				"insert into gasto values (3, '30/11/2026', 1, 196000, 0), (3, '30/11/2026', 1, 5000, 1), (3, '01/12/2026', 1, 5000, 0)");
		// 7000 is the figure stored for moneda 2.
		assertEquals(7000, DAOGastosxOtrosIngresosBalance.cotizacion(con), 0);
		List<Map<String, Object>> gs = DAOGastosxOtrosIngresosBalance.getGastosXotrosIngresosGs(con, 1, 3, "01/11/2026", "30/11/2026");
		// Guaraní total for income type 1 and expense type 3 in November: the 100 dollars at 7000
		// give 700000, plus 49000, minus the 196000 expense, making 553000; deleted rows, type 2
		// and December rows are left out.
		assertEquals(553000, (Double) gs.get(0).get("total"), 1e-9);
		assertEquals(1, gs.get(0).get("moneda"));
		List<Map<String, Object>> us = DAOGastosxOtrosIngresosBalance.getGastosXotrosIngresosDolar(con, 1, 3, "01/11/2026", "30/11/2026");
		// The same items in dollars: 100 + 7 - 28 = 79.
		assertEquals(100 + 49000 / 7000.0 - 196000 / 7000.0, (Double) us.get(0).get("total"), 1e-9);
		assertEquals(2, us.get(0).get("moneda"));
	}
}
