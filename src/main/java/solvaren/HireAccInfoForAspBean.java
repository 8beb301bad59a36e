/*
 * Keeps tenant rental records in the ts_asp table of the shared "enterentsoft" database, and
 * creates or removes each tenant's database login, users, tables and starting data. Provisioning
 * runs SQL scripts stored in ts_initdbsql. getInitializeSql picks them by c_typ and c_spe. "S"
 * scripts run on the pooled "enter"+tenantID connection, and "U" scripts run through
 * DBManipulation1("usr", tenantID). ReplaceStr swaps the placeholder "entasp1" for the tenant's
 * database user in most stages. excInitializeSql must create the login (stage 1) before
 * AttribInitdb can connect with it (stage 2); addDataInitdb loads data (stage 3), and delAspdbTab
 * undoes everything (stage 4). Every method opens and releases its own connections and rethrows
 * failures as EJBException.
 */
package solvaren;

import common.db.DBConnectionManager;
import common.db.DBManipulation1;
import common.log.Logger;
import common.utils.Utils;

import enterbean.MD5;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.ejb.EJBException;

/**
 * 云管理平台管理信息的sessionBean类
 */
public class HireAccInfoForAspBean {
  /**
   * A single static logger, shared by every instance, used only on error paths.
   */
  static  Logger log=new Logger();//建立日志对象
  /**
   * Pool singleton; connections are borrowed by pool name ("enter"+tenantID or "enterentsoft") and
   * must be returned under that same name.
   */
  DBConnectionManager manager = DBConnectionManager.getInstance();
  String strDbname="";
  /**
   * strCommonIP and strCommonUser are only passed to log.writeLog, and nothing in this class
   * assigns them, so those log entries carry empty strings.
   */
  String strCommonIP="";//ip地址
  String strCommonUser="";//当前登录用户

public HireAccInfoForAspBean() {
}
public void replaceWithRealBusinessMethod() throws EJBException{
}
/**
 * 函数功能：添加一个Login帐号，并在entsys和entusr库中将其加为sGroup组的用户
 * 参数：tenantID--用户ID；c_dbLogin--Login帐号；c_dbLogPass--密码；c_dbUser--未使用；sGroup--用户组；
 * 返回值：执行结果
 **/
public boolean addLoginAccount(String tenantID,String c_dbLogin,String c_dbLogPass,String c_dbUser,String sGroup){
      // dbManipulation stays null until the second database is reached, so the finally block
      // checks it before disconnecting.
      DBManipulation1 dbManipulation=null;
      Connection conn=null;
      String sql="";
      boolean result=false;
      try{
        // The pool name is "enter" followed by the tenant ID; delHireAccInfoDBTab passes "sa",
        // which gives the pool "entersa".
        conn=manager.getConnection("enter"+tenantID);
        // The login is created through a bound callable statement, so the password never appears
        // in the SQL text. The third argument "entsys" is the value sp_addlogin takes as the
        // login's default database.
        sql="{call sp_addlogin(?,?,?)}";
         CallableStatement call=conn.prepareCall(sql);
         call.setString(1,c_dbLogin);
         call.setString(2,c_dbLogPass);
         call.setString(3,"entsys");
         call.execute();
         call.close();
         System.out.println("数据库login增加成功，login="+c_dbLogin);
         // On the same connection, sp_adduser maps the new login into that database under sGroup,
         // passing null as the in-database name. It must follow sp_addlogin because the login has
         // to exist first.
         sql="{call sp_adduser(?,?,?)}";
         call=conn.prepareCall(sql);
         call.setString(1,c_dbLogin);
         call.setNull(2,Types.VARCHAR);
         call.setString(3,sGroup);
         call.execute();
         call.close();
         System.out.println("数据库entsys-user增加成功，user="+c_dbLogin);
         // The second database is reached through DBManipulation1, whose execUpdate takes a plain
         // SQL string. The statement is therefore built as text, with sqlLiteral quoting the login
         // and group.
         dbManipulation=new DBManipulation1("usr",tenantID);
         sql="exec sp_adduser "+sqlLiteral(c_dbLogin)+",null,"+sqlLiteral(sGroup)+" ";
         dbManipulation.execUpdate(sql);
         System.out.println("数据库entusr-user增加成功，user="+c_dbLogin);
         // result becomes true only after all three steps succeed; every failure path throws, so
         // the method never returns false.
         result=true;
      }catch(Exception ex){
      	 result=false;
      	 //输出SQL时隐去密码
      	 System.out.println("HireAccInfoForAspBean-->addLoginAccount-->SQL："
      	     +(c_dbLogPass==null||c_dbLogPass.equals("")?sql:sql.replace(c_dbLogPass,"******")));
         // Only the message is carried into the EJBException; the original exception and stack
         // trace are not chained.
         throw new EJBException(ex.getMessage());

  	  }finally{
    	// freeConnection runs even when getConnection failed and conn is still null.
    	try{
    		manager.freeConnection("enter"+tenantID,conn);
    		if (dbManipulation!=null){dbManipulation.disConnect();}
    	}catch(Exception e){
    		  log.writeLog("ERROR",strCommonIP, strCommonUser, "HireAccInfoForAspBean", "addLoginAccount",e.getMessage());
    		  // An exception thrown from this finally block replaces any EJBException already in
    		  // flight from the catch block.
    		  throw new EJBException(e.getMessage());
    	}
      }
      return result;
}//end addLoginAccount()
/**
 * 函数功能：从ts_initdbsql表里，取出某一类型的初始化SQL
 * 参数：tenantID--用户ID；c_typ--类型；c_spe--种别；
 * 返回值：SQL列表
 **/
public Collection getInitializeSql(String tenantID,String c_typ,String c_spe){
	Connection conn=null;
    String sql="";
	try{
	     // A Vector is used so callers can copy the result into their own Vector and index it with
	     // get(i).
	     Vector v=new Vector();
	     conn=manager.getConnection("enter"+tenantID);
         // Only rows with c_auth='Y' are returned, ordered by c_id. The scripts of one stage
         // therefore run in c_id order, and later statements can rely on objects created by
         // earlier ones.
         sql="select * from ts_initdbsql " +
            "where c_typ=? and c_spe=? and c_auth='Y' " +
            "order by c_id ";
         PreparedStatement call = conn.prepareStatement(sql);
         call.setString(1,c_typ);
         call.setString(2,c_spe);
         ResultSet rs = call.executeQuery();
         while (rs.next()) {
          	// Each script is trimmed before it is returned; callers trim again before running it.
          	v.add(rs.getString("c_sql").trim());
         }
         // The result set and statement are closed only on the success path.
         rs.close();call.close();
         return v;//返回查询结果
	}catch(Exception ex){
	     System.out.println("HireAccInfoForAspBean-->getInitializeSql-->SQL："+sql);
	     log.writeLog("ERROR", strCommonIP,strCommonUser,"UsrPrmSesEJBBean", "getInitializeSql",ex.getMessage());
         throw new EJBException(ex.getMessage());
	}finally{
    		try{
    	    	// The connection goes back to the pool whether the query succeeded or not, because
    	    	// every caller opens its own connection afterwards.
    	    	if (conn!=null){manager.freeConnection("enter"+tenantID,conn);}
    		}catch(Exception e){
         		throw new EJBException(e.getMessage());
    		}
	}
}//end getInitializeSql()
/**
 * 函数功能：从源字符串line中，找出所有的oldString，替换成newString
 * 参数：line--源字符串；oldString--被替换串；newString--替换串；
 * 返回值：替换后的字符串
 **/
public static String ReplaceStr(String line, String oldString, String newString) {
    // Replaces every literal occurrence of oldString; no regular expressions are involved. For
    // example, "a-b-c" with "-" to "+" finds index 1 and writes "a+". It then resumes at 2, finds
    // 3 and writes "b+", and finally appends "c", giving "a+b+c".
    int i = 0;
    // When oldString does not occur, the original line is returned unchanged without copying.
    if ((i=line.indexOf(oldString,i))>=0) {
        char [] line2 = line.toCharArray();
        char [] newString2 = newString.toCharArray();
        int oLength = oldString.length();
        StringBuffer buf = new StringBuffer(line2.length);
        buf.append(line2,0,i).append(newString2);
        // Searching resumes just past the match, so an inserted newString is never scanned again.
        // Replacing "a" with "aa" therefore cannot loop.
        i += oLength;
        int j = i;
        // After the first match, i is at least oldString's length, so "> 0" here behaves like ">=
        // 0". With an empty oldString, i stays 0 and the loop stops at once, so newString is only
        // put in front.
        while((i=line.indexOf(oldString,i)) > 0 ) {
            buf.append(line2,j,i-j).append(newString2);
            i += oLength;
            j = i;
        }
        // Appends the text after the last match, from position j to the end.
        buf.append(line2,j, line2.length - j);
        return buf.toString();
    }
    return line;
}//end ReplaceStr()

/**
 * Builds a quoted SQL string literal for statements passed as text. For example, O'Neil becomes
 * 'O''Neil', and null becomes the bare keyword null.
 */
private static String sqlLiteral(String value){
    if(value==null){return "null";}
    return "'"+value.replace("'","''")+"'";
}
/**
 * 函数功能：增加数据库用户，并执行ts_initdbsql里的初始化SQL
 * 参数：tenantID--用户ID；c_dbid--数据库用户；c_dbidpwd--密码；
 * 返回值：执行结果
 **/
public boolean excInitializeSql(String tenantID,String c_dbid,String c_dbidpwd){
   // conn, cs and dbManipulation are declared outside the try block so the finally block can
   // release whichever ones were opened.
   DBManipulation1 dbManipulation=null;
   Connection conn=null;
   Statement cs=null;
   String sql="";
   boolean result=false;
   try{
    	 // Creates the login and adds it to group "entasp" in both databases before any script
    	 // runs. The empty fourth argument is not read by addLoginAccount.
    	 addLoginAccount(tenantID, c_dbid, c_dbidpwd,"", "entasp");
    	 System.out.println("数据库用户"+c_dbid+"增加成功");
    	 // Stage 1 "S" scripts are copied into a local Vector and run one by one on the tenant
    	 // pool connection. Each has "entasp1" replaced with the new database user.
    	 Vector vSqlSList=new Vector(getInitializeSql(tenantID, "S", "1"));
         conn=manager.getConnection("enter"+tenantID);
	     cs=conn.createStatement();
	     // 登录帐号（HireAccInfoForAspBean-->excInitializeSql-->Login）
	     for (int i = 0; i < vSqlSList.size(); i++) {
	         // sql always holds the statement being run, so the catch block prints exactly the one
	         // that failed.
	         sql=((String)vSqlSList.get(i)).trim();
	         sql=ReplaceStr(sql,"entasp1",c_dbid);
	         System.out.println("entsys-sql="+sql);
	         cs.executeUpdate(sql);
         }
         cs.close();
	     // Stage 1 "U" scripts run in the second database through DBManipulation1. They use the
	     // same placeholder replacement and start only after all "S" scripts have succeeded.
	     Vector vSqlUList=new Vector(getInitializeSql(tenantID, "U", "1"));
	     dbManipulation=new DBManipulation1("usr",tenantID);
	     //业务执行初始化（HireAccInfoForAspBean-->excInitializeSql-->Initialize）
	     for(int i = 0; i <vSqlUList.size(); i++){
	         sql=((String)vSqlUList.get(i)).trim();
	         sql=ReplaceStr(sql,"entasp1",c_dbid);
	         System.out.println("entusr-sql="+sql);
	         dbManipulation.execUpdate(sql);
	     }
	     // This method does no rollback, so if a script fails part way, the login and any
	     // statements already run stay in place.
	     result=true;
   	}catch(Exception ex){
     	 result=false;
     	 System.out.println("HireAccInfoForAspBean-->excInitializeSql-->SQL："+sql);
     	 throw new EJBException(ex.getMessage());
  	 }finally{
   		 try{
   			 // The pool connection is returned and the DBManipulation1 is disconnected, each only
   			 // if it was opened.
   			 if (conn!=null){manager.freeConnection("enter"+tenantID,conn);}
   			 if (dbManipulation!=null){dbManipulation.disConnect();}
   		 }catch(Exception e){
   			  log.writeLog("ERROR",strCommonIP, strCommonUser, "HireAccInfoForAspBean", "excInitializeSql",e.getMessage());
   			  throw new EJBException(e.getMessage());
   		 }
    }
    return result;
}//end excInitializeSql()
/**
 * 函数功能：修正帐号对数据库里的属性，并执行ts_initdbsql里的修正SQL
 * 参数：tenantID--用户ID；c_dbid--数据库用户；c_dbidpwd--密码；
 * 返回值：执行结果
 **/
public boolean AttribInitdb(String tenantID,String c_dbid,String c_dbidpwd){
       Connection conn=null;
       Connection con=null;
       Statement cs=null;
       String sql="";
       String dbsaurl="";
       // The Properties object supplies the JDBC URLs of the two databases and is cleared in the
       // finally block.
       Properties prop=new Properties();
	   boolean result=false;
	   try{
			  // The properties file is read from a fixed absolute path on every call. Its keys
			  // entersa.url and usrsa.url must be present, or trim() throws and the call ends in
			  // an EJBException.
			  String  parampath= "c:/jb3-tom4/bin/xy.properties";
		      InputStream is=new FileInputStream(parampath);
	          prop.load(is);
			  if(is!=null){is.close();}
			  dbsaurl=prop.getProperty("entersa.url").trim();
		      // Only a non-empty tenantID runs the stages; with an empty one the method returns
		      // false and does nothing else.
		      if(!tenantID.equals("") && tenantID!=null) {
				  System.out.println("entersa.url="+tenantID);
				  // Stage 2 scripts are read through the pool before the direct connection is
				  // opened.
				  Vector vSqlSList=new Vector(getInitializeSql(tenantID, "S", "2"));
				  // Loads the Sybase jConnect 3 driver so that DriverManager can open the direct
				  // connections below.
				  Class.forName("com.sybase.jdbc3.jdbc.SybDriver").newInstance();
			  	  String dbUser = c_dbid;
			      String dbPwd  = c_dbidpwd;
			      // Connects straight to the URL with the tenant's own login and password,
			      // bypassing the pool. The scripts therefore run as that login, which must
			      // already exist through excInitializeSql.
			      conn = DriverManager.getConnection(dbsaurl,dbUser,dbPwd);
			      cs=conn.createStatement();
			      // 修正帐号(修正entsys)
			      for (int i = 0; i < vSqlSList.size(); i++) {
		             // Unlike the other stages, no "entasp1" replacement is made here; the scripts
		             // run as stored.
		             sql=((String)vSqlSList.get(i)).trim();
		             System.out.println("修正entsys--sql="+sql);
		             cs.executeUpdate(sql);
		          }
		          cs.close();

	              Vector vSqlUList1=new Vector(getInitializeSql(tenantID, "U", "2"));
		    	  // Switches to the second database's URL but keeps the same credentials. The
		    	  // connection goes into con, so both connections can be closed in the finally
		    	  // block.
		    	  dbsaurl=prop.getProperty("usrsa.url").trim();
				  // This repeats the outer check and is always true at this point.
				  if(!tenantID.equals("") && tenantID!=null) {
					  System.out.println("usrsa.url="+tenantID);
		              con = DriverManager.getConnection(dbsaurl,dbUser,dbPwd);
					  cs=con.createStatement();
					  for (int i = 0; i < vSqlUList1.size(); i++) {
					      sql=((String)vSqlUList1.get(i)).trim();
					      System.out.println("修正entusr--sql="+sql);
				          cs.executeUpdate(sql);
				      }
					  cs.close();
                      // Set only after both script groups have run.
                      result=true;
				  }
		     }
    	}catch(Exception ex){
    		result=false;
       	    System.out.println("HireAccInfoForAspBean-->AttribInitdb-->SQL："+sql);
			throw new EJBException(ex.getMessage());
		}finally{
			 try{
		         prop.clear();
			     // These are direct DriverManager connections, so they are closed rather than
			     // returned to the pool.
			     if(conn!=null){conn.close();}
			     if(con!=null){con.close();}
			 }catch(Exception e){
		         log.writeLog("ERROR",strCommonIP, strCommonUser, "HireAccInfoForAspBean", "AttribInitdb",e.getMessage());
			     throw new EJBException(e.getMessage());
			 }
		 }
		 return result;
	 }//end AttribInitdb()
/**
 * 函数功能：在新开的用户数据库里，增加初始时数据
 * 参数：tenantID--用户ID；c_dbid--数据库用户；c_dbidpwd--密码；
 * 返回值：执行结果
 **/
public boolean addDataInitdb(String tenantID,String c_dbid,String c_dbidpwd){
	    DBManipulation1 dbManipulation=null;
       	Connection conn=null;
	    Statement cs=null;
	    String sql="";
	    boolean result=false;
	    try{
	    	//增加初始企业初始数据("开始执行企业初始数据增加")
	        Vector vSqlSList=new Vector(getInitializeSql(tenantID, "S", "3"));
	        conn=manager.getConnection("enter"+tenantID);
		    cs=conn.createStatement();
		    for (int i = 0; i < vSqlSList.size(); i++) {
	            sql=((String)vSqlSList.get(i)).trim();
	            sql=ReplaceStr(sql,"entasp1",c_dbid);
	            System.out.println("entsys-初始数据增加="+sql);
	            cs.executeUpdate(sql);
	        }
		    cs.close();
	        //增加初始业务初始数据("开始执行业务初始数据增加")
	        Vector vSqlUList1=new Vector(getInitializeSql(tenantID, "U", "3"));
		    dbManipulation=new DBManipulation1("usr",tenantID);
		    for(int i = 0; i <vSqlUList1.size(); i++){
		        sql=((String)vSqlUList1.get(i)).trim();
		        sql=ReplaceStr(sql,"entasp1",c_dbid);
		        System.out.println("entusr-初始数据增加="+sql);
		        dbManipulation.execUpdate(sql);
		    }
		    // As elsewhere, failures throw, so a returned value is always true.
		    result=true;
	    }catch(Exception ex){
	     	result=false;
	     	System.out.println("HireAccInfoForAspBean-->addDataInitdb-->SQL："+sql);
	     	throw new EJBException(ex.getMessage());
	    }finally{
	   	 	try{
	   	 		if (conn!=null){manager.freeConnection("enter"+tenantID,conn);}
	   	 		if (dbManipulation!=null){dbManipulation.disConnect();}
	   	 	}catch(Exception e){
	   			 log.writeLog("ERROR",strCommonIP, strCommonUser, "HireAccInfoForAspBean", "addDataInitdb",e.getMessage());
	   			 throw new EJBException(e.getMessage());
	   	 	}
	    }
	 	return result;
}//end addDataInitdb()
/**
 * 函数功能：删除业务和企业数据表，并删除数据库用户和Login帐号
 * 参数：tenantID--用户ID；c_dbid--数据库用户；
 * 返回值：执行结果
 **/
public boolean delAspdbTab(String tenantID,String c_dbid){
   DBManipulation1 dbManipulation=null;
   Connection conn=null;
   Statement cs=null;
   String sql="";
   boolean result=false;
   try{
	   //删除业务数据表("开始删除业务数据表")
	   	Vector vSqlUList=new Vector(getInitializeSql(tenantID, "U", "4"));
	    dbManipulation=new DBManipulation1("usr",tenantID);
	    for (int i = 0; i < vSqlUList.size(); i++) {
	        sql=((String)vSqlUList.get(i)).trim();
	        sql=ReplaceStr(sql,"entasp1",c_dbid);
	        System.out.println("entusr-删除数据表="+sql);
	        dbManipulation.execUpdate(sql);
	    }
	    // The user is removed from the second database with a quoted literal, because
	    // DBManipulation1 takes SQL text.
	    sql="exec sp_dropuser "+sqlLiteral(c_dbid)+" ";
	    dbManipulation.execUpdate(sql);
	    System.out.println("entusr-数据库user="+c_dbid+"删除成功！");
	    //删除初始企业数据表("开始删除初始数据表")
        Vector vSqlSList=new Vector(getInitializeSql(tenantID, "S", "4"));
	    conn=manager.getConnection("enter"+tenantID);
	    cs=conn.createStatement();
	    for (int i = 0; i < vSqlSList.size(); i++) {
	        sql=((String)vSqlSList.get(i)).trim();
            sql=ReplaceStr(sql,"entasp1",c_dbid);
	        System.out.println("entsys-删除数据表="+sql);
	        cs.executeUpdate(sql);
	    }
	    cs.close();
	    // The user is dropped from the main database first. sp_droplogin runs last, after the user
	    // has been removed from both databases.
	    sql="{call sp_dropuser(?)}";
	    CallableStatement call=conn.prepareCall(sql);
	    call.setString(1,c_dbid);
	    call.execute();
	    call.close();
	    System.out.println("entsys-数据库user="+c_dbid+"删除成功！");
	    sql="{call sp_droplogin(?)}";
	    System.out.println("数据库login="+c_dbid+"删除成功！");
	    call=conn.prepareCall(sql);
	    call.setString(1,c_dbid);
	    call.execute();
	    call.close();
	    // Reached only if every drop succeeded; an earlier failure leaves the remaining objects in
	    // place and throws.
	    result=true;
	}catch(Exception ex){
    	result=false;
    	System.out.println("HireAccInfoForAspBean-->delAspdbTab-->SQL："+sql);
        throw new EJBException(ex.getMessage());
	}finally{
		try{
			if (conn!=null){manager.freeConnection("enter"+tenantID,conn);}
			if (dbManipulation!=null){dbManipulation.disConnect();}
	   	}catch(Exception e){
		  log.writeLog("ERROR",strCommonIP, strCommonUser, "HireAccInfoForAspBean", "delAspdbTab",e.getMessage());
		  throw new EJBException(e.getMessage());
	   	}
	}
	return result;
}//end delAspdbTab()
/**
 * 函数功能：更新云管理平台数据库，ts_asp的c_createdbflg="Y"
 * 参数：tenantID--用户ID；listno--序号；
 * 返回值：执行结果
 **/
public boolean upcreatedbflg(String tenantID,String listno){
	Connection conn=null;
    String sql="";
    boolean result=false;
    try{
    	// An empty listno skips the update and returns false; a null listno throws and becomes an
    	// EJBException.
    	if(!listno.equals("")){
	    	// Uses the two-argument pool lookup for the platform database; the connection is freed
	    	// under the name "enterentsoft" alone.
	    	conn=manager.getConnection("enterentsoft","tentsoft");
		    sql="update  ts_asp  set c_createdbflg='Y' where c_listno=? ";
		    PreparedStatement ps=conn.prepareStatement(sql);
		    // listno is bound as a BigDecimal to match c_listno. For example, " 12 " is trimmed to
		    // 12, and a non-numeric value throws NumberFormatException.
		    ps.setBigDecimal(1,new BigDecimal(listno.trim()));
		    ps.executeUpdate();
	        ps.close();
		   	result=true;
    	}
	}catch(Exception ex){
    	result=false;
    	System.out.println("HireAccInfoForAspBean-->upcreatedbflg-->SQL："+sql);
     	throw new EJBException(ex.getMessage());
	}finally{
		try{
			if (conn!=null){manager.freeConnection("enterentsoft",conn);}
		}catch(Exception e){
          	log.writeLog("ERROR",strCommonIP, strCommonUser, "HireAccInfoForAspBean", "upcreatedbflg",e.getMessage());
          	throw new EJBException(e.getMessage());
       	}
    }
	return result;
}//end upcreatedbflg()
/**
 * 函数功能：添加一个新的租用帐号，值对象-云管理平台管理（HireAccInfoForAsphBean）
 * 参数：tenantID--用户ID，hireaccinfo--租用帐号信息；
 * 返回值：addflg--添加结果；
 **/
public boolean addOneHireAccInfo(String tenantID,HireAccInfoForAsphBean hireaccinfo){
	// al_tmp receives the query rows, and al_tmp2 the single row that holds the current maximum
	// code.
	ArrayList al_tmp=new ArrayList();
	ArrayList al_tmp2=new ArrayList();
    String strSql="",aspcod="",users_num="",cocod="",coname="",id="",add="",pos="",
    		coweb="",cotel="",cofax="",coeml="",conman="",conmansex="",conmandut="",
    		conmantel="",conmanmbl="",conmaneml="",corpsecret="",source="",usrs_url="",agentid="",
    		conmanStabletel="",conmanBindtel="",serialNumber="";
    boolean addflg=false;
    DBManipulation1 dbManipulation=null;
    try{
    	// All ts_asp methods reach the platform database through DBManipulation1 under the names
    	// "enterentsoft" and "tentsoft".
    	dbManipulation=new DBManipulation1("enterentsoft","tentsoft");
    	// With a null hireaccinfo, no insert happens and false is returned.
    	if (hireaccinfo!=null){
    		// Each text field is normalised the same way: null becomes "", the rest is trimmed,
    		// and the result goes through Utils.pasteStr before being placed between quotes in the
    		// insert.
    		cocod=hireaccinfo.getCocod();
    		if (cocod==null) cocod="";
    		else cocod=cocod.trim();
    		cocod=Utils.pasteStr(cocod);

    		users_num=hireaccinfo.getUsers_num();
    		if (users_num==null) users_num="";
    		else users_num=users_num.trim();
    		users_num=Utils.pasteStr(users_num);
    		// Defaults the user count to "5" when the input is blank.
    		if("".equals(users_num) || users_num==null){users_num="5";}

    		coname=hireaccinfo.getConame();
    		if (coname==null) coname="";
    		else coname=coname.trim();
    		coname=Utils.pasteStr(coname);

    		id=hireaccinfo.getId();
    		if (id==null) id="";
    		else id=id.trim();
    		id=Utils.pasteStr(id);

    		add=hireaccinfo.getAdd();
    		if (add==null) add="";
    		else add=add.trim();
    		add=Utils.pasteStr(add);

    		pos=hireaccinfo.getPos();
    		if (pos==null) pos="";
    		else pos=pos.trim();
    		pos=Utils.pasteStr(pos);

    		coweb=hireaccinfo.getCoweb();
    		if (coweb==null) coweb="";
    		else coweb=coweb.trim();
    		coweb=Utils.pasteStr(coweb);

    		cotel=hireaccinfo.getCotel();
    		if (cotel==null) cotel="";
    		else cotel=cotel.trim();
    		cotel=Utils.pasteStr(cotel);

    		cofax=hireaccinfo.getCofax();
    		if (cofax==null) cofax="";
    		else cofax=cofax.trim();
    		cofax=Utils.pasteStr(cofax);

    		coeml=hireaccinfo.getCoeml();
    		if (coeml==null) coeml="";
    		else coeml=coeml.trim();
    		coeml=Utils.pasteStr(coeml);

    		conman=hireaccinfo.getConman();
    		if (conman==null) conman="";
    		else conman=conman.trim();
    		conman=Utils.pasteStr(conman);

    		conmansex=hireaccinfo.getConmansex();
    		if (conmansex==null) conmansex="";
    		else conmansex=conmansex.trim();
    		conmansex=Utils.pasteStr(conmansex);

    		conmandut=hireaccinfo.getConmandut();
    		if (conmandut==null) conmandut="";
    		else conmandut=conmandut.trim();
    		conmandut=Utils.pasteStr(conmandut);

    		conmantel=hireaccinfo.getConmantel();
    		if (conmantel==null) conmantel="";
    		else conmantel=conmantel.trim();
    		conmantel=Utils.pasteStr(conmantel);

    		conmanmbl=hireaccinfo.getConmanmbl();
    		if (conmanmbl==null) conmanmbl="";
    		else conmanmbl=conmanmbl.trim();
    		conmanmbl=Utils.pasteStr(conmanmbl);

    		conmaneml=hireaccinfo.getConmaneml();
    		if (conmaneml==null) conmaneml="";
    		else conmaneml=conmaneml.trim();
    		conmaneml=Utils.pasteStr(conmaneml);

            corpsecret=hireaccinfo.getCorpsecret();
            if (corpsecret==null) corpsecret="";
            else corpsecret=corpsecret.trim();
            corpsecret=Utils.pasteStr(corpsecret);
            
            source=hireaccinfo.getSource();
            if (source==null) source="";
            else source=source.trim();
            source=Utils.pasteStr(source);
            
            usrs_url=hireaccinfo.getUsrs_url();
            if (usrs_url==null) usrs_url="";
            else usrs_url=usrs_url.trim();
            usrs_url=Utils.pasteStr(usrs_url);
            
            agentid=hireaccinfo.getAgentid();
            if (agentid==null) agentid="";
            else agentid=agentid.trim();
            agentid=Utils.pasteStr(agentid);
            
            // Only one phone column is filled, depending on getECP(). The other keeps "" and is
            // stored as an empty string.
            if(hireaccinfo.getECP()){
                conmanBindtel=Utils.pasteStr(hireaccinfo.getBindPhone());
            }else{
                conmanStabletel=Utils.pasteStr(hireaccinfo.getStablePhone());
            }
            
            serialNumber=hireaccinfo.getSerialNumber();
            if (serialNumber==null) serialNumber="";
            else serialNumber=serialNumber.trim();
            serialNumber=Utils.pasteStr(serialNumber);
            
    		
    		// Only 8-character codes (a "t" plus 7 digits) are considered for the maximum. An
    		// empty table yields a null max, which falls back to "t0000000".
    		strSql = "select max(c_aspcod) from ts_asp where char_length(c_aspcod)=8";
            al_tmp= dbManipulation.execSQL(strSql,1);
            Iterator it=al_tmp.iterator();
            if(it.hasNext()){
            	al_tmp2=(ArrayList)it.next();
            	aspcod = al_tmp2.get(0)==null ? "t0000000" : al_tmp2.get(0).toString().trim();
            }
    	    // If execSQL returned no row at all, aspcod is still "", no insert is made and false
    	    // is returned.
    	    if(!"".equals(aspcod)){
	            // Strips the "t", adds 1 and left-pads to 7 digits. For example, "t0000041"
	            // becomes 41, then 42, then "0000042", giving "t0000042". After "t9999999", tid is
	            // negative, no padding is added and the result "t10000000" has nine characters.
	            aspcod = String.valueOf(Integer.parseInt(aspcod.replace("t","")) +1);
	            int tid = 7 - aspcod.length();
	            for(int i=0;i<tid;i++){aspcod = "0"+aspcod;}
	            aspcod = "t"+aspcod;	            
		    	// New rows start with status 'W', which getHireAccInfoOfWait lists. They also
		    	// start with c_createdbflg 'Y', c_applydat set to the server's getdate(),
		    	// c_entsoftPath 'D:/', and the new aspcod stored in both c_connectionPool and
		    	// c_enterdocPath.
		    	strSql="insert ts_asp "
				   +"(c_aspcod,c_applydat,c_cocod,c_coname,c_id,c_usestalbl,c_add,c_pos,c_coweb,c_cotel,c_cofax,"
	               +"c_coeml,c_conman,c_conmansex,c_conmandut,c_conmantel,c_conmanmbl,c_conmaneml,c_createdbflg,"
                   +"c_bind,c_users_num,c_stable,c_corpsecret,c_source,c_agentid,"
                   +"c_usrs_url,c_connectionPool,c_entsoftPath,c_enterdocPath,c_serialnumber ) "
                   + "values "
                   + "('"+aspcod+"',"
                   + "getdate(),"
                   +"'"+cocod+"',"
                   +"'"+coname+"',"
                   +"'"+id+"',"
                   +"'W',"
                   +"'"+add+"',"
                   +"'"+pos+"',"
                   +"'"+coweb+"',"
                   +"'"+cotel+"',"
                   +"'"+cofax+"',"
                   +"'"+coeml+"',"
                   +"'"+conman+"',"
                   +"'"+conmansex+"',"
                   +"'"+conmandut+"',"
                   +"'"+conmantel+"',"
                   +"'"+conmanmbl+"',"
                   +"'"+conmaneml+"',"
                   +"'Y',"
                   +"'"+conmanBindtel+"',"
                   +"'"+users_num+"',"
                   +"'"+conmanStabletel+"',"
                   +"'"+corpsecret+"',"
                   +"'"+source+"',"
                   +"'"+agentid+"',"
                   +"'"+usrs_url+"',"
                   +"'"+aspcod+"','D:/',"
                   +"'"+aspcod+"',"
                   +"'"+serialNumber+"')";
		    	// The method's result is whatever execUpdate reports for this insert.
		    	addflg=dbManipulation.execUpdate(strSql);
         }
       }
	}catch(Exception ex){
       	// The full statement is printed and logged on failure, including every value in it.
       	System.err.println("HireAccInfoForAspBean.addOneHireAccInfo().\n"+strSql);
        log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "addOneHireAccInfo", "HireAccInfoForAspBean--->addOneHireAccInfo():异常--->strSql="+strSql);
        throw new EJBException(ex.getMessage());
	}finally{
 		try{
			// A disconnect failure is only printed; unlike the pool-based methods, it does not
			// replace the result or the thrown exception.
			dbManipulation.disConnect();
 		}catch(Exception e){
 			System.out.println("HireAccInfoForAspBean-->addOneHireAccInfo():关闭数据库失败"+e.getMessage());
		}
	}
	return addflg;
}//end addOneHireAccInfo()
/**
 * 函数功能：根据ASP代码找到该HireAccInfo信息，值对象-云管理平台管理（HireAccInfoForAsphBean）
 * 参数：tenantID--用户ID；aspcod--ASP代码；
 * 返回值：hireaccinfo--租用帐号信息；
 **/
