/*
 * Checks the balance close end to end on fixed loans and pending payments: each expected row is
 * the unpaid part of a live loan, or the sum of the pending payments.
 */
package formularios.Balance;

import static formularios.Balance.Ayuda.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * The balance close, run from its main: one detail row per pending line, all in one transaction.
 */
public class AgregarBalanceTest {

	private static final String DETALLE = "select lid_listadobalancesid, lid_tipo, lid_moneda, lid_descripcion, lid_credito, lid_debito, lid_observacion, lid_gastoxingresos "
			+ "from listadobalances_detalle order by lid_tipo, lid_moneda";

	@Before
	public void datos() throws Exception {
		// The expected rows leave out loans 3 (CANCELADO) and 4 (BORRADO) and both 999 payments,
		// which are marked paid or deleted, so the pending total is 300 + 200 = 500.
		sql(null, "truncate listadobalances_detalle, prestamobancario, banco, pago_cv",
				"insert into banco values (1, 'ITAU'), (2, 'GNB')",
				"insert into prestamobancario values (1, 1, 'CAPITAL', 1, 1000, 400, 0, 0), (2, 2, 'EQUIPOS', 2, 50, 10, 0, 0), "
				+ "(3, 1, 'CANCELADO', 1, 999, 0, 1, 0), (4, 1, 'BORRADO', 2, 999, 0, 0, 1)",
				"insert into pago_cv (pcv_monto, pcv_pagado, pcv_borrado) values (300, 0, 0), (200, 0, 0), (999, 1, 0), (999, 0, 1)");
	}

	private String cerrarBalance() throws Exception {
		// main runs on its own thread so this one can find and close the message it shows; join
		// then waits at most 10 s.
		Thread cierre = new Thread(() -> AgregarBalance.main(new String[0]));
		cierre.start();
		String mensaje = mensaje();
		cierre.join(10000);
		return mensaje;
	}

	@Test
	public void escribeUnaFilaPorPendiente() throws Exception {
		assertEquals("OPERACION CONFIRMADA", cerrarBalance());
		// The loans give 1000 - 400 = 600 in currency 1 and 50 - 10 = 40 in currency 2, each named
		// from its bank and detail.
		assertEquals(Arrays.asList("20|cambiovolante|1|TODOS LOS PENDIENTES DE MARCOS|500.00|0.00||0",
				"20|prestamo bancario|1|PRESTAMO ITAU - CAPITAL|600.00|0.00||0",
				"20|prestamo bancario|2|PRESTAMO GNB - EQUIPOS|40.00|0.00||0"), sql(DETALLE));
	}

	// A loader's error reaches main, which rolls the whole run back and shows the error.
	@Test
	public void unaFilaQueFallaNoDejaNinguna() throws Exception {
		sql(null, "update prestamobancario set prb_detalle = repeat('X', 195) where prb_id = 2");
		assertNotEquals("OPERACION CONFIRMADA", cerrarBalance());
		assertEquals(Arrays.asList(), sql(DETALLE));
	}
}
