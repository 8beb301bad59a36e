/*
 * Caches the tenant code → pool mapping from ts_asp, filled one code at a time on a miss. Codes
 * that ts_asp does not hold are never cached, so each lookup of such a code queries the table
 * again. putOneAsp may be called directly to refresh a code.
 */
package enterbean;

import common.db.DBConnectionManager;
import common.utils.Utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tenants' connection pools, read from ts_asp when first asked for and kept until reloaded.
 */
public class EntAsp {
	private static final Map<String, String> POOLS = new ConcurrentHashMap<String, String>();

	/** Reads one tenant's record from ts_asp again; a code that ts_asp does not hold is forgotten. */
	public static void putOneAsp(String aspcod) throws SQLException {
		DBConnectionManager manager = DBConnectionManager.getInstance();
		Connection conn = manager.getConnection("enterentsoft");
		try {
			// This reads the pool by its own name rather than through the tenant-aware
			// getConnection, which calls back into this class.
			PreparedStatement ps = conn.prepareStatement("select c_connectionPool from ts_asp where c_aspcod=?");
			ps.setString(1, aspcod);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				// ConcurrentHashMap rejects null values, so a NULL pool column is stored as "".
				POOLS.put(aspcod, Utils.nullToSpace(rs.getString(1)).trim());
			} else {
				POOLS.remove(aspcod);
			}
			rs.close();
			ps.close();
		} finally {
			manager.freeConnection("enterentsoft", conn);
		}
	}

	/** The pool of a tenant; a platform or pool id that is no tenant's code stands for itself. */
	public static String getConnectionPool(String aspcod) throws SQLException {
		if (!POOLS.containsKey(aspcod)) {
			putOneAsp(aspcod);
		}
		String pool = POOLS.get(aspcod);
		// Example: "entsoft", absent from ts_asp, is returned as "entsoft".
		return pool == null ? aspcod : pool;
	}
}
