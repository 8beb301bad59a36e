/*
 * Wraps one connection, opened in the constructor through the tenant-aware DBConnectionManager
 * lookup and closed by disConnect. Each exec call makes and closes its own Statement on that
 * connection, and the SQL text is sent as given.
 */
package common.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Runs SQL text on one connection of a pool, taken when made and given back by disConnect.
 */
public class DBManipulation1 {
	private final DBConnectionManager manager = DBConnectionManager.getInstance();
	private final String name;
	private Connection conn;

	public DBManipulation1(String name, String tenantID) throws SQLException {
		this.name = name;
		// A pool lookup failure throws from the constructor. One connection then serves every call
		// until disConnect.
		this.conn = manager.getConnection(name, tenantID);
	}

	/** The rows of a query, each a list of its first columns' values as text (null for NULL). */
	public ArrayList<ArrayList<String>> execSQL(String sql, int columns) throws SQLException {
		ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();
		// Values inside the text must already be quoted by the caller, for instance with
		// Utils.pasteStr.
		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				ArrayList<String> row = new ArrayList<String>();
				// Asking for more columns than the query returns makes getString throw. Asking for
				// fewer drops the rest.
				for (int i = 1; i <= columns; i++) {
					row.add(rs.getString(i));
				}
				rows.add(row);
			}
		}
		return rows;
	}

	/** Runs a statement; true when it changed at least one row. */
	public boolean execUpdate(String sql) throws SQLException {
		try (Statement st = conn.createStatement()) {
			// Statements that report no count, such as DDL, give 0 and so false.
			return st.executeUpdate(sql) > 0;
		}
	}

	public void disConnect() throws SQLException {
		manager.freeConnection(name, conn);
		// Once the field is null, a later exec call throws NullPointerException.
		conn = null;
	}
}
