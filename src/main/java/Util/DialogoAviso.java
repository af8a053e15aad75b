/*
 * Asks a yes/no question over a parent dialog and records the answer in returnStatus before
 * disposing, so a modal caller can read it with getReturnStatus once setVisible returns.
 */
package Util;

/**
 * Modal yes/no confirmation: getReturnStatus gives 1 after SI, 0 after NO or closing.
 */
public class DialogoAviso extends javax.swing.JDialog {

	/**
	 * The message is set after initComponents, since the label only exists from then on.
	 */
	public DialogoAviso(java.awt.Dialog parent, boolean modal, String mensaje) {
		super(parent, modal);
		initComponents();
		labelMensaje.setText(mensaje);
	}

	private void initComponents() {

		labelMensaje = new javax.swing.JLabel();
		btnSi = new javax.swing.JButton();
		btnNo = new javax.swing.JButton();

		// Closing through the window frame disposes without calling cerrar, so returnStatus keeps
		// its initial 0.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		labelMensaje.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
		labelMensaje.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		getContentPane().add(labelMensaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 280, 30));

		btnSi.setText("SI");
		btnSi.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cerrar(1);
			}
		});
		getContentPane().add(btnSi, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 70, 80, 30));

		btnNo.setText("NO");
		btnNo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cerrar(0);
			}
		});
		getContentPane().add(btnNo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 70, 80, 30));

		setSize(new java.awt.Dimension(310, 150));
		setLocationRelativeTo(null);
	}

	/**
	 * The answer is stored before dispose, so it is already set when a modal setVisible call
	 * returns to the caller.
	 */
	private void cerrar(int estado) {
		returnStatus = estado;
		dispose();
	}

	public int getReturnStatus() {
		return returnStatus;
	}

	private javax.swing.JLabel labelMensaje;
	private javax.swing.JButton btnSi;
	private javax.swing.JButton btnNo;
	private int returnStatus = 0;
}
