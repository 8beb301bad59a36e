/*
 * Provisions and upgrades per-tenant databases. It creates a database login and users, then runs
 * stored SQL scripts in stages to create tables, adjust attributes, load initial data or drop
 * everything, and records the result in the ts_asp table. Pooled connections come from
 * DBConnectionManager by pool name ("enter" or "usr") plus tenant ID, and are returned in finally
 * under the concatenated key; DBManipulation1 runs the "usr"-side scripts in several methods.
 * Script text carries the placeholder "entasp1", which ReplaceStr swaps for the tenant's database
 * id before execution. excInitializeAspdb chains the setup steps in a fixed order, and the upgrade
 * path is insertRemoteUpSqltoASE (copy newer scripts locally) followed by updateallHireAccdb
 * (apply them to every eligible tenant through excAseUpdateSql).
 */
package solvaren;

import common.db.DBConnectionManager;
import common.db.DBManipulation1;
import common.log.Logger;
import common.utils.Utils;

import enterbean.EntAsp;
import enterbean.EntSys;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.Collection;
import java.util.Properties;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HireAccInfoForAspDbExec {

	/**
	 * One logger shared by all instances; every error path writes through it before or instead of
	 * rethrowing.
	 */
	static Logger log = new Logger();

	/**
	 * Filled from EntSys.getDbname() in the constructor.
	 */
	String strDbname="";
	/**
	 * Passed as the IP argument of every log.writeLog call; it stays empty because nothing in the
	 * class assigns it.
	 */
	String strCommonIP="";
	/**
	 * Passed as the user argument of every log.writeLog call; it stays empty because nothing in
	 * the class assigns it.
	 */
	String strCommonUser="";
	
	/**
	 * Shared pool manager. getConnection takes a pool prefix and a tenant separately, while
	 * freeConnection takes them joined, so each release must rebuild the same key.
	 */
	DBConnectionManager manager = null;
	
	public HireAccInfoForAspDbExec() {
		strDbname=EntSys.getDbname(); //取得库名
		manager=DBConnectionManager.getInstance();
	}
	
	
	/**
	 * 名称：addLoginAccount
	 * 功能：增加数据库login和user
	 */
	public boolean addLoginAccount(String tenantID, String c_dbLogin, String c_dbLogPass, String c_dbUser, String sGroup) 
	  { 
		  Connection conn=null;				
		  Connection conn2=null;			
		  CallableStatement cs = null;		
		  boolean result = false;
		  
	      try{	  
				// All three statements need the tenant's "enter" connection first; the "usr"
				// connection is taken only after the two system-side calls succeed.
				conn=manager.getConnection("enter",tenantID);	
				System.out.println("tenantID="+tenantID);
				System.out.println("ConnectionPool="+EntAsp.getConnectionPool(tenantID));		
	          //数据库login增加
	          cs = conn.prepareCall("{call sp_addlogin(?,?,?)}");
	          cs.setString(1,c_dbLogin);
	          cs.setString(2,c_dbLogPass);
	          // sp_addlogin takes login, password and default database, so the new login defaults
	          // to the entsys database.
	          cs.setString(3,"entsys");
			  cs.execute();
			  cs.close();	
			  System.out.println("数据库login增加成功，login="+c_dbLogin);	  
	          //数据库entsys-user增加
			  cs = conn.prepareCall("{call sp_adduser(?,?,?)}");
			  cs.setString(1,c_dbLogin);
			  // The in-database user name is passed as SQL NULL and sGroup is the group;
			  // excInitializeAspdb passes "entasp" as the group.
			  cs.setNull(2,Types.VARCHAR);
			  cs.setString(3,sGroup);
			  cs.execute();
			  cs.close();
			  System.out.println("数据库entsys-user增加成功，user="+c_dbLogin);
		
		  	  //数据库entusr-user增加
			  conn2=manager.getConnection("usr",tenantID);
			   
			  // The same login is mapped as a user in the usr database as well, using the same
			  // group.
			  cs = conn2.prepareCall("{call dbo.sp_adduser(?,?,?)}");
			  cs.setString(1,c_dbLogin);
			  cs.setNull(2,Types.VARCHAR);
			  cs.setString(3,sGroup);
			  cs.execute();
			  cs.close();	    	
			  System.out.println("数据库entusr-user增加成功，user="+c_dbLogin);
			  // Only reached when the login and both users were created; any earlier failure jumps
			  // to the catch.
			  result = true;
	      }    
	      catch(Exception ex)
          {
        	  result = false;
        	  // The catch always rethrows, so callers never see false from this method; failures
        	  // surface as EJBException carrying only the message.
        	  throw new EJBException(ex.getMessage());
          }
          finally	
          {
        	  try{			
 	        	 	// Keys are rebuilt by concatenation: getConnection("enter","t01") is released
 	        	 	// as freeConnection("entert01", conn).
 	        	 	if(conn!=null)
	        	 	{manager.freeConnection("enter"+tenantID,conn);} 
				  	if(conn2!=null)
	        	 	{manager.freeConnection("usr"+tenantID,conn2);}                   
          }catch(Exception e)
            {log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","addLoginAccount",e.getMessage());
             // An exception thrown here replaces any exception already propagating from the try
             // block.
             throw new EJBException( e.getMessage( ) );
            }	
          }
          return result;
	  }  
	  
	/**
	 * 名称：getInitializeSql
	 * 功能：数据库表创建sql
	 */
	public Collection getInitializeSql(String tenantID, String c_typ,String c_spe) 
	  {		 
		  Connection conn=null;				
		  String sql ="";			
		  
	      try{	
	    	  Vector v = new Vector();  
	       	  conn=manager.getConnection("enter",tenantID);		    
	        	  
	           // Stored scripts are selected by c_typ ("S" for the system database, "U" for the
	           // usr database) and c_spe (the stage; callers use "1" tables, "2" attribute fixes,
	           // "3" initial data, "4" deletion); only rows with c_auth='Y' are used, and c_id
	           // order fixes the execution order.
	           sql ="select * from ts_initdbsql where c_typ=? and c_spe=? and c_auth='Y' order by c_id ";
	      	   PreparedStatement call=conn.prepareStatement(sql); 
	      	   call.setString(1,c_typ);
	      	   call.setString(2,c_spe);
	      	   ResultSet rs = call.executeQuery();   	    		
	      	   while(rs.next())  
	      	   {
	        			 // Each script is trimmed; a row whose c_sql is null throws here and
	        			 // reaches the caller as EJBException.
	        			 v.add(rs.getString("c_sql").trim());
	      	   }
	      	   rs.close();
	      	   call.close();
	      	   // Returning from inside try still runs the finally block, so the connection is
	      	   // released on success as well.
	      	   return v; 		   
	      }catch(Exception ex)
           {
	       	System.out.println("HireAccInfoForAspBeanExec-->getInitializeSql-->SQL："+sql);
	       	log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","getInitializeSql",ex.getMessage());
		    throw new EJBException( ex.getMessage( ) );
           }finally	
	       {
	        	 try{			
		        	 if(conn!=null)
		        	 {manager.freeConnection("enter"+tenantID,conn);} 	        	            
	        	 }catch(Exception e)
	               {throw new EJBException( e.getMessage( ) );}
	       }
	  }    
	
	/**
	 * 名称：String ReplaceStr(String line,String oldString,String newString)
	 * 功能：变量检索替换
	 */
	  public static String ReplaceStr(String line,String oldString,String newString) 
	  {
	    // Replaces every occurrence of oldString by copying the untouched stretches of the line
	    // and appending newString in place of each match. Example: "grant all to entasp1; use
	    // entasp1" with old "entasp1" and new "db7" finds i=13, appends "grant all to "+"db7",
	    // sets j=20, finds the next match at 26, appends "; use "+"db7", then the empty tail,
	    // giving "grant all to db7; use db7".
	    int i=0;
	    // When there is no match at all, the original string object is returned unchanged.
	    if ((i=line.indexOf(oldString,i))>=0)
	    {
	      char oldName[] = line.toCharArray();
	      char newName[] = newString.toCharArray();
	      int oLength = oldString.length();
	      // The initial capacity is the old length; the buffer grows on its own if newString is
	      // longer than oldString.
	      StringBuffer buf = new StringBuffer(oldName.length);
	      buf.append(oldName,0,i).append(newName);
	      i+=oLength;
	      int j=i;
	      // Replace all remaining instances of oldString with newString.
	      while ((i=line.indexOf(oldString,i))>0)
	      {
	        // j marks the first character not yet copied, so each pass copies the text between the
	        // previous match and this one.
	        buf.append(oldName,j,i-j).append(newName);
	        i+=oLength;
	        j=i;
	      }
	      // Copies whatever follows the last match.
	      buf.append(oldName,j,oldName.length-j);
	      return buf.toString();
	    }
	    return line;
	  }
	  
	/**
	 * 名称：excInitializeSql
	 * 功能：数据库表创建
	 */
	public boolean excInitializeSql(String tenantID,  String c_dbid,  String c_dbidpwd) 
	  {		 
		  DBManipulation1 dbManipulation = null;
		  Connection conn=null;	
		  Statement cs = null;				
		  String sql ="";	
		  boolean result=false;
		  
	      try{	
	    	  // Stage-1 system scripts are read from the "entsoft" tenant's tables no matter which
	    	  // tenant is being built, then executed on that tenant's own "enter" connection.
	    	  Vector vSqlSList =new Vector( getInitializeSql("entsoft","S","1"));
  			  conn=manager.getConnection("enter",tenantID);
  			  
  			  for(int i=0;i<vSqlSList.size();i++)
			  {
  				  // A fresh Statement is made per script and closed right after, so only one is
  				  // open at a time.
  				  cs = conn.createStatement();
				  sql =(String)vSqlSList.get(i);
 	              sql = sql.trim();		
	              // The placeholder is replaced before execution, so a script such as "create
	              // table entasp1.x" targets the new tenant's id.
	              sql = ReplaceStr(sql,"entasp1",c_dbid);  	              
	              System.out.println("entsys-sql["+i+"]="+sql);
	              cs.executeUpdate(sql);
				  cs.close();			  	
			  }
  			  
  			  
	    	  // Usr-side stage-1 scripts run only after every system-side script has succeeded; no
	    	  // rollback is attempted here, so a failure partway leaves the earlier scripts
	    	  // applied.
	    	  Vector vSqlUList =new Vector( getInitializeSql("entsoft","U","1"));
  			  dbManipulation = new DBManipulation1("usr",tenantID);
  			  for(int i=0;i<vSqlUList.size();i++)
			  {
	              sql =(String)vSqlUList.get(i);
  	              sql = sql.trim();		
  	              sql = ReplaceStr(sql,"entasp1",c_dbid);	 			  
  	              System.out.println("entusr-sql="+sql);
  	              // DBManipulation1 opens its own connection for the "usr" pool, and disConnect in
  	              // finally closes it.
  	              dbManipulation.execUpdate(sql); 	
			  }		
			  result=true;
	      }
          catch(Exception ex)
          {  
        	  result=false;
        	  System.out.println("HireAccInfoForAspBeanExec-->excInitializeSql-->SQL："+sql);
        	  throw new EJBException( ex.getMessage( ) );
          }
          finally	
	      {
	        	 try{			
	        	 	if(conn!=null)
	        	 	{manager.freeConnection("enter"+tenantID,conn);}  
        			if(dbManipulation!=null){dbManipulation.disConnect();} 
	             }catch(Exception e)
	               {
	            	   log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","excInitializeSql",e.getMessage());
	                   throw new EJBException( e.getMessage( ) );
	     		   }
	       }
  		  return result;
	  } 
	  
	/**
	 * 名称：AttribInitdb
	 * 功能：数据库表属性初始化
	 */
 	public boolean  AttribInitdb(String tenantID,  String c_dbid,  String c_dbidpwd) 
	  {		    			
	 	 Connection conn=null;		
	 	 Connection con=null;
		 String sql ="";	
		 String dbsysURL = "";
		 String dbusrURL = "";
		 String connectionPool="";
		 
		 CallableStatement cs = null;	
		 boolean result=false;
		  
	      try{	
	    	 
	    	  // The tenant's pool name decides which datasource entries are matched below: pool
	    	  // "2" matches the JNDI names "jdbc/enter2" and "jdbc/usr2".
	    	  connectionPool=EntAsp.getConnectionPool(tenantID);
	    	  
		      // External general entities, external parameter entities and external DTD loading
		      // are all switched off, so the parser reads only the local descriptor file.
		      DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	      	  DocumentBuilder builder=factory.newDocumentBuilder();
	          // The datasource descriptor is read from a fixed path under the directory returned
	          // by EntSys.getJbossPath().
	          Document document=builder.parse(new File(EntSys.getJbossPath()+"jb3-tom4/server/default/deploy/sybase-ds.xml"));
              NodeList list=document.getElementsByTagName("no-tx-datasource");
              for(int i=0;i<list.getLength();i++)
              {
            	   Element element=(Element)list.item(i);
                   // Entries without a jndi-name are skipped; if several entries match the same
                   // name, the last one read wins.
                   if(element.getElementsByTagName("jndi-name").item(0)!=null)
                   {
	                   if(element.getElementsByTagName("jndi-name").item(0).getFirstChild().getNodeValue().equals("jdbc/enter"+connectionPool))
	            	   {
	                	 dbsysURL=element.getElementsByTagName("connection-url").item(0).getFirstChild().getNodeValue();
	                   }
	                   if(element.getElementsByTagName("jndi-name").item(0).getFirstChild().getNodeValue().equals("jdbc/usr"+connectionPool))
	            	   {
	                	  dbusrURL=element.getElementsByTagName("connection-url").item(0).getFirstChild().getNodeValue();
	            	   }
                   } 
              }
              System.out.println("dbsysURL="+dbsysURL);
              System.out.println("dbusrURL="+dbusrURL);
              
              // Nothing runs unless the system URL was found; in that case the method returns
              // false instead of throwing.
              if(!dbsysURL.equals("")&& dbusrURL!=null){
				  Vector vSqlSList =new Vector( getInitializeSql("entsoft","S","2"));	    	  
				  // The driver is registered by class name each time this runs, so it must be on
				  // the classpath.
				  DriverManager.registerDriver((Driver)Class.forName("com.sybase.jdbc3.jdbc.SybDriver").newInstance());
				  String dbUser= c_dbid;
                  String dbPwd= c_dbidpwd;
				  // Connects directly as the tenant's own login (c_dbid / c_dbidpwd created by
				  // addLoginAccount) rather than through the pool, so stage-2 scripts run with
				  // that login's rights.
				  conn=DriverManager.getConnection(dbsysURL,dbUser,dbPwd);
				  for(int i=0;i<vSqlSList.size();i++)
				  {
					  sql =(String)vSqlSList.get(i);	
					  sql = sql.trim();	
					  // Unlike the other stages, stage-2 scripts are run as given, with no
					  // "entasp1" replacement, and through prepareCall so they may be procedure
					  // calls.
					  cs = conn.prepareCall(sql);
 					  System.out.println("修正entsys--sql="+sql);
					  cs.execute();
					  cs.close();	
				  }						      
				  		
				  Vector vSqlUList =new Vector( getInitializeSql("entsoft","U","2"));	    	  
				  // When the usr URL is missing, the system-side scripts have already run and the
				  // method returns false.
				  if( !dbusrURL.equals("")&&dbusrURL!=null){
					 
					   con=DriverManager.getConnection(dbusrURL,dbUser,dbPwd);
					   for(int i=0;i<vSqlUList.size();i++)
					   {
						   sql =(String)vSqlUList.get(i);	
						   sql = sql.trim();	
						   cs = con.prepareCall(sql);
						   System.out.println("修正entusr--sql="+sql);  
						   cs.execute();
						   cs.close();	
					   }		
				  }
				  else{
					  return false;
				  }
			  }
              else{
            	  return false;	  
              }
              result=true;	     
	      }
          catch(Exception ex)
          {  
        	  result=false;
        	  System.out.println("HireAccInfoForAspBeanExec-->AttribInitdb-->SQL："+sql);
        	  throw new EJBException( ex.getMessage( ) );
          }
          finally	
	      {
	        	 try{			
	        		 // These are direct connections, so they are closed rather than returned to
	        		 // the pool.
	        		 if(conn!=null){conn.close();}
	        		 if(con!=null){con.close();}     
        		 }catch(Exception e)
        		 {
        			 log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","AttribInitdb",e.getMessage());
     	    		 throw new EJBException( e.getMessage( ) );
        		 }
	      }
	      return result;
	  }
 	
 	 
 	/**
	 * 名称：addDataInitdb
	 * 功能：数据库初始数据增加
	 */
	public boolean addDataInitdb(String tenantID,  String c_dbid,  String c_dbidpwd) 
	  {		 
		  DBManipulation1 dbManipulation = null;
		  Connection conn=null;		
		  Statement cs = null;		
		  String sql ="";	
		  boolean result=false;
		  
	      try{	
	    	  // Stage 3 (initial data) follows the same pattern as stage 1: system scripts on the
	    	  // pooled "enter" connection, then usr scripts through DBManipulation1, each with
	    	  // "entasp1" replaced by c_dbid.
	    	  Vector vSqlSList =new Vector( getInitializeSql("entsoft","S","3"));
  			  conn=manager.getConnection("enter",tenantID);
  			  
  			  for(int i=0;i<vSqlSList.size();i++)
			  {
  				  cs = conn.createStatement();
				  sql =(String)vSqlSList.get(i);
 	              sql = sql.trim();				
	              sql = ReplaceStr(sql,"entasp1",c_dbid);  			   	              
	              System.out.println("entsys-初始数据增加="+sql);
	              cs.executeUpdate(sql);
				  cs.close();			  	
			  }
  			  
  			  
	    	  Vector vSqlUList =new Vector( getInitializeSql("entsoft","U","3"));
  			  dbManipulation = new DBManipulation1("usr",tenantID);
  			  for(int i=0;i<vSqlUList.size();i++)
			  {
	              sql =(String)vSqlUList.get(i);
  	              sql = sql.trim();	
  	              sql = ReplaceStr(sql,"entasp1",c_dbid);				  
  	              System.out.println("entusr-初始数据增加="+sql);
  	              dbManipulation.execUpdate(sql); 	
			  }		
			  result=true;
	      }
          catch(Exception ex)
          {  
        	  result=false;
        	  System.out.println("HireAccInfoForAspBeanExec-->addDataInitdb-->SQL："+sql);
        	  throw new EJBException( ex.getMessage( ) );
          }
          finally	
	      {
	        	 try{			
	        	 	if(conn!=null)
	        	 	{manager.freeConnection("enter"+tenantID,conn);}  
        			if(dbManipulation!=null){dbManipulation.disConnect();} 
	             }catch(Exception e)
	               {
	            	   log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","addDataInitdb",e.getMessage());
	                   throw new EJBException( e.getMessage( ) );
	     		   }
	       }
  		  return result;
	  }


	/**
	 * 名称：delAspdbTab
	 * 功能：删除ASP数据库表
	 */
	public boolean delAspdbTab(String tenantID,  String c_dbid) 
	  {		 
		  DBManipulation1 dbManipulation = null;
		  Connection conn=null;
		  Connection conn2=null;
		  Statement cs = null;
		  CallableStatement cs2 = null;
		  String sql ="";
		  boolean result=false;
		  
		  try{	
	    	    // Teardown runs in reverse of setup: usr-side stage-4 scripts first, then the usr
	    	    // database user, then system-side scripts, the system user, and finally the login,
	    	    // once no database user mapped to it remains.
	    	    Vector vSqlUList =new Vector(getInitializeSql("entsoft","U","4"));
  			    dbManipulation = new DBManipulation1("usr",tenantID);
  			    for(int i=0;i<vSqlUList.size();i++)
  			    {
  	              sql =(String)vSqlUList.get(i);
  	              sql = sql.trim();		
  	              sql = ReplaceStr(sql,"entasp1",c_dbid);
  	              System.out.println("entusr-删除数据表="+sql);
  	              dbManipulation.execUpdate(sql); 	
  			    }
  			    // The usr pool connection is only needed for sp_dropuser, since the scripts above
  			    // went through DBManipulation1.
  			    conn2=manager.getConnection("usr",tenantID);
	        	//数据库user删除
	        	cs2 = conn2.prepareCall("{call dbo.sp_dropuser(?)}");
	        	cs2.setString(1,c_dbid);
				cs2.execute();
				cs2.close();	
				System.out.println("entusr-数据库user="+c_dbid+"删除成功！");

 	    	    Vector vSqlSList =new Vector( getInitializeSql("entsoft","S","4"));	
  			    conn=manager.getConnection("enter",tenantID);
	    	    // Here a single Statement is reused for every stage-4 system script and closed
	    	    // once after the loop.
	    	    cs = conn.createStatement();
  			    for(int i=0;i<vSqlSList.size();i++)
  			    {
  				    sql =(String)vSqlSList.get(i);
 	                sql = sql.trim();		
 	                sql = ReplaceStr(sql,"entasp1",c_dbid);  	              
  	                System.out.println("entsys-删除数据表="+sql);
  	                cs.executeUpdate(sql);
  			    }
  			    cs.close();
  	        	//数据库user删除
				cs2 = conn.prepareCall("{call dbo.sp_dropuser(?)}");
				cs2.setString(1,c_dbid);
				cs2.execute();
				cs2.close();	
				System.out.println("entsys-数据库user="+c_dbid+"删除成功！");
                //数据库login删除
				cs2 = conn.prepareCall("{call dbo.sp_droplogin(?)}");
				cs2.setString(1,c_dbid);
				cs2.execute();
				cs2.close();
          		System.out.println("数据库login="+c_dbid+"删除成功！");	 
          		
          		result=true;
	      }
          catch(Exception ex)
          {  
        	  result=false;
        	  System.out.println("HireAccInfoForAspBeanExec-->delAspdbTab-->SQL："+sql);
        	  throw new EJBException( ex.getMessage( ) );
          }
          finally	
	      {
	        	 try{			
	        	 	if(conn!=null)
	        	 	{manager.freeConnection("enter"+tenantID,conn);}  
		  	    	if(conn2!=null)
	    	 	    {manager.freeConnection("usr"+tenantID,conn2);}   
				  	if(dbManipulation!=null){dbManipulation.disConnect();}
	             }catch(Exception e)
	               {
	            	   log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","delAspdbTab",e.getMessage());
		                throw new EJBException( e.getMessage( ) );
	     		   }
	       }
       		return result;
	  }     
	
	/**
	 * 名称：upcreatedbflg
	 * 功能：更新用户建库标记
	 */
	public boolean upcreatedbflg(String tenantID, String listno) 
	  {		
		 
		  Connection conn=null;		
		  String sql ="";		
		  boolean result=false;
		  
		  
	      try{	
	    	  		    	
	    	  	// An empty list number returns false without touching the database; a null one
	    	  	// throws and surfaces as EJBException.
	    	  	if(listno.equals("")){return false;}
	    	
				conn=manager.getConnection("enter",tenantID);	
	            // Marks every ts_asp row with this list number as having its database built;
	            // excInitializeAspdb calls this with tenant "entsoft", so the central table is
	            // updated.
	            sql ="update  ts_asp  set c_createdbflg='Y' where c_listno=? ";
			    PreparedStatement ps = conn.prepareStatement(sql);
			    ps.setString(1,listno);
			    ps.executeUpdate();
			    ps.close();			  	
				
			    result=true;
	      }
          catch(Exception ex)
          {  
        	  result=false;
        	  System.out.println("HireAccInfoForAspBean-->upcreatedbflg-->SQL："+sql);
        	  throw new EJBException( ex.getMessage( ) );
          }
          finally	
	      {
	        	 try{			
	        	 	if(conn!=null)
	        	 	{manager.freeConnection("enter"+tenantID,conn);}  
	             }catch(Exception e)
	               {
	            	   log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","upcreatedbflg",e.getMessage());
	                   throw new EJBException( e.getMessage( ) );
	     		   }
	       }
  		  return result;
	  }  
	
	/**
	 * 名称：upSysinfcstnam
	 * 功能：更新客户名称
	 */
	public boolean upSysinfcstnam(String tenantID, String dbid,String cstnam) 
	  {		
		  Connection conn=null;		
		  PreparedStatement cs = null;				
		  String sql ="";		
		  boolean result=false;
		   
	      try{
	    	  				    		    	
	    	  	// An empty customer name counts as success with no update; a null one throws and
	    	  	// surfaces as EJBException.
	    	  	if(cstnam.equals("")){result=true;} 
	    	  	else{
		    	  	
		    		conn=manager.getConnection("enter",tenantID);	
		            // The table is qualified by dbid through concatenation, so dbid "db7" gives
		            // "update db7.ts_sysinf ..."; only the row with c_sysnum 'EnterCRM' changes.
		            sql ="update "+dbid+".ts_sysinf set c_cstnam=? where c_sysnum='EnterCRM' ";
					cs = conn.prepareStatement(sql);
					cs.setString(1,cstnam);
				    cs.executeUpdate();
				    cs.close();			  	
					
				    result=true;
	    	  	}
	      }
          catch(Exception ex)
          {  
        	  result=false;
        	  System.out.println("HireAccInfoForAspBean-->upSysinfcstnam-->SQL："+sql);
        	  throw new EJBException( ex.getMessage( ) );
          }
          finally	
	      {
	        	 try{			
	        		 if(conn!=null)
	        		 {manager.freeConnection("enter"+tenantID,conn);}  
	             }catch(Exception e)
	             {
	            	 log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","upSysinfcstnam",e.getMessage());
		             throw new EJBException( e.getMessage() );
	     		 }
	       }
  		  return result;
	  }  

	/**
	 * 名称：excInitializeAspdb
	 * 功能：执行初始化sql
	 */
	public boolean excInitializeAspdb(String tenantID, String c_dbid, String c_dbidpwd, String c_listno, String coname) 
	  {
		  // Runs the full setup for one tenant in a fixed order; each step runs only while result
		  // is still true, but the progress messages print whether or not their step ran.
		  boolean result = false;
		  try{	
			 	//创建数据库用户
			    result=this.addLoginAccount(tenantID,c_dbid,c_dbidpwd,"","entasp");
        		System.out.println("数据库用户"+c_dbid+"增加成功");
        		//创建数据库表
				if(result){
				  result=this.excInitializeSql(tenantID,c_dbid,c_dbidpwd);	
				}
        		System.out.println(c_dbid+"数据库表已创建！");
        		//修正数据库
				if(result){
				  // Attribute fixes connect as the new login, so they must come after
				  // addLoginAccount and after the tables exist.
				  result=this.AttribInitdb(tenantID,c_dbid,c_dbidpwd);			
				}
				System.out.println(c_dbid+"数据库修正成功！");
        		//创建数据初始数据
				if(result){
				  result=this.addDataInitdb(tenantID,c_dbid,c_dbidpwd);	
				}
				System.out.println(c_dbid+"数据库表数据初始化成功！");
        		//更新ASP建库标记
				if(result){
				  // The build flag is set only after tables, attribute fixes and initial data all
				  // succeeded.
				  result=this.upcreatedbflg("entsoft",c_listno);		  
				}
				System.out.println(c_dbid+"更新ASP建表标记成功！");
        		//软件版本升级
				if(result){
				  // Applies every upgrade script newer than "V4.0.071001" so a freshly built
				  // database reaches the current version.
				  result=this.excAseUpdateSql(tenantID, c_dbid,"V4.0.071001");		  
				}
				System.out.println(c_dbid+"软件版本升级成功！");
				//更新客户名称
				if(result){
				  // The customer name goes last because it updates ts_sysinf, which earlier stages
				  // fill in.
				  result=this.upSysinfcstnam(tenantID,c_dbid,coname);		  
				}
				System.out.println(coname+"更新客户名称成功！");
				
	      }
          catch(Exception ex)
          {  
        	 // Every step rethrows its own failures as EJBException, so false is returned only
        	 // when a step returns false itself, such as AttribInitdb missing a datasource URL or
        	 // an empty list number.
        	 result=false;
        	 log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","excInitializeAspdb",ex.getMessage());
      	     throw new EJBException( ex.getMessage( ) );
          }
		  return result;
	  }

	//挂机状态修改
	public boolean setHireAccInfoStatus( String tenantID, String aspcod,String usestalbl) 
	{
		 Connection conn = null;// 公用通讯对象
		 PreparedStatement ps = null;
		 String strSql = "";			 
		 boolean updflg = false;

		 try {
		     // Always uses the "entsoft" pool; tenantID is accepted but not used for the
		     // connection.
		     conn=manager.getConnection("enter","entsoft");

		     if (aspcod == null) {aspcod = "";}else{aspcod=aspcod.trim();}
			 // A null or blank asp code skips the update and returns false.
			 if(!aspcod.equals("")){
				 if (usestalbl == null) {usestalbl = "";}else{usestalbl=usestalbl.trim();}
				 // Writes the trimmed status label to every ts_asp row with this asp code; a null
				 // label is stored as an empty string.
				 strSql="update ts_asp set c_usestalbl=?"+" where isnull(c_aspcod,null)=? ";
				 ps=conn.prepareStatement(strSql);
				 ps.setString(1,usestalbl);
				 ps.setString(2,aspcod);
				 ps.executeUpdate();
				 ps.close();
				 updflg=true;
			 }
		}catch(Exception ex)
	    {
	       log.writeLog("ERROR","","","HireAccInfoForAspBeanExec","setHireAccInfoStatus","HireAccInfoForAspBean--->setHireAccInfoStatus():异常--->strSql="+strSql);
	
	       throw new EJBException(ex.getMessage());
	    }
		finally
		{//释放资源
			try
			{
			   if(conn!=null){manager.freeConnection("enter"+"entsoft",conn);}
			}
			catch (Exception ex)
			{
			   // A failure while releasing the connection is only printed, so it never hides the
			   // result or an earlier exception.
			   System.out.println("HireAccInfoForAspBeanExec-->setHireAccInfoStatus():关闭数据库失败"+ex.getMessage());		    	
		    }
	   }
		
		return updflg;	
	}
	
	//删除数据库表
	public boolean delHireAccInfoDBTab(String tenantID, String aspcod) {
		
		Connection conn = null;
		
		String dbid = "";
		String strSql = "";		
		boolean updflg =true;
		boolean delflg =true;

		try
		{			
			 conn = manager.getConnection("enterentsoft","tentsoft");
			 
			 if (aspcod == null) {aspcod = "";}else{aspcod=aspcod.trim();}
			 if(!aspcod.equals("")){
				 // The status is set to "C" first through its own connection, before the database
				 // id is looked up.
				 updflg=setHireAccInfoStatus(tenantID,aspcod,"C");
				 strSql="select c_dbid from  ts_asp where c_aspcod=? ";
	     		 PreparedStatement call=conn.prepareStatement(strSql); 
	     		 call.setString(1,aspcod);
	           	 ResultSet rs = call.executeQuery(); 
	           	 // If several rows share the asp code, the last c_dbid read wins; a null value
	           	 // becomes empty through Utils.nullToSpace.
	           	 while(rs.next())
	         	 {
	            	 dbid=Utils.nullToSpace(rs.getString("c_dbid")).trim();
	             }
	           	 System.out.println("删除数据库用户帐号="+dbid);
	           	 	           	 
	           	 rs.close();
	           	 call.close();
	           	 	           	 
	           	 // An empty database id skips deletion and leaves delflg true.
	           	 if(!dbid.equals("")){delflg=this.delAspdbTab(tenantID,dbid);}
			 }
			 // Returns false only when one of the two steps reported false; a blank asp code
			 // returns true without changing anything.
			 if(!updflg||!delflg){
				 return false;
			 }
		}catch(Exception ex)
	    {
	       log.writeLog("ERROR","","","HireAccInfoForAspBeanExec","delHireAccInfoDBTab","HireAccInfoForAspBean--->delHireAccInfoDBTab():异常--->strSql="+strSql);
	
	       throw new EJBException(ex.getMessage());
	    }
		finally
		{//释放资源
			try
			{
				manager.freeConnection("enterentsoft",conn);
			}
			catch (Exception ex)
			{
			   System.out.println("HireAccInfoForAspBeanExec-->delHireAccInfoDBTab():关闭数据库失败"+ex.getMessage());		    	
		    }
	   }
	   return true;
	}
	
	 /**
	 * 名称：getAsedbUpdateSql   
	 * 功能：得到数据库表更新sql
	 */     
  	public Collection getAsedbUpdateSql(String tenantID, String c_db,String c_tblname,String c_ver) 
		  {		 
			  Connection conn=null;				
			  String sql ="";			
			  
		      try{	
		    	  	// An empty version defaults to "V4.0.071001"; a null one throws and surfaces
		    	  	// as EJBException.
		    	  	if (c_ver.equals("")||c_ver.equals(null)){c_ver="V4.0.071001";}	    	  		    		    	  	
		    	  	Vector vct = new Vector(); 
		    	  	
					// c_db is the pool prefix and tenantID the tenant, so excAseUpdateSql's call
					// with ("entsoft","enter",...) reads the central "enter" pool.
					conn=manager.getConnection(c_db,tenantID);		    
		        	  
		           // c_ver is compared as a string, so versions must sort lexically: "V4.0.080101"
		           // > "V4.0.071001" selects that row; the table name is joined into the SQL text.
		           sql ="select * from "+c_tblname+" where c_ver>? and c_auth='Y' order by c_id  asc ";
		      	   PreparedStatement call=conn.prepareStatement(sql); 
		      	   call.setString(1,c_ver);
		      	   ResultSet rs = call.executeQuery();   	    		
		      	   while(rs.next())  
		      	   {
		      		 
		      		   vct.add(rs.getString("c_sql").trim());	       		 
		      	   }
		      	   rs.close();
		      	   call.close();
		      	   return vct; 		   
		      }catch(Exception ex)
	           {
		       	System.out.println("HireAccInfoForAspBeanExec-->getAsedbUpdateSql-->SQL："+sql);
		       	log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","getAsedbUpdateSql",ex.getMessage());
			    throw new EJBException( ex.getMessage( ) );
	           }finally	
		       {
		        	 try{			
			        	 if(conn!=null)
			        	 {manager.freeConnection(c_db+tenantID,conn);}
		        	 }catch(Exception e)
		               {throw new EJBException( e.getMessage( ) );}
		       }
		  }  
	  
  	//取得客户管理帐号当前版本
  	private String getHireAccdbVer( String tenantID) 
	{
		Connection conn=null;		
		String sql ="";
		String ver = "";
		
		try
		{
			 conn = manager.getConnection("enter",tenantID);
			 
	       	 // Reads c_curver from the 'EnterCRM' row; with several rows the last wins, and with
	       	 // none the result stays empty.
	       	 sql="select * from ts_sysinf where c_sysnum='EnterCRM'";
	   		 Statement call=conn.createStatement(); 
	         	 ResultSet rs = call.executeQuery(sql); 
	         	 while(rs.next())
	       	 	{
	           	 ver=rs.getString("c_curver").trim();
	            }
	         	
	         	 rs.close();
	         	 call.close();
		}catch(Exception ex)
	    {
		       System.out.println("HireAccInfoForAspBeanExec-->getHireAccdbVer-->SQL："+sql);
		       log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","getHireAccdbVer",ex.getMessage());
			   throw new EJBException( ex.getMessage( ) );
	    }finally
		{	
		   try
		   {
			 if(conn!=null){manager.freeConnection("enter"+tenantID,conn);} 
		   }catch(Exception e)
		    {throw new EJBException( e.getMessage( ) );}
		       }
	   		return ver;
	}
  	
  	//取得本地升级包当前版本
  	private String getLocaldbupVer( String tenantID) 
	{
		Connection conn=null;		
		String sql ="";
		String ver = "";
		
		try
		{
			 conn = manager.getConnection("enter",tenantID);
			 
	       	 // max(c_ver) yields one row even when the table is empty; then the value is null,
	       	 // trim throws, and the caller gets EJBException.
	       	 sql="select  max(c_ver) as c_ver  from updSqlForEntSysForSAAS";
	   		 Statement call=conn.createStatement(); 
	         	 ResultSet rs = call.executeQuery(sql); 
	         	 while(rs.next())
	       	 	{
	           	 ver=rs.getString("c_ver").trim();
	            }
	         	
	         	 rs.close();
	         	 call.close();
		}catch(Exception ex)
	    {
		       System.out.println("HireAccInfoForAspBeanExec-->getLocaldbupVer-->SQL："+sql);
		       log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","getLocaldbupVer",ex.getMessage());
			   throw new EJBException( ex.getMessage( ) );
	    }finally
		{	
		   try
		   {
			 if(conn!=null){manager.freeConnection("enter"+tenantID,conn);} 
		   }catch(Exception e)
		    {throw new EJBException( e.getMessage( ) );}
		       }
	   		return ver;
	}  	
  	
  	
  	//批量更新所有可更新客户数据库
  	public boolean updateallHireAccdb(String tenantID )
	  {
 		    Connection conn=null;				
			String sql ="";			
			String ver ="";
			String upver="";
			int compflg=0;
			boolean upflg=false;
			
		    try{	
		    	// Both versions come from the "entsoft" tenant: ver is the current version and
		    	// upver the newest script stored locally.
		    	ver=this.getHireAccdbVer("entsoft");
		    	upver=this.getLocaldbupVer("entsoft");
		    	compflg=upver.compareTo(ver);
		    	// Runs only when the stored scripts are newer, e.g. upver "V4.0.080101" against
		    	// ver "V4.0.071001" compares positive; otherwise returns false without connecting.
		    	if(compflg>0 ){
					conn=manager.getConnection("enter",tenantID);	  	
		      	 	// Picks every tenant whose database was built and whose status label is not
		      	 	// 'U'.
		      	 	sql="select c_dbid,c_connectionPool  from  ts_asp  where c_usestalbl<>'U' and c_createdbflg='Y'";
		      		
				    Statement call=conn.createStatement(); 
				    ResultSet rs = call.executeQuery(sql);
				    while(rs.next())
		          	{ 
				    	System.out.println("c_dbid="+rs.getString("c_dbid").trim());	  
				    	System.out.println("c_connectionPool="+rs.getString("c_connectionPool").trim());	
				    	// The row's connection pool is passed as the tenant argument, and the
				    	// baseline ver selects only scripts newer than it; one failing tenant
				    	// throws and stops the loop for the rest.
				    	this.excAseUpdateSql(rs.getString("c_connectionPool").trim(), rs.getString("c_dbid").trim(),ver);
				    }
		    	    
				    rs.close();
				    call.close();
				    upflg=true;
		    	}
				      	   
		       }catch(Exception ex)
		        {
		         	System.out.println("HireAccInfoForAspBeanExec-->getHireAccdbVer-->SQL："+sql);
		         	log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","getHireAccdbVer",ex.getMessage());
		 		    throw new EJBException( ex.getMessage( ) );
		        }finally	
			       {
			        	 try{			
				        	 if(conn!=null)
				        	 {manager.freeConnection("enter"+tenantID,conn);}
			        	 }catch(Exception e)
			               {throw new EJBException( e.getMessage( ) );}
			       }
		    
		    return upflg;
	  }   
  	
  	/**
   	 * 名称：excAseUpdateSql  
   	 * 功能：执行升级sql
   	 */
  	public boolean excAseUpdateSql(String tenantID,String c_dbid, String c_ver) 
  	 {		
  		  DBManipulation1 dbManipulation = null;
  		  Connection conn=null;	
  		  Statement cs = null;				
  		  String sql ="";	
  		  boolean result=false;
	         try{
	        	     							      
	        	    // System-side upgrade scripts are read from the central updSqlForEntSysForSAAS
	        	    // table and executed on this tenant's "enter" connection.
	        	    Vector vSqlSList =new Vector( getAsedbUpdateSql("entsoft","enter","updSqlForEntSysForSAAS",c_ver));
	    			conn=manager.getConnection("enter",tenantID);
	    			  
	    			for(int i=0;i<vSqlSList.size();i++)
  				  	{
	    				  cs = conn.createStatement();
		    			  sql =(String)vSqlSList.get(i);
		 	              sql = sql.trim();		
		 	              sql = ReplaceStr(sql,"entasp1",c_dbid);  	              
		  	              System.out.println("entsys-sql["+i+"]="+sql);
		  	              cs.executeUpdate(sql);
		  				  cs.close();			  	
  				  	}
	    			  
	    			  
		    	    // Usr-side upgrade scripts come from updSqlForEntUsrForSAAS and run through
		    	    // DBManipulation1 only after all system scripts succeeded.
		    	    Vector vSqlUList =new Vector( getAsedbUpdateSql("entsoft","usr","updSqlForEntUsrForSAAS",c_ver));
	  			    dbManipulation = new DBManipulation1("usr",tenantID);
	  			    for(int i=0;i<vSqlUList.size();i++)
	  			    {
	  	              sql =(String)vSqlUList.get(i);
	  	              sql = sql.trim();		
	  	              sql = ReplaceStr(sql,"entasp1",c_dbid);	 			  
	  	              System.out.println("entusr-sql="+sql);
	  	              dbManipulation.execUpdate(sql); 	
	  			    }		
	  			    result=true;
	  			    
	         }catch(Exception ex)
             {
           	  result=false;
           	  System.out.println("HireAccInfoForAspBeanExec-->excAseUpdateSql-->SQL："+sql);
           	  throw new EJBException( ex.getMessage( ) );
             }finally	
	         {
	        	 try{			
	        	 	if(conn!=null)
	        	 	{manager.freeConnection("enter"+tenantID,conn);}  
       				if(dbManipulation!=null){dbManipulation.disConnect();} 
	             }catch(Exception e)
	               {
	            	   log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","excAseUpdateSql",e.getMessage());
	                   throw new EJBException( e.getMessage( ) );
	     		   }
	         }
	         return result;
  	  }  
  	
    /**
     * 名称：getRemoteUpdateSql   
     * 功能：得到远程升级包sql信息
     */ 	
  	
  public Collection getRemoteUpdateSql(String tenantID,String c_tblname,String c_ver) 
	  {
		  
		  Connection conn=null;		
			String sql ="";		
			Properties prop = new Properties();
			
			try
			{		
				// The driver class and remote URL are read from a properties file under the path
				// returned by EntSys.getJbossPath().
				String parampath=EntSys.getJbossPath()+"jb3-tom4/bin/xy.properties";
				
				InputStream is = new FileInputStream(parampath);
				
				prop.load(is);
				if (is != null)
		        {is.close();
		        }
		         
				String dbdrivers=prop.getProperty("drivers");
				String aseupdateURL=prop.getProperty("aseupdate.url");
				
				//连接远程升级库
		   		Vector vct = new Vector(); 		
		   		
		   		// The driver named in the "drivers" property is loaded and registered before
		   		// connecting to "aseupdate.url".
		   		DriverManager.registerDriver((Driver)Class.forName(dbdrivers).newInstance());
		   		String dbUser="DBA";
			    String dbPwd="config-property";
				   
				conn=DriverManager.getConnection(aseupdateURL,dbUser,dbPwd);				

				// Only authorized rows newer than c_ver are read, ordered by c_id, with the same
				// lexical version comparison as getAsedbUpdateSql.
				sql="SELECT * FROM  "+c_tblname+"  where  c_auth='Y' and c_ver>? order by  c_id  asc";
					
		      	PreparedStatement call=conn.prepareStatement(sql); 
		      	call.setString(1,c_ver);
		      	ResultSet rs = call.executeQuery();   	    		
		   		while (rs.next())
				{
		   			// Results are flattened: seven columns per row in column order, so two rows
		   			// give 14 entries and row k starts at index 7*k.
		   			vct.add(rs.getString(1));	
		       		vct.add(rs.getString(2));	
		       		vct.add(rs.getString(3));	
		       		vct.add(rs.getString(4));	
		       		vct.add(rs.getString(5));	
		       		vct.add(rs.getString(6));
		       		vct.add(rs.getString(7));
				}
		   		rs.close();
		      	call.close(); 
		   		
				return vct; 
			}catch(Exception ex)
	        {
		       System.out.println("HireAccInfoForAspBeanExec-->getRemoteUpdateSql-->SQL："+sql);
		       log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","getRemoteUpdateSql",ex.getMessage());
			   throw new EJBException( ex.getMessage( ) );
	        }finally
			{	
				 // Clearing the properties in finally drops the loaded settings on every path.
				 prop.clear();
			     try{if(conn!=null){conn.close();}}catch(Exception e){throw new EJBException( e.getMessage( ) );}
		     }
	  }    

  
    /**
     *  插入远程升级库数据到本地用户库 
     */       	  
  	public boolean insertRemoteUpSqltoASE(String tenantID)
	  {	 
  			DBManipulation1 dbManipulation = null;
  			Connection conn=null;	
  			Statement cs = null;				
  			String sql ="";	
  			boolean result=false;
  			String ver="";
	      	try{
	      		// The baseline is the newest script already stored for "entsoft", so only remote
	      		// rows newer than that are fetched.
	      		ver=this.getLocaldbupVer("entsoft"); 
		    	Vector svct =new Vector( getRemoteUpdateSql(tenantID, "updSqlForEntSysForSAAS",ver));
		    	if(svct.size()>0){
		    		conn=manager.getConnection("enter",tenantID);
		    		// Steps seven entries at a time, one remote row per pass; positions 0 to 5 map
		    		// to c_id, c_ver, c_sql, c_opr, c_auth and c_date, and the seventh entry is
		    		// not inserted.
		    		for(int i=0;i<svct.size();i=i+7)
		    		{	
		    			cs = conn.createStatement();  
		    			// c_id is inserted unquoted and the other five values in quotes, each
		    			// trimmed and passed through Utils.pasteStr; a null column throws on trim
		    			// and surfaces as EJBException.
		    			sql=" insert into dbo.updSqlForEntSysForSAAS (c_id,c_ver,c_sql,c_opr,c_auth,c_date)"
		    				 +" values ("+Utils.pasteStr(((String)svct.get(i)).trim())+",'"+Utils.pasteStr(((String)svct.get(i+1)).trim())+"','"+Utils.pasteStr(((String)svct.get(i+2)).trim())+"','"
		    				 +Utils.pasteStr(((String)svct.get(i+3)).trim())+"','"+Utils.pasteStr(((String)svct.get(i+4)).trim())+"','"+Utils.pasteStr(((String)svct.get(i+5)).trim())+"')  ";
		    							      					 
		    			cs.executeUpdate(sql);  
		    			cs.close(); 
		    						  		
		    		} 			    	
		    	}	    	
		    	// The same baseline version is used for the usr-side table, and its rows go
		    	// through DBManipulation1 on the usr pool.
		    	Vector uvct =new Vector( getRemoteUpdateSql(tenantID, "updSqlForEntUsrForSAAS",ver));
		    	if(uvct.size()>0){
		    		dbManipulation = new DBManipulation1("usr",tenantID);
		    		for(int i=0;i<uvct.size();i=i+7)
		    		{			    
		    			sql=" insert into dbo.updSqlForEntUsrForSAAS (c_id,c_ver,c_sql,c_opr,c_auth,c_date)"
		    				+" values ("+Utils.pasteStr(((String)uvct.get(i)).trim())+",'"+Utils.pasteStr(((String)uvct.get(i+1)).trim())+"','"+Utils.pasteStr(((String)uvct.get(i+2)).trim())+"','"
		    				+Utils.pasteStr(((String)uvct.get(i+3)).trim())+"','"+Utils.pasteStr(((String)uvct.get(i+4)).trim())+"','"+Utils.pasteStr(((String)uvct.get(i+5)).trim())+"')  ";
		    							      					 
		    			dbManipulation.execUpdate(sql);  
		    						  		
		    		} 			    	
		    	}	    	
		    	// Returns true even when neither remote table had newer rows.
		    	result=true;	    	  					  
	  	  	}catch(Exception ex)
			{  
				result=false;
				System.out.println("HireAccInfoForAspBeanExec-->insertUpSqltoASE-->SQL："+sql);
				throw new EJBException( ex.getMessage( ) );
			 }
	         finally 
	         {
	        	 try{			
	        	 	if(conn!=null)
	        	 	{manager.freeConnection("enter"+tenantID,conn);}  
	        	 	if(dbManipulation!=null)
       				{dbManipulation.disConnect();} 
	             }catch(Exception e)
	               {
	            	   log.writeLog("ERROR",strCommonIP,strCommonUser,"HireAccInfoForAspBeanExec","insertUpSqltoASE",e.getMessage());
	                   throw new EJBException( e.getMessage( ) );
	     		   }
	          }
	          return result;
	  	  }  	 	 
}
