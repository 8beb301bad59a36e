package solvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.db.DBConnectionManager;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import raltanor.PlatformTestCase;

public class HireAccInfoForAspDbExecTest extends PlatformTestCase {

	@Test
	public void upgradeAllRunsTheNewerSqlOnTheTenantsItSelects() throws Exception {
		build("acme", "Acme", "A", "acme1");
		assertEquals("1", tenantValue("select count(*) from acme1.ts_verlog where c_ver='V4.0.090101'"));
		assertTrue(new HireAccInfoForAspDbExec().updateallHireAccdb("entsoft"));
		assertEquals("2", tenantValue("select count(*) from acme1.ts_verlog where c_ver='V4.0.090101'"));
		assertEquals("1", tenantValue("select count(*) from acme1.ts_verlog where c_ver='V4.0.080101'"));
	}

	@Test
	public void fetchCopiesTheUpgradeServersNewerRows() throws Exception {
		assertTrue(new HireAccInfoForAspDbExec().insertRemoteUpSqltoASE("entsoft"));
		assertEquals("1,2,3", platformValue("select listagg(c_id, ',') within group (order by c_id) from updSqlForEntSysForSAAS"));
		assertEquals("V4.0.100101", platformValue("select c_ver from updSqlForEntSysForSAAS where c_id=3"));
		try (Connection usr = DBConnectionManager.getInstance().getConnection("usrentsoft")) {
			ResultSet rs = usr.createStatement().executeQuery(
					"select listagg(c_ver, ',') within group (order by c_id) from updSqlForEntUsrForSAAS");
			rs.next();
			assertEquals("V4.0.080101,V4.0.090101,V4.0.100101", rs.getString(1));
		}
	}

	private static String tenantValue(String sql) throws Exception {
		try (Connection usr = DBConnectionManager.getInstance().getConnection("usrasp1")) {
			ResultSet rs = usr.createStatement().executeQuery(sql);
			rs.next();
			return rs.getString(1);
		}
	}
}
