/*
 * Stand-in for the Sybase ASE server and its jConnect driver, not the real ones. Each connection
 * to jdbc:sybase:Tds:host:port/database is handed on to an embedded H2 database (MODE=MSSQLServer)
 * in the folder host_port under the folder that system property ase.dir names (target/ase by
 * default). A database that does not exist yet is made, owned by the login that asks for it, with
 * the system procedures sp_addlogin, sp_adduser, sp_dropuser and sp_droplogin, and with the script
 * ase/<database>.sql from the class path where there is one. Logins and their passwords are kept
 * in the server's master database; a login that is a user of a database owns a schema of its own
 * name there, which it resolves names in first, then dbo's. Before H2 sees the SQL, the two T-SQL
 * forms it refuses are put in its words: "insert table" without INTO, and the owner "dbo"; and the
 * LIKE patterns, where ASE reads [%], [_] and [[] as the plain characters and a backslash as itself,
 * are written with H2's backslash escape.
 */
package com.sybase.jdbc3.jdbc;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SybDriver implements Driver {
	private static final String PREFIX = "jdbc:sybase:Tds:";
	private static final Pattern SQL_METHODS = Pattern.compile("prepare.*|nativeSQL|execute.*|addBatch");
	private static final Pattern INSERT_WITHOUT_INTO = Pattern.compile("(?i)^\\s*insert\\s+(?!into\\b)");
	private static final Pattern DBO = Pattern.compile("(?i)\\bdbo\\.");
	private static final Pattern BEFORE_LIKE_PATTERN = Pattern.compile("(?i)\\blike\\s+(lower\\s*\\(\\s*)?$");
	private static final Pattern LIKE_ESCAPE = Pattern.compile("\\[([\\[%_])\\]|\\\\");

	static {
		try {
			DriverManager.registerDriver(new SybDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		// Everything after "?" is dropped, whereas jConnect reads connection properties from it.
		String[] serverAndDb = url.substring(PREFIX.length()).split("\\?")[0].split("/");
		File server = new File(System.getProperty("ase.dir", "target/ase"), serverAndDb[0].replace(':', '_'));
		String user = info.getProperty("user");
		Connection conn = open(server, serverAndDb[1], user, info.getProperty("password"));
		PreparedStatement ps = conn.prepareStatement("select count(*) from information_schema.schemata where schema_name=?");
		ps.setString(1, user == null ? "" : user.toUpperCase());
		ResultSet rs = ps.executeQuery();
		rs.next();
		if (rs.getInt(1) > 0) {
			Statement st = conn.createStatement();
			st.execute("set schema " + name(user));
			st.execute("set schema_search_path " + name(user) + ", PUBLIC");
			st.close();
		}
		ps.close();
		return (Connection) translating(conn, Connection.class);
	}

	private static synchronized Connection open(File server, String db, String user, String password) throws SQLException {
		boolean made = !new File(server, db + ".mv.db").exists();
		Properties login = new Properties();
		login.setProperty("user", user == null ? "" : user);
		login.setProperty("password", password == null ? "" : password);
		Connection conn = new org.h2.Driver().connect("jdbc:h2:file:" + new File(server, db).getAbsolutePath() + ";MODE=MSSQLServer", login);
		if (made) {
			Statement st = conn.createStatement();
			st.execute("set db_close_delay -1");
			st.execute("create alias sp_addlogin for '" + SybDriver.class.getName() + ".spAddlogin'");
			st.execute("create alias sp_adduser for '" + SybDriver.class.getName() + ".spAdduser'");
			st.execute("create alias sp_dropuser for '" + SybDriver.class.getName() + ".spDropuser'");
			st.execute("create alias sp_droplogin for '" + SybDriver.class.getName() + ".spDroplogin'");
			if (SybDriver.class.getResource("/ase/" + db + ".sql") != null) {
				st.execute("runscript from 'classpath:/ase/" + db + ".sql' charset 'UTF-8'");
			}
			st.close();
		}
		return conn;
	}

	/** The SQL in the words H2 takes: string literals are left as they are, but for LIKE patterns. */
	static String translate(String sql) {
		String[] parts = sql.split("'", -1);
		boolean like = false;
		for (int i = 0; i < parts.length; i++) {
			if (i % 2 == 0) {
				like = like && parts[i].isEmpty() || BEFORE_LIKE_PATTERN.matcher(parts[i]).find();
				parts[i] = DBO.matcher(parts[i]).replaceAll("PUBLIC.");
			} else if (like) {
				parts[i] = LIKE_ESCAPE.matcher(parts[i]).replaceAll(m -> Matcher.quoteReplacement(
						m.group(1) == null ? "\\\\" : m.group(1).equals("[") ? "[" : "\\" + m.group(1)));
			}
		}
		return INSERT_WITHOUT_INTO.matcher(String.join("'", parts)).replaceFirst("insert into ");
	}

	private static Object translating(Object target, Class<?> type) {
		InvocationHandler handler = (proxy, method, args) -> {
			if (args != null && args.length > 0 && args[0] instanceof String && SQL_METHODS.matcher(method.getName()).matches()) {
				args[0] = translate((String) args[0]);
			}
			try {
				Object result = method.invoke(target, args);
				return method.getName().equals("createStatement") ? translating(result, Statement.class) : result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		};
		return Proxy.newProxyInstance(SybDriver.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private static String name(String identifier) {
		return "\"" + identifier.toUpperCase().replace("\"", "\"\"") + "\"";
	}

	/** The server's master database, with its table of logins. */
	private static Connection master(Connection conn) throws SQLException {
		ResultSet rs = conn.createStatement().executeQuery("select database_path()");
		rs.next();
		Connection master = open(new File(rs.getString(1)).getParentFile(), "master", "sa", "");
		master.createStatement().execute("create table if not exists syslogins (name varchar(30) primary key, password varchar(30), dbname varchar(30))");
		return master;
	}

	/** sp_addlogin: a login of the server, with its password and default database. */
	public static void spAddlogin(Connection conn, String login, String password, String defdb) throws SQLException {
		try (Connection master = master(conn);
				PreparedStatement ps = master.prepareStatement("insert into syslogins (name, password, dbname) values (?, ?, ?)")) {
			ps.setString(1, login);
			ps.setString(2, password);
			ps.setString(3, defdb);
			ps.executeUpdate();
		}
	}

	/** sp_adduser: the login becomes a user of this database, owning a schema of its name, in the group. */
	public static void spAdduser(Connection conn, String login, String nameInDb, String group) throws SQLException {
		String password;
		try (Connection master = master(conn);
				PreparedStatement ps = master.prepareStatement("select password from syslogins where name=?")) {
			ps.setString(1, login);
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) {
				throw new SQLException("No login named " + login);
			}
			password = rs.getString(1);
		}
		PreparedStatement ps = conn.prepareStatement("create user " + name(login) + " password ?");
		ps.setString(1, password);
		ps.execute();
		Statement st = conn.createStatement();
		st.execute("create schema " + name(login) + " authorization " + name(login));
		st.execute("create role if not exists " + name(group));
		st.execute("grant " + name(group) + " to " + name(login));
	}

	/** sp_dropuser: refused while the user still owns objects in this database. */
	public static void spDropuser(Connection conn, String user) throws SQLException {
		Statement st = conn.createStatement();
		st.execute("drop schema " + name(user));
		st.execute("drop user " + name(user));
	}

	/** sp_droplogin */
	public static void spDroplogin(Connection conn, String login) throws SQLException {
		try (Connection master = master(conn);
				PreparedStatement ps = master.prepareStatement("delete from syslogins where name=?")) {
			ps.setString(1, login);
			if (ps.executeUpdate() == 0) {
				throw new SQLException("No login named " + login);
			}
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