public HireAccInfoForAsphBean getOneHireAccInfo(String tenantID,String aspcod){
	DBManipulation1 dbManipulation=null;
    HireAccInfoForAsphBean hireaccinfo=null;
    ArrayList al_Tmp=new ArrayList();
    ArrayList al_Tmp2=new ArrayList();
    String strSql="",straspcod="",strusers_num="",strcocod="",strconame="",strid="",strdbid="",strdbidpwd="",
    strusestalbl="",strusrstadat="",strusrstpdat="",stridpof="",stradd="",strpos="",strcoweb="",strcotel="",strcofax="",
    strcoeml="",strconman="",strconmansex="",strconmandut="",strconmantel="",strconmanmbl="",
    strconmaneml="",corpsecret="",source="",usrs_url="",agentid="",strapplydat="",strcreatedbflg="",
    strconnectionPool="",strentsoftPath="",strenterdocPath="",strBind="",strStable="",serialNumber="";
    try{
        dbManipulation=new DBManipulation1("enterentsoft","tentsoft");
        // A new, empty bean is created first, so a code that matches no row still returns a
        // non-null bean with its fields unset.
        hireaccinfo=new HireAccInfoForAsphBean();
        if (aspcod==null) aspcod="";
        else aspcod=aspcod.trim();
         // isnull(c_aspcod,'') makes a null or blank aspcod match rows whose code is null or
         // empty.
         strSql="select c_aspcod,c_applydat,c_cocod,c_coname,c_id,c_usestalbl,c_add,c_pos,c_coweb,c_cotel,"
	            +"c_cofax,c_coeml,c_conman,c_conmansex,c_conmandut,c_conmantel,c_conmanmbl,c_conmaneml,c_createdbflg,c_dbid,c_dbidpwd,c_usrstadat,c_usrstpdat,c_idpof,"
	            +"c_connectionPool,c_entsoftPath,c_enterdocPath,c_bind,c_stable,c_users_num,"
                +"c_corpsecret,c_source,c_agentid,c_usrs_url,c_serialnumber from ts_asp "
	            +"where isnull(c_aspcod,'')='"+Utils.pasteStr(aspcod)+"' ";
         // The 35 passed to execSQL must equal the number of columns in the select list; the
         // indexes 0 to 34 below depend on that order.
         al_Tmp=dbManipulation.execSQL(strSql,35);//这里需要注意下字段数量
         Iterator it=al_Tmp.iterator();
         // Only the first matching row is read.
         if(it.hasNext()){
            al_Tmp2=(ArrayList)it.next();
            if(al_Tmp2.get(0)==null){straspcod="";}else{straspcod=al_Tmp2.get(0).toString().trim();}
             
            if(al_Tmp2.get(1)==null){strapplydat="";}else{strapplydat=al_Tmp2.get(1).toString().trim();}
            // Date columns are cut to their first 10 characters, which keeps the date part of a
            // date-time string.
            if(strapplydat.length()>10){strapplydat=strapplydat.substring(0,10);}
          
            if(al_Tmp2.get(2)==null){strcocod="";}else{strcocod=al_Tmp2.get(2).toString().trim();}
            // Utils.ProcQuotForPage is applied only to the text fields sent to a page; phones,
            // fax, status and dates are not passed through it.
            strcocod=Utils.ProcQuotForPage(strcocod);
             
            if(al_Tmp2.get(3)==null){strconame="";}else{strconame=al_Tmp2.get(3).toString().trim();}
            strconame=Utils.ProcQuotForPage(strconame);
             
            if(al_Tmp2.get(4)==null){strid="";}else{strid=al_Tmp2.get(4).toString().trim();}
            strid=Utils.ProcQuotForPage(strid);
             
            if(al_Tmp2.get(5)==null){strusestalbl="";}else{strusestalbl=al_Tmp2.get(5).toString().trim();}
            
            if(al_Tmp2.get(6)==null){stradd="";}else{stradd=al_Tmp2.get(6).toString().trim();}
            stradd=Utils.ProcQuotForPage(stradd);
            
            if(al_Tmp2.get(7)==null){strpos="";}else{strpos=al_Tmp2.get(7).toString().trim();}
            if(al_Tmp2.get(8)==null){strcoweb="";}else{strcoweb=al_Tmp2.get(8).toString().trim();}
            strcoweb=Utils.ProcQuotForPage(strcoweb);
            
            if(al_Tmp2.get(9)==null){strcotel="";}else{strcotel=al_Tmp2.get(9).toString().trim();}
            if(al_Tmp2.get(10)==null){strcofax="";}else{strcofax=al_Tmp2.get(10).toString().trim();}
            if(al_Tmp2.get(11)==null){strcoeml="";}else{strcoeml=al_Tmp2.get(11).toString().trim();}
            strcoeml=Utils.ProcQuotForPage(strcoeml);
            
            if(al_Tmp2.get(12)==null){strconman="";}else{strconman=al_Tmp2.get(12).toString().trim();}
            strconman=Utils.ProcQuotForPage(strconman);
            
            if(al_Tmp2.get(13)==null){strconmansex="";}else{strconmansex=al_Tmp2.get(13).toString().trim();}
            if(al_Tmp2.get(14)==null){strconmandut="";}else{strconmandut=al_Tmp2.get(14).toString().trim();}
            strconmandut=Utils.ProcQuotForPage(strconmandut);
           
            if(al_Tmp2.get(15)==null){strconmantel="";}else{strconmantel=al_Tmp2.get(15).toString().trim();}
            if(al_Tmp2.get(16)==null){strconmanmbl="";}else{strconmanmbl=al_Tmp2.get(16).toString().trim();}
            strconmanmbl=Utils.ProcQuotForPage(strconmanmbl);
            
            if(al_Tmp2.get(17)==null){strconmaneml="";}else{strconmaneml=al_Tmp2.get(17).toString().trim();}
            // A null or blank c_createdbflg is reported as "N".
            if(al_Tmp2.get(18)==null || al_Tmp2.get(18).toString().trim().equals("")){
                 strcreatedbflg="N";
            }else{strcreatedbflg=al_Tmp2.get(18).toString().trim();}
            
            if(al_Tmp2.get(19)==null){strdbid="";}else{strdbid=al_Tmp2.get(19).toString().trim();}
            strdbid=Utils.ProcQuotForPage(strdbid);
           
            if(al_Tmp2.get(20)==null){strdbidpwd="";}else{strdbidpwd=al_Tmp2.get(20).toString().trim();}
            strdbidpwd=Utils.ProcQuotForPage(strdbidpwd);
            
            if(al_Tmp2.get(21)==null){strusrstadat="";}else{strusrstadat=al_Tmp2.get(21).toString().trim();}
            if(strusrstadat.length()>10){strusrstadat=strusrstadat.substring(0,10);}
            
            if(al_Tmp2.get(22)==null){strusrstpdat="";}else{strusrstpdat=al_Tmp2.get(22).toString().trim();}
            if(strusrstpdat.length()>10){strusrstpdat=strusrstpdat.substring(0,10);}
          
            if(al_Tmp2.get(23)==null){stridpof="";}else{stridpof=al_Tmp2.get(23).toString().trim();}
            if(stridpof.length()>10){stridpof=stridpof.substring(0,10);}
            
            if(al_Tmp2.get(24)==null){strconnectionPool="";}else{strconnectionPool=al_Tmp2.get(24).toString().trim();}
            if(al_Tmp2.get(25)==null){strentsoftPath="";}
            else{strentsoftPath=ReplaceStr(al_Tmp2.get(25).toString().trim(),"\\","\\\\");}
            if(al_Tmp2.get(26)==null){strenterdocPath="";}else{strenterdocPath=al_Tmp2.get(26).toString().trim();}
            
            if(al_Tmp2.get(27)==null){strBind="";}else{strBind=al_Tmp2.get(27).toString().trim();}
            if(al_Tmp2.get(28)==null){strStable="";}else{strStable=al_Tmp2.get(28).toString().trim();}
            if(al_Tmp2.get(29)==null){strusers_num="";}else{strusers_num=al_Tmp2.get(29).toString().trim();}
            if(al_Tmp2.get(30)==null){corpsecret="";}else{corpsecret=al_Tmp2.get(30).toString().trim();}
            if(al_Tmp2.get(31)==null){source="";}else{source=al_Tmp2.get(31).toString().trim();}
            if(al_Tmp2.get(32)==null){agentid="";}else{agentid=al_Tmp2.get(32).toString().trim();}
            if(al_Tmp2.get(33)==null){usrs_url="";}else{usrs_url=al_Tmp2.get(33).toString().trim();}
            if(al_Tmp2.get(34)==null){serialNumber="";}else{serialNumber=al_Tmp2.get(34).toString().trim();}
            
            hireaccinfo.setAspcod(straspcod);
            hireaccinfo.setApplydat(strapplydat);
            hireaccinfo.setCocod(strcocod);
            hireaccinfo.setConame(strconame);
            hireaccinfo.setId(strid);
            hireaccinfo.setUsestalbl(strusestalbl);
            hireaccinfo.setAdd(stradd);
            hireaccinfo.setPos(strpos);
            hireaccinfo.setCoweb(strcoweb);
            hireaccinfo.setCotel(strcotel);
            hireaccinfo.setCofax(strcofax);
            hireaccinfo.setCoeml(strcoeml);
            hireaccinfo.setConman(strconman);
            hireaccinfo.setConmansex(strconmansex);
            hireaccinfo.setConmandut(strconmandut);
            hireaccinfo.setConmantel(strconmantel);
            hireaccinfo.setConmanmbl(strconmanmbl);
            hireaccinfo.setConmaneml(strconmaneml);
            hireaccinfo.setCreatedbflg(strcreatedbflg);
            hireaccinfo.setDbid(strdbid);
            hireaccinfo.setDbidpwd(strdbidpwd);
            hireaccinfo.setUsrstadat(strusrstadat);
            hireaccinfo.setUsrstpdat(strusrstpdat);
            hireaccinfo.setIdpof(stridpof);
            hireaccinfo.setConnectionPool(strconnectionPool);
            hireaccinfo.setEntsoftPath(strentsoftPath);
            hireaccinfo.setenterdocPath(strenterdocPath);
            // c_stable feeds setStablePhone and c_bind feeds setBindPhone, mirroring the two
            // columns that addOneHireAccInfo fills.
            hireaccinfo.setStablePhone(strStable);
            hireaccinfo.setBindPhone(strBind);
            hireaccinfo.setUsers_num(strusers_num);
            hireaccinfo.setCorpsecret(corpsecret);
            hireaccinfo.setSource(source);
            hireaccinfo.setAgentid(agentid);
            hireaccinfo.setUsrs_url(usrs_url);
            hireaccinfo.setSerialNumber(serialNumber);
         }
	}catch(Exception ex){
       	 	log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "getOneHireAccInfo", "HireAccInfoForAspBean--->getOneHireAccInfo():异常--->strSql="+strSql);
       	 	throw new EJBException(ex.getMessage());
	}finally{
 		try{
			dbManipulation.disConnect();
 		}catch(Exception e){
 			System.out.println("HireAccInfoForAspBean-->getOneHireAccInfo():关闭数据库失败"+e.getMessage());
		}
	}
	return hireaccinfo;
}//end getOneHireAccInfo()
/**
 * 函数功能：修改指定ASP代码的HireAccInfo的数据，值对象-云管理平台管理（HireAccInfoForAsphBean）
 * 参数：tenantID--用户ID，hireaccinfo--租用帐号信息；
 * 返回值：updflg--保存结果；
 **/
