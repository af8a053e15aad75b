package javax.swing;

import java.awt.event.KeyEvent;

/**
 * Text field for amounts: typed characters other than digits, ',' and '.' are ignored. It lives
 * in java.desktop at run time through --patch-module (see the README).
 */
public class jTextFieldDouble extends JTextField {

	@Override
	protected void processKeyEvent(KeyEvent evt) {
		char c = evt.getKeyChar();
		if (evt.getID() == KeyEvent.KEY_TYPED && !Character.isDigit(c) && c != ',' && c != '.' && !Character.isISOControl(c)) {
			evt.consume();
			return;
		}
		super.processKeyEvent(evt);
	}
}
