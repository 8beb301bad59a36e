/*
 * Checks HireAccInfoForAspDbExec against id "entsoft". ts_asp does not hold that id, so its pools
 * resolve to enterentsoft and usrentsoft.
 */
package solvaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import raltanor.PlatformTestCase;

public class HireAccInfoForAspDbExecTest extends PlatformTestCase {

	@Test
	public void upgradeAllRunsTheNewerSqlOnTheTenantsItSelects() throws Exception {
		build("acme", "Acme", "A", "acme1");
		// create wrote one verlog row of this version.
		assertEquals("1", value("usrasp1", "select count(*) from acme1.ts_verlog where c_ver='V4.0.090101'"));
		assertTrue(new HireAccInfoForAspDbExec().updateallHireAccdb("entsoft"));
		// The upgrade added a second row of that version and one of the earlier version to the
		// tenant's schema.
		assertEquals("2", value("usrasp1", "select count(*) from acme1.ts_verlog where c_ver='V4.0.090101'"));
		assertEquals("1", value("usrasp1", "select count(*) from acme1.ts_verlog where c_ver='V4.0.080101'"));
	}

	@Test
	public void fetchCopiesTheUpgradeServersNewerRows() throws Exception {
		// Afterwards the entsys table holds ids 1 to 3 and the entusr table holds three versions
		// in id order.
		assertTrue(new HireAccInfoForAspDbExec().insertRemoteUpSqltoASE("entsoft"));
		assertEquals("1,2,3", value("enterentsoft", "select listagg(c_id, ',') within group (order by c_id) from updSqlForEntSysForSAAS"));
		assertEquals("V4.0.100101", value("enterentsoft", "select c_ver from updSqlForEntSysForSAAS where c_id=3"));
		assertEquals("V4.0.080101,V4.0.090101,V4.0.100101",
				value("usrentsoft", "select listagg(c_ver, ',') within group (order by c_id) from updSqlForEntUsrForSAAS"));
	}
}
