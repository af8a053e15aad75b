/*
 * Gives the tests SQL run through a fresh CadConexion connection, plus Swing access in which every
 * look at components happens on the EDT through enEdt, with esperar polling until a window,
 * message or button shows up.
 */
package formularios.Balance;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jdbc.CadConexion;

/**
 * Test helpers: SQL on the test database, and finding, reading and answering windows on the EDT.
 */
class Ayuda {

	// Runs the statements, then the query if any, whose rows come back as "col|col|...".
	static List<String> sql(String consulta, String... sentencias) throws Exception {
		List<String> filas = new ArrayList<>();
		// Replaces the connection CadConexion hands out and closes it in finally, which leaves
		// CadConexion with none afterwards.
		CadConexion.conectar();
		try (Statement st = CadConexion.getConn().createStatement()) {
			for (String sentencia : sentencias) st.execute(sentencia);
			if (consulta != null) {
				ResultSet rs = st.executeQuery(consulta);
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					StringBuilder fila = new StringBuilder();
					// A null column is appended as the text "null", as in
					// 1|manual|2|CAJA|0.00|12.50|null|3.
					for (int i = 1; i <= md.getColumnCount(); i++) fila.append(i > 1 ? "|" : "").append(rs.getString(i));
					filas.add(fila.toString());
				}
			}
		} finally {
			CadConexion.close();
		}
		return filas;
	}

	static <T> T enEdt(final Callable<T> accion) throws Exception {
		final AtomicReference<T> valor = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				valor.set(accion.call());
			} catch (Exception e) {
				// A Callable may throw checked exceptions that a Runnable cannot, so they are
				// wrapped; invokeAndWait then rethrows them as InvocationTargetException on the
				// calling thread, which must not be the EDT.
				throw new RuntimeException(e);
			}
		});
		return valor.get();
	}

	// Waits up to 10 s for a value that is not null.
	static <T> T esperar(Callable<T> busqueda) throws Exception {
		// 100 tries, 100 ms apart, give the 10 s limit; each try runs on the EDT.
		for (int i = 0; i < 100; i++) {
			T valor = enEdt(busqueda);
			if (valor != null) return valor;
			Thread.sleep(100);
		}
		throw new AssertionError("no llegó a tiempo");
	}

	static <T extends Window> T ventana(final Class<T> tipo) throws Exception {
		return esperar(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && tipo.isInstance(w)) return tipo.cast(w);
			}
			return null;
		});
	}

	// Closes the next JOptionPane message and gives its text.
	static String mensaje() throws Exception {
		return esperar(() -> {
			for (Window w : Window.getWindows()) {
				Component[] hijos = w instanceof JDialog && w.isShowing() ? ((JDialog) w).getContentPane().getComponents() : new Component[0];
				// A JOptionPane dialog holds exactly one JOptionPane in its content pane;
				// disposing the dialog lets a blocked showMessageDialog call return.
				if (hijos.length == 1 && hijos[0] instanceof JOptionPane) {
					w.dispose();
					return String.valueOf(((JOptionPane) hijos[0]).getMessage());
				}
			}
			return null;
		});
	}

	// Clicks, as a user, the showing button with that text; the click runs later on the EDT.
	static void pulsar(final String texto) throws Exception {
		final AbstractButton boton = esperar(() -> {
			for (Window w : Window.getWindows()) {
				AbstractButton b = w.isShowing() ? boton(w, texto) : null;
				if (b != null) return b;
			}
			return null;
		});
		// invokeLater keeps this thread free when the click opens a modal dialog, such as the
		// SI/NO question, which would block until answered.
		SwingUtilities.invokeLater(boton::doClick);
	}

	private static AbstractButton boton(Container c, String texto) {
		for (Component hijo : c.getComponents()) {
			if (hijo instanceof AbstractButton && texto.equals(((AbstractButton) hijo).getText())) return (AbstractButton) hijo;
			// Searches nested containers depth first and returns the first match.
			if (hijo instanceof Container && boton((Container) hijo, texto) != null) return boton((Container) hijo, texto);
		}
		return null;
	}

	static void tecla(final Component c, final int codigo) {
		// Sends a KEY_PRESSED with no character, which is enough for handlers that look only at
		// the key code, such as Enter, F5 or F11.
		SwingUtilities.invokeLater(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED)));
	}
}
