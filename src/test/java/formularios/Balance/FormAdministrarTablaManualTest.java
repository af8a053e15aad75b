/*
 * Drives FormAdministrarTablaManual as a user would, reading its static fields on the EDT and
 * checking the manual_balance rows after save, update, search and logical delete.
 */
package formularios.Balance;

import static formularios.Balance.Ayuda.*;
import static formularios.Balance.FormAdministrarTablaManual.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The manual balance dialog, opened by its main and driven through its buttons and keys.
 */
public class FormAdministrarTablaManualTest {

	private static final String FILA = "select mb_codigo, mb_descripcion, mb_activo, mb_pasivo, mb_moneda, mb_sucursal, mb_borrado from manual_balance where mb_codigo = ";

	@Before
	public void abrir() throws Exception {
		// restart identity makes the codes 1, 2 and 3; VIEJO starts out logically deleted.
		sql(null, "truncate sucursal, manual_balance restart identity",
				"insert into sucursal values (1, 'CENTRAL'), (2, 'NORTE')",
				"insert into manual_balance (mb_descripcion, mb_activo, mb_pasivo, mb_moneda, mb_sucursal, mb_borrado) values "
				+ "('CAJA', 1500.5, 0, 1, 1, 0), ('DEUDA', 0, 2300, 2, 2, 0), ('VIEJO', 1, 1, 1, 1, 1)");
		FormAdministrarTablaManual.main(new String[0]);
		ventana(FormAdministrarTablaManual.class);
		// The form is ready once its code field holds the next code.
		esperar(() -> txtMb_codigo.getText().isEmpty() ? null : true);
	}

	@After
	public void salir() throws Exception {
		// F11 closes the form; waiting until it hides keeps the next test's main from finding this
		// one.
		tecla(txtMb_descripcion, KeyEvent.VK_F11);
		esperar(() -> txtMb_descripcion.isShowing() ? null : true);
	}

	@Test
	public void abreConSucursalesYProximoCodigo() throws Exception {
		assertEquals("[1 - CENTRAL, 2 - NORTE]", enEdt(() -> "[" + comboMb_sucursal.getItemAt(0) + ", " + comboMb_sucursal.getItemAt(1) + "]"));
		assertEquals(2, (int) enEdt(() -> comboMb_sucursal.getItemCount()));
		// 4 follows the three rows, the deleted one included.
		assertEquals("4", enEdt(() -> txtMb_codigo.getText()));
	}

	@Test
	public void guardaNuevo() throws Exception {
		enEdt(() -> {
			txtMb_descripcion.setText("NUEVO");
			txtMb_activo.setText("2.000,50");
			// Index 1 is stored as moneda 2, and "2.000,50" as 2000.50; the empty liability is
			// stored as 0.00.
			comboMb_moneda.setSelectedIndex(1);
			comboMb_sucursal.setSelectedIndex(1);
			return null;
		});
		pulsar("F5 GUARDAR");
		assertEquals("Guardado correctamente!", mensaje());
		assertEquals(Arrays.asList("4|NUEVO|2000.50|0.00|2|2|0"), sql(FILA + 4));
		// After a save the form moves on to the next code.
		assertEquals("5", enEdt(() -> txtMb_codigo.getText()));
	}

	@Test
	public void rechazaDescripcionVacia() throws Exception {
		pulsar("F5 GUARDAR");
		assertEquals("Mb_descripcion no pueder vacío", mensaje());
		// Nothing is inserted: there are still three rows.
		assertEquals(Arrays.asList("3"), sql("select count(*) from manual_balance"));
	}

	// Opens BUSCAR, which lists the entries not deleted, and picks one by its row with Enter.
	private String[] cargar(final int fila) throws Exception {
		pulsar("BUSCAR");
		final FormBuscadorManual_balance buscador = ventana(FormBuscadorManual_balance.class);
		// Component 0 is the title label, so 1 is the scroll pane holding the table.
		final JTable tabla = enEdt(() -> (JTable) ((JScrollPane) buscador.getContentPane().getComponent(1)).getViewport().getView());
		String listado = enEdt(() -> {
			tabla.setRowSelectionInterval(fila, fila);
			// Gives the row count and the first two codes, "2:1,2" when the deleted VIEJO is left
			// out.
			return tabla.getRowCount() + ":" + tabla.getValueAt(0, 0) + "," + tabla.getValueAt(1, 0);
		});
		tecla(tabla, KeyEvent.VK_ENTER);
		// The search dialog disposes after Enter, and the form fields are read only then.
		esperar(() -> tabla.isShowing() ? null : true);
		return new String[] { listado, enEdt(() -> txtMb_codigo.getText() + "|" + txtMb_descripcion.getText() + "|" + txtMb_activo.getText()
				+ "|" + comboMb_moneda.getSelectedIndex() + "|" + comboMb_sucursal.getSelectedItem() + "|" + btnGuardar.getText() + "|" + btnBorrar.isEnabled()) };
	}

	@Test
	public void buscaYCarga() throws Exception {
		String[] cargado = cargar(0);
		assertEquals("2:1,2", cargado[0]);
		// Loading an entry switches the save button to update and enables delete; moneda 1 shows
		// as index 0.
		assertEquals("1|CAJA|1.500,50|0|1 - CENTRAL|F5 ACTUALIZAR|true", cargado[1]);
	}

	@Test
	public void actualiza() throws Exception {
		assertEquals("2|DEUDA|0,00|1|2 - NORTE|F5 ACTUALIZAR|true", cargar(1)[1]);
		enEdt(() -> {
			txtMb_descripcion.setText("DEUDA BANCO");
			return null;
		});
		// F5 in a field acts as the update button; the liability 2300 is kept and the button
		// returns to F5 GUARDAR.
		tecla(txtMb_descripcion, KeyEvent.VK_F5);
		assertEquals("Modificado correctamente!", mensaje());
		assertEquals(Arrays.asList("2|DEUDA BANCO|0.00|2300.00|2|2|0"), sql(FILA + 2));
		assertEquals("F5 GUARDAR", enEdt(() -> btnGuardar.getText()));
	}

	@Test
	public void borraLogicamente() throws Exception {
		cargar(0);
		pulsar("F10 BORRAR");
		// SI answers the DialogoAviso question; the row stays in the table with mb_borrado 1.
		pulsar("SI");
		assertEquals("Anulado con éxito!", mensaje());
		assertEquals(Arrays.asList("1|CAJA|1500.50|0.00|1|1|1"), sql(FILA + 1));
	}
}
