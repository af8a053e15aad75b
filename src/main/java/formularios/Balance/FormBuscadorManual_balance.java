/*
 * Shows the manual balance entries in a read-only table, with amounts in the forms' '.'/','
 * format, and passes the chosen code back to the edit form through a static call before disposing;
 * the table is filled once, in the constructor.
 */
package formularios.Balance;

import Controler.DAOManual_balance;

import Model.Manual_balanceVO;

import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.table.DefaultTableModel;

/**
 * Lists the manual balance entries that are not deleted; a double click or Enter on one hands its
 * code to FormAdministrarTablaManual.pasarID and closes.
 */
public class FormBuscadorManual_balance extends javax.swing.JDialog {

	public FormBuscadorManual_balance(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		// Runs after initComponents because it fills modelo, which is created there.
		cargarTabla();
	}

	private void initComponents() {

		labelBuscar = new javax.swing.JLabel();
		scrollTabla = new javax.swing.JScrollPane();
		tabla = new javax.swing.JTable();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		labelBuscar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
		labelBuscar.setForeground(new java.awt.Color(0, 0, 204));
		labelBuscar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		labelBuscar.setText("BUSCAR DATO MANUAL BALANCE");
		getContentPane().add(labelBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, 20));

		modelo = new DefaultTableModel(new Object[][] {}, new String[] { "CÓDIGO", "DESCRIPCIÓN", "ACTIVO", "PASIVO" }) {
			// No cell can be edited, so a double click selects a row instead of opening an editor.
			public boolean isCellEditable(int fila, int columna) {
				return false;
			}
		};
		tabla.setModel(modelo);
		tabla.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				if (evt.getClickCount() == 2) {
					elegir();
				}
			}
		});
		tabla.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
					// Consumed, so the table does not move to the next row.
					evt.consume();
					elegir();
				}
			}
		});
		scrollTabla.setViewportView(tabla);
		getContentPane().add(scrollTabla, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 560, 250));

		setSize(new java.awt.Dimension(600, 340));
		setLocationRelativeTo(null);
	}

	private void cargarTabla() {
		utGen ut = new utGen();
		for (Manual_balanceVO manual_balance : DAOManual_balance.listarManual_balance()) {
			// The code goes in as an Integer, which elegir relies on when it casts column 0;
			// amounts become text such as "1.500,50".
			modelo.addRow(new Object[] { manual_balance.getMb_codigo(), manual_balance.getMb_descripcion(),
					ut.cambDecimal(manual_balance.getMb_activo()), ut.cambDecimal(manual_balance.getMb_pasivo()) });
		}
		// Selecting the first row lets Enter pick it without a click; with no rows nothing is
		// selected.
		if (modelo.getRowCount() > 0) {
			tabla.setRowSelectionInterval(0, 0);
		}
	}

	private void elegir() {
		int fila = tabla.getSelectedRow();
		// With no selection nothing is passed and the dialog stays open.
		if (fila >= 0) {
			// The view row is used as a model row; the two match because no sorter is set.
			FormAdministrarTablaManual.pasarID((Integer) modelo.getValueAt(fila, 0));
			dispose();
		}
	}

	private javax.swing.JLabel labelBuscar;
	private javax.swing.JScrollPane scrollTabla;
	private javax.swing.JTable tabla;
	private DefaultTableModel modelo;
}