public boolean updOneHireAccInfo(String tenantID,HireAccInfoForAsphBean hireaccinfo){
	DBManipulation1 dbManipulation=null;
    String straspcod="",strid="",strusers_num="",strusrs_url="",strapplydat="",strcocod="",
    	   strconame="",stradd="",strcotel="",strcofax="",strpos="",strcoeml="",strcoweb="",strconman="",
    	   strconmansex="",strconmandut="",strconmantel="",strconmanmbl="",strconmaneml="",strcorpsecret="",strsource="",stragentid="",
    	   stridpof="",strdbid="",strdbidpwd="",strusestalbl="",strusrstadat="",strusrstpdat="",strdb="",
    	   strconnectionPool="",strentsoftPath="",strenterdocPath="",serialNumber="";
    boolean updflg=false,creatflg=false;
    String strSql="";
    try{
    	dbManipulation=new DBManipulation1("enterentsoft","tentsoft");
    	// systime supplies today's date (java.sql.Date.toString gives yyyy-mm-dd) for any date
    	// field left blank.
    	Date systime=new Date(System.currentTimeMillis());
	    if (hireaccinfo!=null){
                
	    	strenterdocPath=hireaccinfo.getEnterdocPath();
	 	    if (strenterdocPath==null) strenterdocPath="";
	 	    else strenterdocPath=strenterdocPath.trim();
	 	    strenterdocPath=Utils.pasteStr(strenterdocPath);
	 	    
	 	    strusers_num=hireaccinfo.getUsers_num();
	 	    if (strusers_num==null) strusers_num="";
	 	    else strusers_num=strusers_num.trim();
	 	    strusers_num=Utils.pasteStr(strusers_num);
	 	    // A blank user count is saved as "5", the same default used on insert.
	 	    if("".equals(strusers_num) || strusers_num==null){strusers_num="5";}
	 	    
	 	    strentsoftPath=hireaccinfo.getEntsoftPath();
	 	    if (strentsoftPath==null) strentsoftPath="";
	 	    else strentsoftPath=strentsoftPath.trim();
	 	    strentsoftPath=Utils.pasteStr(strentsoftPath);
                    
	 	    strconnectionPool=hireaccinfo.getConnectionPool();
	 	    if (strconnectionPool==null) strconnectionPool="";
	 	    else strconnectionPool=strconnectionPool.trim();
	 	    strconnectionPool=Utils.pasteStr(strconnectionPool);

	 	    straspcod=hireaccinfo.getAspcod();
	 	    if (straspcod==null) straspcod="";
	 	    else straspcod=straspcod.trim();
	 	    straspcod=Utils.pasteStr(straspcod);
                    
	 	    strid=hireaccinfo.getId();
	 	    if (strid==null) strid="";
	 	    else strid=strid.trim();
	 	    strid=Utils.pasteStr(strid);
                    
	 	    strusrs_url=hireaccinfo.getUsrs_url();
	 	    if (strusrs_url==null) strusrs_url="";
	 	    else strusrs_url=strusrs_url.trim();
	 	    strusrs_url=Utils.pasteStr(strusrs_url);
	 	    
	 	    strapplydat=hireaccinfo.getApplydat();
	 	    if (strapplydat==null) strapplydat="";
	 	    else strapplydat=strapplydat.trim();
	 	    strapplydat=Utils.pasteStr(strapplydat);
	 	    
	 	    strcocod=hireaccinfo.getCocod();
	 	    if (strcocod==null) strcocod="";
	 	    else strcocod=strcocod.trim();
	 	    strcocod=Utils.pasteStr(strcocod);
	 	    
	 	    strconame=hireaccinfo.getConame();
	 	    if (strconame==null) strconame="";
	 	    else strconame=strconame.trim();
	 	    strconame=Utils.pasteStr(strconame);
	 	    
	 	    stradd=hireaccinfo.getAdd();
	 	    if (stradd==null) stradd="";
	 	    else stradd=stradd.trim();
	 	    stradd=Utils.pasteStr(stradd);
	 	    
	 	    strcotel=hireaccinfo.getCotel();
	 	    if (strcotel==null) strcotel="";
	 	    else strcotel=strcotel.trim();
	 	    strcotel=Utils.pasteStr(strcotel);
	 	    
	 	    strcofax=hireaccinfo.getCofax();
	 	    if (strcofax==null) strcofax="";
	 	    else strcofax=strcofax.trim();
	 	    strcofax=Utils.pasteStr(strcofax);
	 	    
	 	    strpos=hireaccinfo.getPos();
	 	    if (strpos==null) strpos="";
	 	    else strpos=strpos.trim();
	 	    strpos=Utils.pasteStr(strpos);
	 	    
	 	    strcoeml=hireaccinfo.getCoeml();
	 	    if (strcoeml==null) strcoeml="";
	 	    else strcoeml=strcoeml.trim();
	 	    strcoeml=Utils.pasteStr(strcoeml);
	 	    
	 	    strcoweb=hireaccinfo.getCoweb();
	 	    if (strcoweb==null) strcoweb="";
	 	    else strcoweb=strcoweb.trim();
	 	    strcoweb=Utils.pasteStr(strcoweb);
	 	    
	 	    strconman=hireaccinfo.getConman();
	 	    if (strconman==null) strconman="";
	 	    else strconman=strconman.trim();
	 	    strconman=Utils.pasteStr(strconman);
	 	    
	 	    strconmansex=hireaccinfo.getConmansex();
	 	    if (strconmansex==null) strconmansex="";
	 	    else strconmansex=strconmansex.trim();
	 	    strconmansex=Utils.pasteStr(strconmansex);
	 	    
	 	    strconmandut=hireaccinfo.getConmandut();
	 	    if (strconmandut==null) strconmandut="";
	 	    else strconmandut=strconmandut.trim();
	 	    strconmandut=Utils.pasteStr(strconmandut);
	 	    
	 	    strconmantel=hireaccinfo.getConmantel();
	 	    if (strconmantel==null) strconmantel="";
	 	    else strconmantel=strconmantel.trim();
	 	    strconmantel=Utils.pasteStr(strconmantel);
	 	    
	 	    strconmanmbl=hireaccinfo.getConmanmbl();
	 	    if (strconmanmbl==null) strconmanmbl="";
	 	    else strconmanmbl=strconmanmbl.trim();
	 	    strconmanmbl=Utils.pasteStr(strconmanmbl);
	 	    
	 	    strconmaneml=hireaccinfo.getConmaneml();
	 	    if (strconmaneml==null) strconmaneml="";
	 	    else strconmaneml=strconmaneml.trim();
	 	    strconmaneml=Utils.pasteStr(strconmaneml);	 	    
	 	    
	 	    strusestalbl=hireaccinfo.getUsestalbl();
	 	    if (strusestalbl==null) strusestalbl="";
	 	    else strusestalbl=strusestalbl.trim();
	 	    strusestalbl=Utils.pasteStr(strusestalbl);
	 	    
	 	    strdbid=hireaccinfo.getDbid();
	 	    if (strdbid==null) strdbid="";
	 	    else strdbid=strdbid.trim();
	 	    strdbid=Utils.pasteStr(strdbid);
	 	    
	 	    // The password is stored through the same pasteStr and quoting as every other field.
	 	    strdbidpwd=hireaccinfo.getDbidpwd();
	 	    if (strdbidpwd==null) strdbidpwd="";
	 	    else strdbidpwd=strdbidpwd.trim();
	 	    strdbidpwd=Utils.pasteStr(strdbidpwd);
	 	    
                    strcorpsecret=hireaccinfo.getCorpsecret();
	 	    if (strcorpsecret==null) strcorpsecret="";
	 	    else strcorpsecret=strcorpsecret.trim();
	 	    strcorpsecret=Utils.pasteStr(strcorpsecret);
                    
                    strsource=hireaccinfo.getSource();
	 	    if (strsource==null) strsource="";
	 	    else strsource=strsource.trim();
	 	    strsource=Utils.pasteStr(strsource);
                    
                    stragentid=hireaccinfo.getAgentid();
	 	    if (stragentid==null) stragentid="";
	 	    else stragentid=stragentid.trim();
	 	    stragentid=Utils.pasteStr(stragentid);
                    
	 	    stridpof=hireaccinfo.getIdpof();
	 	    if (stridpof==null) stridpof="";
	 	    else stridpof=stridpof.trim();
	 	    stridpof=Utils.pasteStr(stridpof);
	 	    // stridpof carries the closing quote of the previous value and its own column name.
	 	    // Left blank, it adds nothing, so c_idpof keeps its stored value instead of being
	 	    // cleared.
	 	    if(!stridpof.equals("")){stridpof="',c_idpof='"+stridpof;}
	 	   
	 	    strusrstadat=hireaccinfo.getUsrstadat();
	 	    if (strusrstadat==null) strusrstadat="";
	 	    else strusrstadat=strusrstadat.trim();
	 	    strusrstadat=Utils.pasteStr(strusrstadat);
	 	    
	 	    strusrstpdat=hireaccinfo.getUsrstpdat();
	 	    if (strusrstpdat==null) strusrstpdat="";
	 	    else strusrstpdat=strusrstpdat.trim();
	 	    strusrstpdat=Utils.pasteStr(strusrstpdat);
	 	    
	 	    // The three date fields always carry their own "',c_xxx='" prefix. A blank value takes
	 	    // today's date, so these columns are always rewritten.
	 	    if("".equals(strapplydat) || strapplydat==null){
                        strapplydat="',c_applydat='"+systime.toString().trim();
	 	   }else{strapplydat="',c_applydat='"+strapplydat;}
	 	   
	 	    if("".equals(strusrstadat) || strusrstadat==null){
                        strusrstadat="',c_usrstadat='"+systime.toString().trim();
	 	    }else{strusrstadat="',c_usrstadat='"+strusrstadat;}
	 	   
	 	    if (!"".equals(strusrstpdat) && strusrstpdat!=null){
                        strusrstpdat="',c_usrstpdat='"+strusrstpdat;
	 	    }else{strusrstpdat="',c_usrstpdat='"+systime.toString().trim();}
                    
                    serialNumber=hireaccinfo.getSerialNumber();
	 	    if (serialNumber==null) serialNumber="";
	 	    else serialNumber=serialNumber.trim();
	 	    serialNumber=Utils.pasteStr(serialNumber);
                    
	 	    // The date fragments are chained inside the quoted c_usestalbl value, and strdb is
	 	    // never assigned, so it adds nothing. With status "U", only blank dates and no idpof,
	 	    // that part reads c_usestalbl='U',c_applydat='D',c_usrstadat='D',c_usrstpdat='D',
	 	    // where D is today's date.
	 	    strSql="update ts_asp "
                     +" set "
                     +" c_cocod='"+strcocod+"',"
                     +"c_id='"+strid+"',"
                     +"c_usrs_url='"+strusrs_url+"',"
                     +"c_coname='"+strconame+"',"
                     +"c_add='"+stradd+"',"
                     +"c_cotel='"+strcotel+"',"
                     +"c_cofax='"+strcofax+"',"
                     +"c_pos='"+strpos+"',"
                     +"c_coeml='"+strcoeml+"',"
                     +"c_coweb='"+strcoweb+"',"
                     +"c_conman='"+strconman+"',"
                     +"c_conmansex='"+strconmansex+"',"
                     +"c_conmandut='"+strconmandut+"',"
                     +"c_conmantel='"+strconmantel+"',"
                     +"c_conmanmbl='"+strconmanmbl+"',"
                     +"c_conmaneml='"+strconmaneml+"',"
                     +"c_corpsecret='"+strcorpsecret+"',"
                     +"c_dbid='"+strdbid+"',"
                     +"c_dbidpwd='"+strdbidpwd+"',"
                     +"c_source='"+strsource+"',"
                     +"c_agentid='"+stragentid+"',"
                     +"c_users_num='"+strusers_num+"',"
                     +"c_usestalbl='"+strusestalbl+strdb
                     +  strapplydat
                     +  strusrstadat
                     +  strusrstpdat
                     +  stridpof+"',"
                     +"c_connectionPool='"+strconnectionPool+"',"
                     +"c_entsoftPath='"+strentsoftPath+"',"
                     +"c_enterdocPath='"+strenterdocPath+"',"
                     +"c_serialnumber='"+serialNumber+"'"
                     +" where isnull(c_aspcod,null)='"+straspcod+"' ";
                // isnull(c_aspcod,null) compares like c_aspcod itself, so rows with a null code
                // are never updated. The result is what execUpdate reports.
                updflg=dbManipulation.execUpdate(strSql);
	    }
	}catch(Exception ex){
	     //日志中隐去数据库密码
	     log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "updOneHireAccInfo","HireAccInfoForAspBean--->updOneHireAccInfo():异常--->strSql="
	         +(strdbidpwd==null||"".equals(strdbidpwd)?strSql:strSql.replace(strdbidpwd,"******")));
	     throw new EJBException(ex.getMessage());
	}finally{
  		try{
 			dbManipulation.disConnect();
  		}catch(Exception e){
  			System.out.println("HireAccInfoForAspBean-->updOneHireAccInfo():关闭数据库失败"+e.getMessage());
 		}
	}
	return updflg;
}//end updOneHireAccInfo()
/**
 * 函数功能：取得所有的HireAccInfo得信息
 * 参数：tenantID--用户代码；bdate--起始日期；edate--终了日期；pageCount--页面显示记录数；pageIndex--当前页码；coname--企业名；id--企业ID；usestalbl--使用状态；helpmark--帮助标识；strwhere--sql条件（order by）；
 * 返回值：hm--"Record"下为当前页的租用帐号信息列表；
 **/
