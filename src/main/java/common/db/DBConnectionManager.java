/*
 * Loads, on first use, a properties file found under EntSys.getJbossPath(), registers the JDBC
 * drivers it lists, and then opens a new DriverManager connection each time a pool name is asked
 * for. A pool is only a url, user and password kept in that file. freeConnection closes the
 * connection, so every getConnection needs a matching freeConnection or close. The two-argument
 * getConnection may ask EntAsp for a tenant's pool, and EntAsp reads ts_asp through
 * getConnection("enterentsoft").
 */
package common.db;

import enterbean.EntAsp;
import enterbean.EntSys;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Hands out connections of the pools that jb3-tom4/bin/xy.properties names: the drivers to load
 * under "drivers", and for each pool &lt;pool&gt;.url, &lt;pool&gt;.user and &lt;pool&gt;.password.
 */
public class DBConnectionManager {
	private static DBConnectionManager instance;
	private final Properties settings = new Properties();

	private DBConnectionManager() {
		try (InputStream in = new FileInputStream(EntSys.getJbossPath() + "jb3-tom4/bin/xy.properties")) {
			settings.load(in);
			// Drivers may be separated by spaces or commas. A missing or blank entry splits into
			// one empty string, which the next check skips.
			for (String driver : settings.getProperty("drivers", "").trim().split("[\\s,]+")) {
				if (!driver.equals("")) {
					Class.forName(driver);
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			// The constructor fails before instance is set, so a later getInstance reads the file
			// again.
			throw new IllegalStateException("Connection pools cannot be set up: " + e.getMessage(), e);
		}
	}

	public static synchronized DBConnectionManager getInstance() {
		if (instance == null) {
			instance = new DBConnectionManager();
		}
		return instance;
	}

	/** A connection of the pool with this name. */
	public Connection getConnection(String name) throws SQLException {
		String url = settings.getProperty(name + ".url");
		if (url == null) {
			throw new SQLException("No connection pool named " + name);
		}
		return DriverManager.getConnection(url, settings.getProperty(name + ".user"), settings.getProperty(name + ".password"));
	}

	/**
	 * A connection of the pool with this name, or, where no pool has it, of the pool that is the name
	 * followed by the tenant's pool (such as "enter" and "usr" before it).
	 */
	public Connection getConnection(String name, String tenantID) throws SQLException {
		// A pool of the plain name wins, and then the tenant is ignored. Example: "enter" for a
		// tenant whose ts_asp pool is "asp1" gives "enterasp1". For an id that ts_asp does not
		// hold, such as "entsoft", EntAsp returns the id itself, which gives "enterentsoft".
		return getConnection(settings.containsKey(name + ".url") ? name : name + EntAsp.getConnectionPool(tenantID));
	}

	/** Gives a connection back, whatever pool name comes with it. */
	public void freeConnection(String name, Connection conn) throws SQLException {
		// The pool name plays no part. A null connection is accepted and does nothing.
		if (conn != null) {
			conn.close();
		}
	}
}
