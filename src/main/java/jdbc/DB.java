package jdbc;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Connection of the Controler DAOs: each call opens it with conecta and closes it with desconecta.
 * URL, user and password come from /conexion.properties on the classpath.
 */
public class DB {

	static Connection conn;
	public static ResultSet resultset;
	public static PreparedStatement stmt;

	static Connection abrir() throws Exception {
		Properties conf = new Properties();
		try (InputStream in = DB.class.getResourceAsStream("/conexion.properties")) {
			conf.load(in);
		}
		return DriverManager.getConnection(conf.getProperty("url"), conf.getProperty("usuario"), conf.getProperty("clave"));
	}

	public static void conecta() throws Exception {
		conn = abrir();
	}

	public static void desconecta() {
		try {
			if (conn != null) conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		conn = null;
	}

	public static void executeSQLQuery(String sql) throws SQLException {
		resultset = conn.createStatement().executeQuery(sql);
	}

	// stmt stays null when the statement cannot be prepared.
	public static void executeSqlPs(String sql) {
		try {
			stmt = conn.prepareStatement(sql);
		} catch (Exception e) {
			e.printStackTrace();
			stmt = null;
		}
	}
}