public HashMap getAllHireAccInfo(String tenantID,String bdate,String edate,int pageCount,int pageIndex,
                                    String coname,String id,String usestalbl,String helpmark,String strwhere){
	HashMap hm=null;
    DBManipulation1 dbManipulation=null;
    ArrayList al_Tmp=new ArrayList();
    ArrayList al_Tmp2=new ArrayList();
    ArrayList arraylist=new ArrayList();
    String tbdate="",tedate="";int byear=0,eyear=0;
    String strSql="",strUsesta="",straspcod="",strcocod="",strconame="",strid="",
    	   stridpof="",strconman="",strusestalbl="",strusrstadat="";
    int count=0;
    String strHelpMark="",strConame="",strId="";
    try{
    	hm=new HashMap();
    	dbManipulation=new DBManipulation1("enterentsoft","tentsoft");
    	// bdate must begin as yyyy-mm-dd, because the year, month and day are read at fixed
    	// offsets 0-4, 5-7 and 8-10; a shorter string throws.
    	if (bdate!=null && !bdate.equals("")){
        	byear=Integer.parseInt(bdate.trim().substring(0,4));
	    	// The leap-year rule: divisible by 4 and not by 100, or divisible by 400. In any other
	    	// year, a day of 02-29 is moved back to 02-28 so the database accepts the bound.
	    	if ((byear%4==0&&byear%100!=0)||byear%400==0){}
	    	else{//平年
	     		if(bdate.trim().substring(5,7).trim().equals("02")&&
	     		bdate.trim().substring(8,10).trim().equals("29")){//判断是否是2月29日
	     			bdate=bdate.trim().substring(0,8).trim()+"28";//改为2月28日
	     		}
	    	}
        	tbdate=bdate.trim();
    	}else{
    		// Without a start date, the lower bound is fixed far in the past. Rows with a null
    		// c_usrstadat still fail the BETWEEN test and never appear.
    		tbdate="1900-01-01";
    	}//end if
      
    	if (edate!=null && !edate.equals("")){
        	eyear=Integer.parseInt(edate.trim().substring(0,4));
	    	if ((eyear%4==0&&eyear%100!=0)||eyear%400==0){}
	    	else{//平年
	     		if(edate.trim().substring(5,7).trim().equals("02")&&
	     		edate.trim().substring(8,10).trim().equals("29")){//判断是否是2月29日
	     			edate=edate.trim().substring(0,8).trim()+"28";//改为2月28日
	     		}
	    	}
    		tedate=edate.trim();
    	}else{
    		// Without an end date, the upper bound is fixed far in the future.
    		tedate="3000-01-01";
    	}//end if
    	   
        if (helpmark==null) helpmark="";
        else helpmark=helpmark.trim();
        helpmark=Utils.pasteStr(helpmark);
        helpmark=Utils.specCharInSQL(helpmark);
        
        if(helpmark.equals("")){strHelpMark="";}
        else{
	        // helpmark is matched case-insensitively as a substring of any of ten address and
	        // contact columns; a null column counts as "".
	        strHelpMark=" and (lower(isnull(d.c_add,'')) like lower('%"+helpmark+"%')"
		            +" or lower(isnull(d.c_coweb,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_cotel,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_cofax,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_conman,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_conmandut,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_conmantel,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_conmanmbl,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_conmaneml,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_coeml,'')) like lower('%"+helpmark+"%')) ";
        }
        if (coname==null) coname="";
        else coname=coname.trim();
        coname=Utils.pasteStr(coname);
        coname=Utils.specCharInSQL(coname);
        
        if(!coname.equals("")){
        	// The company-name and ID filters are case-sensitive substring matches, unlike
        	// helpmark.
        	strConame=" and isnull(d.c_coname,'') like '%"+coname+"%' ";
        }
        
        if (id==null) id="";
        else id=id.trim();
        id=Utils.pasteStr(id);
        id=Utils.specCharInSQL(id);
        if(!id.equals("")){
        	strId=" and isnull(d.c_id,'') like '%"+id+"%' ";
        }

        if (usestalbl==null) usestalbl="";
        else usestalbl=usestalbl.trim();
        // A given status filters on it exactly. Otherwise, rows in 'C' (set by
        // delHireAccInfoDBTab) and 'W' (new applications) are hidden.
        if(!usestalbl.equals("")){
        	strUsesta=" and isnull(d.c_usestalbl,'')='"+Utils.pasteStr(usestalbl)+"' ";
        }else{
        	strUsesta=" and isnull(d.c_usestalbl,'')!='C' and isnull(d.c_usestalbl,'')!='W' ";
        }
                
        // A non-empty strwhere is appended as-is after all the filters, so the caller must supply
        // a complete clause such as an order by.
        if(strwhere!=null && !strwhere.equals("")){strwhere=strwhere.trim();}
        else{strwhere=" order by d.c_usrstadat desc,d.c_aspcod desc ";}
        
        tbdate=Utils.pasteStr(tbdate);
        tedate=Utils.pasteStr(tedate);
        strSql="select d.c_aspcod,d.c_applydat,d.c_cocod,d.c_coname,d.c_id,d.c_pwd,"
                +"d.c_usestalbl,d.c_conman,d.c_usrstadat,d.c_idpof from ts_asp as d where "+
                "d.c_usrstadat between '"+tbdate+"' and '"+tedate+"' "+
                strConame+strId+strUsesta+strHelpMark+strwhere;
        // All matching rows are fetched; paging is done in memory below. The 10 must match the
        // number of selected columns.
        al_Tmp=dbManipulation.execSQL(strSql,10);
        Iterator it1=al_Tmp.iterator();
        while(it1.hasNext()){		
        	ArrayList al=new ArrayList();
        	al_Tmp2=(ArrayList)it1.next();
        	// Keeps rows whose position is in [pageCount*(pageIndex-1), pageCount*pageIndex). For
        	// example, page 3 of 10 keeps rows 20 to 29, and a pageIndex of 0 keeps nothing.
        	if(count>=pageCount*(pageIndex-1) && count<pageCount*pageIndex){
                    if(al_Tmp2.get(0)==null){straspcod="";}else{straspcod=al_Tmp2.get(0).toString().trim();}
                    if(al_Tmp2.get(2)==null){strcocod="";}else{strcocod=al_Tmp2.get(2).toString().trim();}
                    if(al_Tmp2.get(3)==null){strconame="";}else{strconame=al_Tmp2.get(3).toString().trim();}
                    if(al_Tmp2.get(4)==null){strid="";}else{strid=al_Tmp2.get(4).toString().trim();}
                    // The stored status code is turned into a display label; null, blank and 'W'
                    // share the same label.
                    if(al_Tmp2.get(6)==null || al_Tmp2.get(6).toString().trim().equals("")
	            		|| al_Tmp2.get(6).toString().trim().equals("W")){strusestalbl="待启用";}
                    else if(al_Tmp2.get(6).toString().trim().equals("U")){strusestalbl="可用";//用户状态
                    }else if(al_Tmp2.get(6).toString().trim().equals("F")){strusestalbl="禁用";
                    }else if(al_Tmp2.get(6).toString().trim().equals("A")){strusestalbl="一直可用";}
                    if(al_Tmp2.get(7)==null){strconman="";}else{strconman=al_Tmp2.get(7).toString().trim();}//企业联系人姓名
                    if(al_Tmp2.get(8)==null){strusrstadat="";}else{strusrstadat=al_Tmp2.get(8).toString().trim();}//开始日期
                    if(strusrstadat.length()>10){strusrstadat=strusrstadat.substring(0,10);}
                    if(al_Tmp2.get(9)==null){stridpof="";}else{stridpof=al_Tmp2.get(9).toString().trim();}
                    if(stridpof.length()>10){stridpof=stridpof.substring(0,10);}
                    // Each page row holds 8 items: code, company code, name, ID, status label,
                    // contact, start date and idpof. c_applydat and c_pwd are selected but not
                    // used.
                    al.add(straspcod);
                    al.add(strcocod);
                    al.add(strconame);
                    al.add(strid);
                    al.add(strusestalbl);
                    al.add(strconman);
                    al.add(strusrstadat);
                    al.add(stridpof);
                    arraylist.add(al);
	        	}
        	count++;
        }
       // Only "Record" is set; callers get the total count from getHireAccInfoRecCount.
       hm.put("Record",arraylist);
    }catch(Exception ex){
       	log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "getAllHireAccInfo","HireAccInfoForAspBean--->getAllHireAccInfo():异常--->strSql="+strSql);
       	throw new EJBException(ex.getMessage());
    }finally{
    	try{
 			dbManipulation.disConnect();
    	}catch(Exception e){
    		System.out.println("HireAccInfoForAspBean-->getAllHireAccInfo():关闭数据库失败"+e.getMessage());
    	}
	}
    return hm;
}//end getAllHireAccInfo()
/**
 * 函数功能：取得所有的待启用申请信息
 * 参数：tenantID--用户代码；strwhere--sql条件（order by）；
 * 返回值：hm--"Record"下为待启用申请信息列表，"count"下为记录数；
 **/
