/*
 * Routes HTTP requests about tenant account records to a handler chosen by the "method" parameter.
 * Each handler writes a numeric status code, writes an XML row set, or forwards to a JSP. Handlers
 * read request parameters, turn nulls into empty strings, and pass the values either to
 * HireAccInfoForAspBean for record checks, reads and writes, or to HireAccInfoForAspDbExec for
 * creating and removing tenant databases. After a successful database change, the tenant's EntAsp
 * entry is put again. Both helpers are stored in fields that execute rebuilds on every call, so
 * the handlers depend on being reached through execute; saveHireAccInfo builds the record bean
 * that both add and update save.
 */
package raltanor;

import com.alibaba.dingtalk.openapi.service.DingdingService;

import common.log.Logger;
import common.utils.Utils;

import solvaren.HireAccInfoForAspBean;
import solvaren.HireAccInfoForAspDbExec;
import solvaren.HireAccInfoForAsphBean;

import enterbean.EntAsp;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HireAccInfoForAspAction extends AspAction {
	/**
	 * Receives an ERROR entry from every handler's catch block before that handler rethrows the
	 * exception as a ServletException.
	 */
	Logger log = new Logger();
	/**
	 * Record-level helper used for existence checks, add, update, single-record and list reads,
	 * and serial-number lookup; execute assigns it before any handler runs.
	 */
	HireAccInfoForAspBean hireacc = null;
	/**
	 * Database-level helper used by create and cancel; like hireacc, execute replaces it with a
	 * fresh instance on each call.
	 */
	HireAccInfoForAspDbExec aspdbexec = null;

	/**
	 * Each if below is checked independently, but the method values are distinct, so at most one
	 * handler runs; a missing or unknown method writes nothing and returns an empty response. Any
	 * exception from a handler, including its own ServletException, is logged again here and
	 * rewrapped.
	 */
	@Override
	public void execute(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws javax.servlet.ServletException {
		try {
			// These instances are created before dispatch because every handler reads the fields
			// without null checks.
			this.hireacc = new HireAccInfoForAspBean();
			this.aspdbexec = new HireAccInfoForAspDbExec();

			String method = request.getParameter("method");
			if (method == null) {
				method = "";
			} else {
				// Trimming lets a value such as " add " still match the comparisons below, while a
				// null method becomes empty and matches none.
				method = method.trim();
			}
			if (method.equals("add")) {
				doAdd(servlet, request, response);
			}
			if (method.equals("update")) {
				doUpdate(servlet, request, response);
			}
			if (method.equals("cancel")) {
				doCancel(servlet, request, response);
			}
			if (method.equals("create")) {
				doCreate(servlet, request, response);
			}
			if (method.equals("getAll")) {
				doGetAll(servlet, request, response);
			}
			if (method.equals("getWait")) {
				doGetWait(servlet, request, response);
			}
			if (method.equals("getOne")) {
				doGetOneRecord(servlet, request, response);
			}
			if (method.equals("chkInfo")) {
				doChkInfo(servlet, request, response);
			}
			if (method.equals("getSerialNumber")) {
				getSerialNumber(servlet, request, response);
			}

			return;
		} catch (Exception ex) {
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"execute()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.execute():初始化失败!---"
							+ ex.getMessage());
		}
	}

	/**
	 * Initializes a tenant database from aspcod, dbid, dbidpwd, listno and coname, then prints 1
	 * when excInitializeAspdb returns true and 0 otherwise. connectionPool is read and echoed but
	 * not passed on. aspcod and listno are not trimmed, unlike the other values.
	 */
	private void doCreate(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws javax.servlet.ServletException {
		boolean addflg = false;

		try {
			PrintWriter out = response.getWriter();
			String aspcod = request.getParameter("aspcod");
			if (aspcod == null) {
				aspcod = "";
			}
			String dbid = request.getParameter("dbid");
			if (dbid == null) {
				dbid = "";
			}else{
				dbid = dbid.trim();
			}
			String dbidpwd = request.getParameter("dbidpwd");
			if (dbidpwd == null) {
				dbidpwd = "";
			}else{
				dbidpwd = dbidpwd.trim();
			}
			String listno = request.getParameter("listno");
			if (listno == null) {
				listno = "";
			}
			String connectionPool = request.getParameter("connectionPool");
			if (connectionPool == null) {
				connectionPool = "";
			} else {
				connectionPool = connectionPool.trim();
			}
			String coname = request.getParameter("coname");
			if (coname == null) {
				coname = "";
			} else {
				coname = coname.trim();
			}
			// These parameter values are echoed to standard output rather than through the Logger
			// field.
			System.out.println("ASP租户代码为：aspcod=" + aspcod);
			System.out.println("数据库用户名为：dbid=" + dbid);
			System.out.println("ASP流水号：listno=" + listno);
			System.out.println("连接池名称：connectionPool=" + connectionPool);
			System.out.println("公司名称：coname=" + coname);

			// EntAsp.putOneAsp runs once before the initialization whatever its outcome, and a
			// second time only when the initialization returns true.
			EntAsp.putOneAsp(aspcod);
			addflg = this.aspdbexec.excInitializeAspdb(aspcod, dbid,dbidpwd, listno, coname);
			if (addflg) {
				EntAsp.putOneAsp(aspcod);
			}
			if (addflg) {
				out.print(1);
			} else {
				out.print(0);
			}
			return;
		} catch (Exception ex) {
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"doAdd()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.doAdd():出错!---"
							+ ex.getMessage());
		}
	}

	/**
	 * Deletes a tenant's database tables only when chkHireAccInfoExistOrNot reports no matching
	 * record for the c_usestalbl column with value "C" under this tenant. It prints 3 when the
	 * deletion succeeds, 0 when delHireAccInfoDBTab returns false, and 2 when the check finds a
	 * match, in which case nothing is deleted.
	 */
	private void doCancel(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws javax.servlet.ServletException {
		boolean existflag = false;
		boolean updflg = false;

		try {
			PrintWriter out = response.getWriter();
			String aspcod = request.getParameter("aspcod");
			if (aspcod == null) {
				aspcod = "";
			}
			String connectionPool = request.getParameter("connectionPool");
			if (connectionPool == null) {
				connectionPool = "";
			} else {
				connectionPool = connectionPool.trim();
			}
			System.out.println("连接池名称：connectionPool=" + connectionPool);

			// The tenant code is trimmed, passed through Utils.pasteStr and wrapped in single
			// quotes so it can be spliced into the extra SQL condition. For example, " T01 "
			// becomes a quote, pasteStr("T01"), and a closing quote.
			String quotedAspcod = "'" + Utils.pasteStr(aspcod.trim()) + "'";
			existflag = this.hireacc.chkHireAccInfoExistOrNot("", "c_usestalbl",
					"C", "", " and isnull(c_aspcod,null)=" + quotedAspcod + " ");
			if (!existflag) {
				// Both arguments receive the same untrimmed aspcod, not the trimmed value used in
				// the check above.
				updflg = this.aspdbexec.delHireAccInfoDBTab(aspcod, aspcod);
				if (updflg) {
					// The EntAsp entry is put again only after a successful deletion, so a failed
					// deletion leaves it as it was.
					EntAsp.putOneAsp(aspcod);
				}
				if (updflg) {
					out.print(3);
				} else {
					out.print(0);
				}
			} else {
				out.print(2);
			}

			return;
		} catch (Exception ex) {
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"doCancel()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.doCancel():出错!---"
							+ ex.getMessage());
		}
	}

	/**
	 * Answers a uniqueness query: it prints 1 when chkHireAccInfoExistOrNot returns false for the
	 * given column, value and tenant, and 0 when it returns true. Only colValue is trimmed, so
	 * tableCol and aspcod reach the check exactly as sent.
	 */
	private void doChkInfo(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws javax.servlet.ServletException {
		boolean existflag = false;

		try {
			PrintWriter out = response.getWriter();
			String tableCol = request.getParameter("tableCol");
			if (tableCol == null) {
				tableCol = "";
			}
			String colValue = request.getParameter("colValue");
			if (colValue == null) {
				colValue = "";
			} else {
				colValue = colValue.trim();
			}
			String aspcod = request.getParameter("aspcod");
			if (aspcod == null) {
				aspcod = "";
			}
			existflag = this.hireacc.chkHireAccInfoExistOrNot("", tableCol,
					colValue, aspcod, "");
			if (!existflag) {
				out.print(1);
			} else {
				out.print(0);
			}

			return;
		} catch (Exception ex) {
			// Failures here are logged and reported under the doAdd() label.
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"doAdd()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.doAdd():出错!---"
							+ ex.getMessage());
		}
	}

	/**
	 * Adds a tenant record only after DingdingService.getInfoByuserid, called with the trimmed id
	 * and an empty tenant code, returns null. Any non-null map prints 4 and saves nothing.
	 * Otherwise the record is built from the request and added, printing 1 on success and 0 on
	 * failure.
	 */
	private void doAdd(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws javax.servlet.ServletException {
		HireAccInfoForAsphBean hireaccinfo = null;
		boolean existflag = false;
		boolean addflg = false;

		try {
			PrintWriter out = response.getWriter();
			
			String id = request.getParameter("id");
			if (id == null) {
				id = "";
			} else {
				id = id.trim();
			}
			
			//调用钉钉接口
			DingdingService dingdingService=new DingdingService();
			HashMap resultMap=dingdingService.getInfoByuserid(id,"");
			if(resultMap ==null) {
				// saveHireAccInfo, as shown, either returns a new bean or throws, so a 0 here
				// comes from addOneHireAccInfo returning false.
				hireaccinfo = saveHireAccInfo(servlet, request, response);
				if (hireaccinfo != null) {
					addflg = this.hireacc.addOneHireAccInfo("", hireaccinfo);
				}
				if (addflg) {
					out.print(1);
				} else {
					out.print(0);
				}
			}else{
				out.print(4);
			}

			return;
		} catch (Exception ex) {
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"doAdd()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.doAdd():出错!---"
							+ ex.getMessage());
		}
	}

	/**
	 * Mirrors doAdd, except that the lookup passes the request's aspcod and updOneHireAccInfo
	 * receives aspcod as its first argument. The status codes are the same: 1 updated, 0 not
	 * updated, 4 lookup returned a map.
	 */
	private void doUpdate(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws javax.servlet.ServletException {
		HireAccInfoForAsphBean hireaccinfo = null;
		boolean updflg = false;

		try {
			PrintWriter out = response.getWriter();
			String aspcod = request.getParameter("aspcod");
			if (aspcod == null) {
				aspcod = "";
			}
			String id = request.getParameter("id");
			if (id == null) {
				id = "";
			} else {
				id = id.trim();
			}
			
			//调用钉钉接口
			DingdingService dingdingService=new DingdingService();
			// The same id is checked here together with this tenant's code, not with the empty
			// code that doAdd passes.
			HashMap resultMap=dingdingService.getInfoByuserid(id,aspcod);
			if(resultMap ==null) {
				hireaccinfo = saveHireAccInfo(servlet, request, response);
				if (hireaccinfo != null) {
					updflg = this.hireacc.updOneHireAccInfo(aspcod, hireaccinfo);
				}
				if (updflg) {
					out.print(1);
				} else {
					out.print(0);
				}
			}else{
				out.print(4);
			}

			return;
		} catch (Exception ex) {
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"doUpdate()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.doUpdate():出错!---"
							+ ex.getMessage());
		}
	}

	/**
	 * Loads one tenant record for the edit page and forwards to it. When aspcod is blank after
	 * trimming, no lookup is made and the JSP receives a null hireaccinfo together with an empty
	 * aspcod.
	 */
	private void doGetOneRecord(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws javax.servlet.ServletException {
		HireAccInfoForAsphBean hireaccinfo = null;

		try {
			String aspcod = request.getParameter("aspcod");
			if (aspcod == null) {
				aspcod = "";
			} else {
				aspcod = aspcod.trim();
			}

			if (!aspcod.equals("")) {
				hireaccinfo = this.hireacc.getOneHireAccInfo("", aspcod);
			}

			// Both attributes must be set before the forward because the JSP reads them from this
			// request.
			request.setAttribute("hireaccinfo", hireaccinfo);
			request.setAttribute("aspcod", aspcod);
			request.getRequestDispatcher(
					"/asp/hireaccinfoforasp_edit.jsp").forward(request,
					response);

			return;
		} catch (Exception ex) {
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"doGetOneRecord()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.doGetOneRecord():出错!---"
							+ ex.getMessage());
		}
	}

	/**
	 * Streams a filtered, paged list of tenant records as XML rows. bdate, edate, coname, id,
	 * usestalbl and helpmark are trimmed and passed as filters, and strwhere is always passed as
	 * an empty string.
	 */
	private void doGetAll(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws javax.servlet.ServletException {
		try {
			PrintWriter out = response.getWriter();
			HashMap hm = null;
			ArrayList al = null;

			String bdate = request.getParameter("bdate");
			if (bdate == null) {
				bdate = "";
			} else {
				bdate = bdate.trim();
			}
			String edate = request.getParameter("edate");
			if (edate == null) {
				edate = "";
			} else {
				edate = edate.trim();
			}
			String pagecount = request.getParameter("pageCount");
			// An absent or empty pageCount becomes 0. A value of only spaces, such as "  ", is not
			// equal to "", so it trims to "" and Integer.parseInt throws, which surfaces as a
			// ServletException.
			if ((pagecount == null) || (pagecount.equals(""))) {
				pagecount = "0";
			} else {
				pagecount = pagecount.trim();
			}
			int pageCount = Integer.parseInt(pagecount);
			String pageindex = request.getParameter("pageIndex");
			if ((pageindex == null) || (pageindex.equals(""))) {
				// pageIndex defaults to 1 under the same rule, so parsing is only reached with a
				// non-empty string.
				pageindex = "1";
			} else {
				pageindex = pageindex.trim();
			}
			int pageIndex = Integer.parseInt(pageindex);
			String coname = request.getParameter("coname");
			if (coname == null) {
				coname = "";
			} else {
				coname = coname.trim();
			}
			String id = request.getParameter("id");
			if (id == null) {
				id = "";
			} else {
				id = id.trim();
			}

			String usestalbl = request.getParameter("usestalbl");
			if (usestalbl == null) {
				usestalbl = "";
			} else {
				usestalbl = usestalbl.trim();
			}
			String helpmark = request.getParameter("helpmark");
			if (helpmark == null) {
				helpmark = "";
			} else {
				helpmark = helpmark.trim();
			}
			String strwhere = "";
			hm = this.hireacc.getAllHireAccInfo("", bdate, edate, pageCount,
					pageIndex, coname, id,  usestalbl, helpmark, strwhere);
			if (hm != null) {
				// The "Record" entry is cast to a list of row lists; when hm is null, al stays
				// null and the output has no rows.
				al = (ArrayList) hm.get("Record");
			}

			// The declaration and root element are always written, so an empty result still
			// produces a well-formed document containing just <rows></rows>.
			out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			out.println("<rows>");
			if ((al != null) && (al.size() > 0)) {
				for (int i = 0; i < al.size(); i++) {
					// Row id and first cell both come from source column 0. The cells emit source
					// columns 0, 1, 3, 2, 5, 6, 7, 4 in that order, and only the first five go
					// through Utils.specialCharForXml. Each row list needs at least eight entries,
					// or get throws and the request fails.
					out.println("<row id=\"" + ((ArrayList) al.get(i)).get(0).toString().trim() + "\">");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(0).toString().trim()) + "</cell>");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(1).toString().trim()) + "</cell>");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(3).toString().trim()) + "</cell>");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(2).toString().trim()) + "</cell>");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(5).toString().trim()) + "</cell>");
					out.println("<cell>" + ((ArrayList) al.get(i)).get(6).toString().trim() + "</cell>");
					out.println("<cell>" + ((ArrayList) al.get(i)).get(7).toString().trim() + "</cell>");
					out.println("<cell>" + ((ArrayList) al.get(i)).get(4).toString().trim() + "</cell>");
					out.println("</row>");
				}
			}
			out.println("</rows>");

			return;
		} catch (Exception ex) {
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"doGetAll()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.doGetAll():出错!---"
							+ ex.getMessage());
		}
	}

	/**
	 * Lists records for the waiting view, calling getHireAccInfoOfWait with two empty strings, and
	 * writes them in the same XML row format as doGetAll.
	 */
	private void doGetWait(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws javax.servlet.ServletException {
		try {
			PrintWriter out = response.getWriter();
			HashMap hm = null;
			ArrayList al = null;

			hm = this.hireacc.getHireAccInfoOfWait("",
					"");
			if (hm != null) {
				al = (ArrayList) hm.get("Record");
			}

			out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			out.println("<rows>");
			if ((al != null) && (al.size() > 0)) {
				for (int i = 0; i < al.size(); i++) {
					// Cells emit source columns 0, 3, 1, 4, 5, 6, 7, 8, 9, so each row list must
					// hold at least ten entries. Only the first six cells pass through
					// Utils.specialCharForXml.
					out.println("<row id=\"" + ((ArrayList) al.get(i)).get(0).toString().trim() + "\">");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(0).toString().trim()) + "</cell>");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(3).toString().trim()) + "</cell>");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(1).toString().trim()) + "</cell>");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(4).toString().trim()) + "</cell>");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(5).toString().trim()) + "</cell>");
					out.println("<cell>" + Utils.specialCharForXml(((ArrayList) al.get(i)).get(6).toString().trim()) + "</cell>");
					out.println("<cell>" + ((ArrayList) al.get(i)).get(7).toString().trim() + "</cell>");
					out.println("<cell>" + ((ArrayList) al.get(i)).get(8).toString().trim() + "</cell>");
					out.println("<cell>" + ((ArrayList) al.get(i)).get(9).toString().trim() + "</cell>");
					out.println("</row>");
				}
			}
			out.println("</rows>");

			return;
		} catch (Exception ex) {
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"doGetAll()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.doGetAll():出错!---"
							+ ex.getMessage());
		}
	}

	/**
	 * Copies the form fields into a new HireAccInfoForAsphBean, turning each missing parameter
	 * into an empty string. Only id, enterdocPath, entsoftPath and connectionPool are trimmed; the
	 * rest are stored as sent. Any failure is logged and rethrown, so callers never receive a
	 * partially filled bean.
	 */
	private HireAccInfoForAsphBean saveHireAccInfo(AspControl servlet,
			HttpServletRequest request, HttpServletResponse response)
			throws javax.servlet.ServletException {
		HireAccInfoForAsphBean hireaccinfo = null;

		try {
			String id = request.getParameter("id");
			if (id == null) {
				id = "";
			} else {
				id = id.trim();
			}
			hireaccinfo = new HireAccInfoForAsphBean();
			hireaccinfo.setId(id);
			String enterdocPath = request.getParameter("enterdocPath");
			if (enterdocPath == null) {
				enterdocPath = "";
			} else {
				enterdocPath = enterdocPath.trim();
			}
			hireaccinfo.setenterdocPath(enterdocPath);
			String entsoftPath = request.getParameter("entsoftPath");
			if (entsoftPath == null) {
				entsoftPath = "";
			} else {
				entsoftPath = entsoftPath.trim();
			}
			hireaccinfo.setEntsoftPath(entsoftPath);
			String connectionPool = request.getParameter("connectionPool");
			if (connectionPool == null) {
				connectionPool = "";
			} else {
				connectionPool = connectionPool.trim();
			}
			hireaccinfo.setConnectionPool(connectionPool);
			String cocod = request.getParameter("cocod");
			if (cocod == null) {
				cocod = "";
			}
			hireaccinfo.setCocod(cocod);
			String coname = request.getParameter("coname");
			if (coname == null) {
				coname = "";
			}
			hireaccinfo.setConame(coname);
			String applydat = request.getParameter("applydat");
			if (applydat == null) {
				applydat = "";
			}
			hireaccinfo.setApplydat(applydat);
			String add = request.getParameter("add");
			if (add == null) {
				add = "";
			}
			hireaccinfo.setAdd(add);
			String pos = request.getParameter("pos");
			if (pos == null) {
				pos = "";
			}
			hireaccinfo.setPos(pos);
			String coweb = request.getParameter("coweb");
			if (coweb == null) {
				coweb = "";
			}
			hireaccinfo.setCoweb(coweb);
			String cotel = request.getParameter("cotel");
			if (cotel == null) {
				cotel = "";
			}
			hireaccinfo.setCotel(cotel);
			String cofax = request.getParameter("cofax");
			if (cofax == null) {
				cofax = "";
			}
			hireaccinfo.setCofax(cofax);
			String coeml = request.getParameter("coeml");
			if (coeml == null) {
				coeml = "";
			}
			hireaccinfo.setCoeml(coeml);
			String conman = request.getParameter("conman");
			if (conman == null) {
				conman = "";
			}
			hireaccinfo.setConman(conman);
			String conmansex = request.getParameter("conmansex");
			if (conmansex == null) {
				conmansex = "";
			}
			hireaccinfo.setConmansex(conmansex);
			String conmandut = request.getParameter("conmandut");
			if (conmandut == null) {
				conmandut = "";
			}
			hireaccinfo.setConmandut(conmandut);
			String conmantel = request.getParameter("conmantel");
			if (conmantel == null) {
				conmantel = "";
			}
			hireaccinfo.setConmantel(conmantel);
			String conmanmbl = request.getParameter("conmanmbl");
			if (conmanmbl == null) {
				conmanmbl = "";
			}
			hireaccinfo.setConmanmbl(conmanmbl);
			String conmaneml = request.getParameter("conmaneml");
			if (conmaneml == null) {
				conmaneml = "";
			}
			hireaccinfo.setConmaneml(conmaneml);
			
			String corpsecret = request.getParameter("corpsecret");
			if (corpsecret == null) {
				corpsecret = "";
			}
			hireaccinfo.setCorpsecret(corpsecret);
			
			String source = request.getParameter("source");
			if (source == null) {
				source = "";
			}
			hireaccinfo.setSource(source);
			
			String aspcod = request.getParameter("aspcod");
			if (aspcod == null) {
				aspcod = "";
			}
			hireaccinfo.setAspcod(aspcod);
			String users_num = request.getParameter("users_num");
			if (users_num == null) {
				users_num = "";
			}
			hireaccinfo.setUsers_num(users_num);
			String idpof = request.getParameter("idpof");
			if (idpof == null) {
				idpof = "";
			}
			hireaccinfo.setIdpof(idpof);
			String dbid = request.getParameter("dbid");
			if (dbid == null) {
				dbid = "";
			}
			hireaccinfo.setDbid(dbid);
			String dbidpwd = request.getParameter("dbidpwd");
			if (dbidpwd == null) {
				dbidpwd = "";
			}
			hireaccinfo.setDbidpwd(dbidpwd);
			String usestalbl = request.getParameter("usestalbl");
			if (usestalbl == null) {
				usestalbl = "";
			}
			hireaccinfo.setUsestalbl(usestalbl);
			String usrs_url = request.getParameter("usrs_url");
			if (usrs_url == null) {
				usrs_url = "";
			}
			hireaccinfo.setUsrs_url(usrs_url);
			String agentid = request.getParameter("agentid");
			if (agentid == null) {
				agentid = "";
			}
			hireaccinfo.setAgentid(agentid);
			String usrstadat = request.getParameter("usrstadat");
			if (usrstadat == null) {
				usrstadat = "";
			}
			hireaccinfo.setUsrstadat(usrstadat);
			String usrstpdat = request.getParameter("usrstpdat");
			if (usrstpdat == null) {
				usrstpdat = "";
			}
			hireaccinfo.setUsrstpdat(usrstpdat);
			
			// A checked HTML checkbox submits "on" by default, and the comparison below ignores
			// case.
			String isECP = request.getParameter("isECP");
			if (isECP == null) {
				isECP = "";
			}
			// Only one phone field is set per request. When isECP is "on", setECP(true) is called
			// and the bind parameter is stored; otherwise setECP is never called and the stable
			// parameter is stored instead. Both values go through Utils.nullToSpace.
			if ("on".equalsIgnoreCase(isECP)) {
				hireaccinfo.setECP(true);
				hireaccinfo.setBindPhone(Utils.nullToSpace(request.getParameter("bind")));
			}else{
				hireaccinfo.setStablePhone(Utils.nullToSpace(request.getParameter("stable")));
			}
			// 序列号
			String serialNumber = request.getParameter("serialNumber");
			if (serialNumber == null) {
				serialNumber = "";
			}
			hireaccinfo.setSerialNumber(serialNumber);
			return hireaccinfo;
		} catch (Exception ex) {
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"saveHireAccInfo()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.saveHireAccInfo():出错!---"
							+ ex.getMessage());
		}
	}
	
	// 根据租户代码获取序列号
	private void getSerialNumber(AspControl servlet, HttpServletRequest request,
			HttpServletResponse response) throws javax.servlet.ServletException {
		// Prints the serial number that hireacc returns for the tenant code, or an empty string
		// when aspcod is missing. The code is not trimmed, so a value of only spaces still
		// triggers a lookup.
		try {
			PrintWriter out = response.getWriter();
			String aspcod = request.getParameter("aspcod");
			if (aspcod == null) {
				aspcod = "";
			}
			// The empty check avoids a lookup for a missing tenant code and yields the same empty
			// body the client would see for an unknown tenant only if getSerialNumber returns
			// empty.
			if(!"".equals(aspcod)){
				String serialNumber = this.hireacc.getSerialNumber(aspcod);
				out.print(serialNumber);
			}else{
				out.print("");
			}
			
			return;
		} catch (Exception ex) {
			this.log.writeLog("ERROR", "", "", "HireAccInfoForAspAction",
					"getSerialNumber()", ex.getMessage());
			throw new ServletException(
					"----Error:HireAccInfoForAspAction.getSerialNumber():出错!---"
							+ ex.getMessage());
		}
	}
}
