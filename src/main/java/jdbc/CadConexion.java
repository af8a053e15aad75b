package jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * One connection handed to the DAOs that share a transaction, with the settings of DB.
 */
public class CadConexion {

	private static Connection conn;

	public static void conectar() throws Exception {
		conn = DB.abrir();
	}

	public static void autocommit(boolean valor) throws SQLException {
		conn.setAutoCommit(valor);
	}

	public static Connection getConn() {
		return conn;
	}

	public static void commit() throws SQLException {
		conn.commit();
	}

	public static void rollback() {
		try {
			if (conn != null) conn.rollback();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void close() {
		try {
			if (conn != null) conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		conn = null;
	}
}