public HashMap getHireAccInfoOfWait(String tenantID,String strwhere){
	HashMap hm=null;
    DBManipulation1 dbManipulation=null;
    ArrayList al_Tmp=new ArrayList();
    ArrayList al_Tmp2=new ArrayList();
    ArrayList arraylist=new ArrayList();
    String strSql="",straspcod="",strcocod="",strconame="",strcoweb="",strcoeml="",
    	   strconman="",strconmandut="",strconmantel="",strconmanmbl="",strapplydat="",strlistno="";
    int count=0;
    
    try{
    	hm=new HashMap();
    	dbManipulation=new DBManipulation1("enterentsoft","tentsoft");        
        if(strwhere!=null && !strwhere.equals("")){strwhere=strwhere.trim();}
        else{strwhere=" order by d.c_usrstadat desc,d.c_aspcod desc ";}
        // Lists every 'W' record with no paging, in the order given by strwhere or the default
        // order.
        strSql="select d.c_aspcod,d.c_applydat,d.c_cocod,d.c_coname,d.c_coeml,d.c_coweb,"+
                "d.c_conman,d.c_conmandut,d.c_conmantel,d.c_conmanmbl from ts_asp as d where "+
                "isnull(d.c_usestalbl,'')='W' "
                +strwhere;
        al_Tmp=dbManipulation.execSQL(strSql,10);
        Iterator it1=al_Tmp.iterator();
        while(it1.hasNext()){		
        	ArrayList al=new ArrayList();
        	al_Tmp2=(ArrayList)it1.next();
                if(al_Tmp2.get(0)==null){straspcod="";}else{straspcod=al_Tmp2.get(0).toString().trim();}
                if(al_Tmp2.get(1)==null){strapplydat="";}else{strapplydat=al_Tmp2.get(1).toString().trim();}
                if(strapplydat.length()>10){strapplydat=strapplydat.substring(0,10);}
                if(al_Tmp2.get(2)==null){strcocod="";}else{strcocod=al_Tmp2.get(2).toString().trim();}
                if(al_Tmp2.get(3)==null){strconame="";}else{strconame=al_Tmp2.get(3).toString().trim();}
                if(al_Tmp2.get(4)==null){strcoeml="";}else{strcoeml=al_Tmp2.get(4).toString().trim();}
                if(al_Tmp2.get(5)==null){strcoweb="";}else{strcoweb=al_Tmp2.get(5).toString().trim();}
                if(al_Tmp2.get(6)==null){strconman="";}else{strconman=al_Tmp2.get(6).toString().trim();}
                if(al_Tmp2.get(7)==null){strconmandut="";}else{strconmandut=al_Tmp2.get(7).toString().trim();}
                if(al_Tmp2.get(8)==null){strconmantel="";}else{strconmantel=al_Tmp2.get(8).toString().trim();}
                if(al_Tmp2.get(9)==null){strconmanmbl="";}else{strconmanmbl=al_Tmp2.get(9).toString().trim();}
                al.add(straspcod);
                al.add(strapplydat);
                al.add(strcocod);
                al.add(strconame);
                al.add(strcoeml);
                al.add(strcoweb);
                al.add(strconman);
                al.add(strconmandut);
                al.add(strconmantel);
                al.add(strconmanmbl);
                arraylist.add(al);

        	count++;
        }
       hm.put("Record",arraylist);
       // "count" holds the number of rows as a string.
       hm.put("count",String.valueOf(count));
       
    }catch(Exception ex){
       	log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "getAllHireAccInfo","HireAccInfoForAspBean--->getAllHireAccInfo():异常--->strSql="+strSql);
       	throw new EJBException(ex.getMessage());
    }finally{
    	try{
 			dbManipulation.disConnect();
    	}catch(Exception e){
    		System.out.println("HireAccInfoForAspBean-->getAllHireAccInfo():关闭数据库失败"+e.getMessage());
    	}
	}
    return hm;
}//end getHireAccInfoOfWait()
/**
 * 函数功能：检测ASP代码是否存在于HireAccInfo
 * 参数：  tenantID--用户ID；tableCol---指定比较的列名；colValue---指定用于比较的变量；aspcod---服务代码；strwhere---相关sql条件语句；
 * 返回值：检测结果；找到的记录不是aspcod本身时返回true
 **/
public boolean chkHireAccInfoExistOrNot(String tenantID,String tableCol,String colValue,String aspcod,String strwhere){
   DBManipulation1 dbManipulation=null;
   ArrayList al_Tmp=new ArrayList();
   ArrayList al_Tmp2=new ArrayList();
   boolean existflag=false;
   String strSql="",strcolumn="",tmpaspcod="";
   try{
       dbManipulation=new DBManipulation1("enterentsoft","tentsoft");
   	   if (aspcod==null) aspcod="";
   	   else aspcod=aspcod.trim();
   	   if (tableCol==null) tableCol="";
   	   if (colValue==null) colValue="";
   	   else colValue=colValue.trim();
   	   if (strwhere==null) strwhere="";

   	   // A column filter is added unless both tableCol and colValue are blank. tableCol is
   	   // inserted as a column name exactly as given.
   	   if(!(tableCol.trim().equals("") && colValue.equals(""))){
   		 strcolumn=" and isnull("+tableCol+",'')='"+Utils.pasteStr(colValue)+"'  " ;
   	   }
       // "where 1=1" lets both the optional filter and strwhere start with "and".
       strSql="select c_aspcod from ts_asp " +
              " where 1=1 " +strcolumn+ strwhere;
       al_Tmp=dbManipulation.execSQL(strSql,1);
       Iterator it=al_Tmp.iterator();
       // Only the first returned row is compared.
       if(it.hasNext()){
          	  al_Tmp2=(ArrayList)it.next();
              if(al_Tmp2.get(0)==null){tmpaspcod="";}
              else{tmpaspcod=al_Tmp2.get(0).toString().trim();}
              // A match is reported only when the row belongs to a different record. For example,
              // checking c_id for t0000005 gives false if that first row is t0000005 itself and
              // true if it is t0000009, so a record being edited does not clash with itself.
              if(!aspcod.equals(tmpaspcod)){
                  existflag=true;
              }
       }
   }catch(Exception ex){
       log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "chkHireAccInfoExistOrNot","HireAccInfoForAspBean--->chkHireAccInfoExistOrNot():异常--->strSql="+strSql);
       throw new EJBException(ex.getMessage());
   }finally{
    	try{
 			dbManipulation.disConnect();
 		}catch(Exception e){
 			System.out.println("HireAccInfoForAspBean-->chkHireAccInfoExistOrNot():关闭数据库失败"+e.getMessage());
 		}
	}
   return existflag;
}//end chkHireAccInfoExistOrNot()

/**
 * 函数功能：取得租用帐号的记录数（按用户状态）
 * 参数：tenantID--用户代码；bdate--起始日期；edate--终了日期；coname--企业名；id--企业ID；
 * 返回值：返回合计及U、A、F各状态的记录数；
 **/
public String[] getHireAccInfoRecCount(String tenantID,String bdate,String edate,String coname,String id,
                                         String usestalbl,String helpmark){
	 DBManipulation1 dbManipulation=null;
	 ArrayList al_Tmp=new ArrayList();
	 ArrayList al_Tmp2=new ArrayList();
	 String strSql="";
	 String strHelpMark="",strConame="",strId="";
	 // The result slots are [total, U, A, F], each a count as a string, starting at "0".
	 String status[]={"0","0","0","0"};
	 String strstatus[]={"U","A","F"};
	 int count=0;
	 String tbdate="",tedate="";
	 int byear=0,eyear=0;
      
    try{
       dbManipulation=new DBManipulation1("enterentsoft","tentsoft");
       // Date bounds and the leap-day correction work the same way as in getAllHireAccInfo, so the
       // counts match that list's filters.
       if (bdate!=null && !bdate.equals("")){
           byear=Integer.parseInt(bdate.trim().substring(0,4));
	       if ((byear%4==0&&byear%100!=0)||byear%400==0){}
	       else{//平年
	     	  if(bdate.trim().substring(5,7).trim().equals("02")&&
	     	    bdate.trim().substring(8,10).trim().equals("29")){//判断是否是2月29日
	     			bdate=bdate.trim().substring(0,8).trim()+"28";//改为2月28日
	     	  }
	       }
           tbdate=bdate.trim();
       }else{
    	  tbdate="1900-01-01";
       }//end if
      
       if (edate!=null && !edate.equals("")){
           eyear=Integer.parseInt(edate.trim().substring(0,4));
	       if ((eyear%4==0&&eyear%100!=0)||eyear%400==0){}
	       else{//平年
	     	   if(edate.trim().substring(5,7).trim().equals("02")&&
	     		  edate.trim().substring(8,10).trim().equals("29")){//判断是否是2月29日
	     			edate=edate.trim().substring(0,8).trim()+"28";//改为2月28日
	     	   }
	       }
    	   tedate=edate.trim();
       }else{
    	   tedate="3000-01-01";
       }//end if
       if (helpmark==null) helpmark="";
       else helpmark=helpmark.trim();
       helpmark=Utils.pasteStr(helpmark);
       helpmark=Utils.specCharInSQL(helpmark);
        
       if(helpmark.equals("")){
          strHelpMark="";
       }else{
              strHelpMark=" and (lower(isnull(d.c_add,'')) like lower('%"+helpmark+"%')"
		            +" or lower(isnull(d.c_coweb,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_cotel,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_cofax,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_conman,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_conmandut,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_conmantel,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_conmanmbl,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_conmaneml,'')) like lower('%"+helpmark+"%') "
		            +" or lower(isnull(d.c_coeml,'')) like lower('%"+helpmark+"%')) ";
        }
        if (coname==null) coname="";
        else coname=coname.trim();
        
        coname=Utils.pasteStr(coname);
        coname=Utils.specCharInSQL(coname);
        if(!coname.equals("")){
        	strConame=" and isnull(d.c_coname,'') like '%"+coname+"%' ";
        }
        if (id==null) id="";
        else id=id.trim();
        
        id=Utils.pasteStr(id);
        id=Utils.specCharInSQL(id);
        if(!id.equals("")){
        	strId=" and isnull(d.c_id,'') like '%"+id+"%' ";
        }
       
        tbdate=Utils.pasteStr(tbdate);
        tedate=Utils.pasteStr(tedate);
        // The total excludes 'C' and 'W', the same rows getAllHireAccInfo hides when no status is
        // given. The usestalbl argument is not applied.
        strSql="SELECT count(*) FROM ts_asp as d "+
                "where d.c_usrstadat between '"+tbdate+"' and '"+tedate+"' "+
                "and isnull(d.c_usestalbl,'')!='C' and isnull(d.c_usestalbl,'')!='W' "+
                strConame+strId+strHelpMark;
        al_Tmp=dbManipulation.execSQL(strSql,1);
        Iterator it=al_Tmp.iterator();
        if(it.hasNext()){		
        	al_Tmp2=(ArrayList)it.next();
        	// count(*) always returns one row, so count moves to 1 here and the loop fills slots 1
        	// to 3 in the order U, A, F.
        	if(al_Tmp2.get(0)==null || al_Tmp2.get(0).toString().trim().equals("")){status[count]="0";}
        	else{status[count]=al_Tmp2.get(0).toString().trim();}
               count++;
        }
        // One count query runs per status, each with the same date, name, ID and helpmark filters
        // as the total.
        for(int i=0;i<strstatus.length;i++){
           strSql="SELECT count(*) FROM ts_asp as d "+
                  "where d.c_usrstadat between '"+tbdate+"' and '"+tedate+"' "+
                  "and isnull(d.c_usestalbl,'')='"+strstatus[i]+"' "+
                  strConame+strId+strHelpMark;
           al_Tmp=dbManipulation.execSQL(strSql,1);
           it=al_Tmp.iterator();
           if(it.hasNext()){		
        	   al_Tmp2=(ArrayList)it.next();
        	   if(al_Tmp2.get(0)==null || al_Tmp2.get(0).toString().trim().equals("")){
                   status[count]="0";}//end if
        	   else{status[count]=al_Tmp2.get(0).toString().trim();}//end if
        	   count++;
           }//end if
        }//end for 
    }catch(Exception ex){
        log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "getHireAccInfoRecCount","HireAccInfoForAspBean--->getHireAccInfoRecCount():异常--->strSql="+strSql);
        throw new EJBException(ex.getMessage());
    }finally{
    	try{
 			dbManipulation.disConnect();
 		}catch(Exception e){
 			System.out.println("HireAccInfoForAspBean-->getHireAccInfoRecCount():关闭数据库失败"+e.getMessage());
 		}
	}
	return status;
}//end getHireAccInfoRecCount()

/**
 * 函数功能：更新HireAccInfo的记录的状态
 * 参数：tenantID--用户代码；listno--序号；usestalbl--状态；
 * 返回值：boolean更新状态；
 **/
public boolean setHireAccInfoStatus(String tenantID,String listno,String usestalbl){
     DBManipulation1 dbManipulation=null;
     String strSql="";
     boolean updflg=false;
     try{
         dbManipulation=new DBManipulation1("enterentsoft","tentsoft");
    	 // A blank or null listno leaves the table untouched and returns false.
    	 if (listno==null) listno="";
    	 else listno=listno.trim();
    	 if (!listno.equals("")){
    		 if (usestalbl==null) usestalbl="";
    		 else usestalbl=usestalbl.trim();
    		 // listno is passed through BigDecimal.toPlainString so only a plain number reaches
    		 // the SQL; for example, "1.0E2" becomes 100. A non-numeric listno throws.
    		 strSql="update ts_asp set c_usestalbl='"+Utils.pasteStr(usestalbl)+"'" +
                        " where isnull(c_listno,null)="+new BigDecimal(listno).toPlainString()+" ";
		     // The result is what execUpdate reports for the update.
		     updflg=dbManipulation.execUpdate(strSql);
    	 }
     }catch(Exception ex){
         log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "setHireAccInfoStatus","HireAccInfoForAspBean--->setHireAccInfoStatus():异常--->strSql="+strSql);
         throw new EJBException(ex.getMessage());
     }finally{
 		try{
 			dbManipulation.disConnect();
 		}catch(Exception e){
 			System.out.println("HireAccInfoForAspBean-->setHireAccInfoStatus():关闭数据库失败"+e.getMessage());
 		}
 	}
  	 return updflg;
}//end setHireAccInfoStatus()
/**
 * 函数功能：删除指定列表号的HireAccInfo
 * 参数：tenantID--用户ID；listno--序号；
 * 返回值：删除状态；
 **/
public boolean delHireAccInfoDBTab(String tenantID,String listno){
	Connection conn=null;
    String dbid="",strSql="";
    // Both flags start true, so an empty listno returns true without touching anything.
    boolean updflg=true,delflg=true;
    try{
         // This pool connection stays borrowed while setHireAccInfoStatus and delAspdbTab open
         // their own connections.
         conn=manager.getConnection("enterentsoft","tentsoft");
    	 if (listno==null) listno="";
         else listno=listno.trim();
         if (!listno.equals("")){
                 // The record is marked 'C' first, through a separate connection, before its
                 // database user is read.
                 updflg=setHireAccInfoStatus(tenantID, listno,"C");
                 strSql="select c_dbid from  ts_asp where c_listno=? ";
                 PreparedStatement call = conn.prepareStatement(strSql);
                 call.setBigDecimal(1,new BigDecimal(listno));
                 ResultSet rs = call.executeQuery();
                 // If several rows share the listno, the last one read supplies dbid.
                 while(rs.next()){
                	 dbid=Utils.nullToSpace(rs.getString("c_dbid")).trim();
                 }//end while
                 System.out.println("删除数据库用户帐号="+dbid);
                 rs.close();call.close();
                 // Database objects are removed under the tenant ID "sa", which gives delAspdbTab
                 // the pool "entersa" and DBManipulation1("usr","sa"). A failure there throws, and
                 // the 'C' status already saved is not reverted.
                 if(!dbid.equals("")){delflg=delAspdbTab("sa", dbid);}
         }//end if
         if(updflg && delflg){return true;}
         else{return false;}
     }catch(Exception ex){
         log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "delHireAccInfoDBTab","HireAccInfoForAspBean--->delHireAccInfoDBTab():异常--->strSql="+strSql);
         throw new EJBException(ex.getMessage());
     }finally{
 		try{
 			manager.freeConnection("enterentsoft", conn);
 		}catch(Exception e){
 			System.out.println("HireAccInfoForAspBean-->delHireAccInfoDBTab():关闭数据库失败"+e.getMessage());
 		}
 	}
}//end delHireAccInfoDBTab()

/**
 * 函数功能：根据HireAccInfo产生序列号
 * 参数：aspcod--云平台代码；
 * 返回值：序列号
 **/
public String getSerialNumber(String aspcod){
    // The serial number is the last six characters of MD5.MD5Encode(aspcod), uppercased, so the
    // same code always gives the same serial.
    String eid = MD5.MD5Encode(aspcod);
    String serialNum = eid.substring((eid.length()-6), eid.length());
    serialNum = serialNum.toUpperCase();
    // On a clash with another record, a "1" is appended and the whole derivation is retried. For
    // example, "t0000042" becomes "t00000421", then "t000004211", until a serial is free. Each
    // retry checks against the lengthened code.
    if(checkSerialNumberFromDB(serialNum,aspcod)){
        //序列号重复时，在aspcod后追加"1"重新生成
        serialNum = getSerialNumber(aspcod+"1");
    }
    return serialNum;
  }
/**
 * 函数功能：检查新生成的序列号是否重复
 * 参数：serialNumber--序列号，aspcod---云管理平台代码
 * 返回值：boolean
 **/
public boolean checkSerialNumberFromDB(String serialNumber,String aspcod){
    Connection conn=null;
    String strSql="";
    boolean hasflag=false;
    try{
        conn=manager.getConnection("enterentsoft","tentsoft");
        // A serial counts as taken only when a record with a different aspcod already holds it, so
        // regenerating for the same record is not a clash.
        strSql="select c_aspcod from  ts_asp where c_serialnumber=? and c_aspcod <> ?";
        PreparedStatement call = conn.prepareStatement(strSql);
        call.setString(1,serialNumber);
        call.setString(2,aspcod);
        ResultSet rs = call.executeQuery();
        if(rs.next()){
             hasflag = true;
        }
        rs.close();call.close();
        // true means the serial is already used by another record.
        return hasflag;
    }catch(Exception ex){
        log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "checkSerialNumberFromDB","HireAccInfoForAspBean--->checkSerialNumberFromDB():异常--->strSql="+strSql);
        throw new EJBException(ex.getMessage());
    }finally{
        try{
            manager.freeConnection("enterentsoft", conn);
        }catch(Exception e){
            System.out.println("HireAccInfoForAspBean-->checkSerialNumberFromDB():关闭数据库失败"+e.getMessage());
        }
    }
}


/**
 * 函数功能：生成ASPCOD
 * 返回值：新的ASPCOD
 **/
public String getAspcod(){
    ArrayList al_tmp=new ArrayList();
    String strSql="",aspcod="";
    DBManipulation1 dbManipulation=null;
    try{
       dbManipulation = new DBManipulation1("enterentsoft","tentsoft");
       // Computes the next code the same way as addOneHireAccInfo, but without inserting. For
       // example, "t0000099" gives 100, which becomes "t0000100", and an empty table gives
       // "t0000001".
       strSql = "select max(c_aspcod) from ts_asp where char_length(c_aspcod)=8";
       al_tmp= dbManipulation.execSQL(strSql,1);
       Iterator it1=al_tmp.iterator();
       if(it1.hasNext()){
    	   al_tmp=(ArrayList)it1.next();
           aspcod = al_tmp.get(0)==null ? "t0000000" : al_tmp.get(0).toString().trim();
       }
       // aspcod stays "" only when execSQL returns no row, and then "" is returned.
       if(!"".equals(aspcod)){
           aspcod = String.valueOf(Integer.parseInt(aspcod.replace("t","")) +1);
           int tid = 7 - aspcod.length();
           for(int i=0;i<tid;i++){aspcod = "0"+aspcod;}
           aspcod = "t"+aspcod;
       }
    }catch(Exception ex){
        log.writeLog("ERROR", "", "", "HireAccInfoForAspBean", "getAspcod","HireAccInfoForAspBean--->getAspcod():异常--->strSql="+strSql);
        throw new EJBException(ex.getMessage());
    }finally{
        try{
            dbManipulation.disConnect();
        }catch(Exception e){
            System.out.println("HireAccInfoForAspBean-->getAspcod():关闭数据库失败"+e.getMessage());
        }
    }
    // The code is only read, not reserved, so a later insert must still use it before another
    // caller takes the same maximum.
    return aspcod;
}//end getAspcod()

}//end HireAccInfoForAspBean
