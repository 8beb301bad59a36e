/*
 * A serializable holder for one hire-account registration record: the enterprise and its login and
 * database credentials, usage period, contact details, channel and storage paths. Every value is a
 * String except the ECP flag. Each has a plain getter and setter with no validation, so the object
 * carries exactly what callers put in. The fields are package-private, so code in the same package
 * can also read and write them directly without the accessors.
 */
package solvaren;

import java.io.Serializable;

public class HireAccInfoForAsphBean implements Serializable{
	
	
	/**
	 * A fixed stream version. Keeping it unchanged lets earlier serialized copies still
	 * deserialize after compatible field additions.
	 */
	private static final long serialVersionUID = -8104680160804601757L;
	/**
	 * Text fields start as empty strings, so a fresh bean's getters return "" rather than null
	 * unless a caller sets null.
	 */
	String  aspcod="";//企业标识
	String  cocod="";//租用企业代码
	String users_num = "";//租用用户数
	String  coname="";//企业名称
	String  id="";//企业用户名
	String  pwd="";//密码
	String  dbid="";//企业库用户名
	String  dbidpwd="";//企业库用户名密码
	String  usestalbl="";//可用P标签
	String  usrstadat="";//可用启用日期
	String  usrstpdat="";//可用停用日期
	String  idpof="";//用户识别码
	String  add="";//企业地址
	String  pos="";//邮政编码
	String  coweb="";//企业网址
	String  cotel="";//企业电话
	String  cofax="";//企业传真
	String  coeml="";//邮箱
	String  conman="";//联系人
	String  conmansex="";//联系人性别
	String  conmandut="";//职务
	String  conmantel="";//联系人电话
	String  conmanmbl="";//联系人手机
	String  conmaneml="";//联系人邮箱
	String  corpsecret="";//企业密钥
	String  usrs_url="";//首选域名
	String  source="";//渠道编号
	String  agentid="";//代理商ID（草签或社会化销售用户）
	String  applydat="";//注册申请时间
	String  createdbflg="";//新库生成标志
	String  listno="";//表示客户端请求的数据库ID(在企业服务器的ListNo)
	String  connectionPool = "";//ConnectionPool字段
	String  entsoftPath = "";//EntsoftPath字段
	String  enterdocPath = "";//EnterdocPath字段
	String  stablePhone = "";// 是否固定手机
	String  bindPhone = "";//绑定手机
	/**
	 * Unlike the other text fields, this one defaults to null, so readers of getSerialNumber must
	 * treat null as the unset case.
	 */
	String  serialNumber = null;//是否为ECC用户(ECC用户ECC序列号)
	/**
	 * This is a primitive, so it can never be null. It is exposed through getECP and setECP rather
	 * than an is-prefixed getter.
	 */
	boolean	 isECP=false;//ECP注册用户
	

    public String getStablePhone() {
		return stablePhone;
	}
	/**
	 * The setter stores its argument as is, including null, with no trimming or format check;
	 * every setter below does the same.
	 */
	public void setStablePhone(String stablePhone) {
		this.stablePhone = stablePhone;
	}
	public String getBindPhone() {
		return bindPhone;
	}
	public void setBindPhone(String bindPhone) {
		this.bindPhone = bindPhone;
	}
	/**
	 * Reads the primitive flag directly, so it gives false until setECP(true) is called.
	 */
	public boolean getECP() {
		return isECP;
	}
	public void setECP(boolean isECP) {
		this.isECP = isECP;
	}



	public String getEnterdocPath() {
		return enterdocPath;
	}



	/**
	 * The setter name starts with a lowercase e, unlike the getter getEnterdocPath. Callers must
	 * use this exact spelling.
	 */
	public void setenterdocPath(String enterdocPath) {
		this.enterdocPath = enterdocPath;
	}



	public String getEntsoftPath() {
		return entsoftPath;
	}



	public void setEntsoftPath(String entsoftPath) {
		this.entsoftPath = entsoftPath;
	}



	public String getConnectionPool() {
		return connectionPool;
	}



	public void setConnectionPool(String connectionPool) {
		this.connectionPool = connectionPool;
	}



	public String getListno() {
		return listno;
	}



	public void setListno(String listno) {
		this.listno = listno;
	}



	/**
	 * Because it is static, it reports the class constant regardless of instance and is not a bean
	 * property.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}



	public String getAdd() {
		return add;
	}



	public void setAdd(String add) {
		this.add = add;
	}



	public String getApplydat() {
		return applydat;
	}



	public void setApplydat(String applydat) {
		this.applydat = applydat;
	}



	public String getAspcod() {
		return aspcod;
	}



	public void setAspcod(String aspcod) {
		this.aspcod = aspcod;
	}



	public String getCocod() {
		return cocod;
	}



	public void setCocod(String cocod) {
		this.cocod = cocod;
	}



	public String getCoeml() {
		return coeml;
	}



	public void setCoeml(String coeml) {
		this.coeml = coeml;
	}



	public String getCofax() {
		return cofax;
	}



	public void setCofax(String cofax) {
		this.cofax = cofax;
	}



	public String getConame() {
		return coname;
	}



	public void setConame(String coname) {
		this.coname = coname;
	}



	public String getConman() {
		return conman;
	}



	public void setConman(String conman) {
		this.conman = conman;
	}



	public String getConmandut() {
		return conmandut;
	}



	public void setConmandut(String conmandut) {
		this.conmandut = conmandut;
	}



	public String getConmaneml() {
		return conmaneml;
	}



	public void setConmaneml(String conmaneml) {
		this.conmaneml = conmaneml;
	}



	public String getConmanmbl() {
		return conmanmbl;
	}



	public void setConmanmbl(String conmanmbl) {
		this.conmanmbl = conmanmbl;
	}



	public String getConmansex() {
		return conmansex;
	}



	public void setConmansex(String conmansex) {
		this.conmansex = conmansex;
	}



	public String getConmantel() {
		return conmantel;
	}



	public void setConmantel(String conmantel) {
		this.conmantel = conmantel;
	}



	public String getCotel() {
		return cotel;
	}



	public void setCotel(String cotel) {
		this.cotel = cotel;
	}



	public String getCoweb() {
		return coweb;
	}



	public void setCoweb(String coweb) {
		this.coweb = coweb;
	}



	public String getCreatedbflg() {
		return createdbflg;
	}



	public void setCreatedbflg(String createdbflg) {
		this.createdbflg = createdbflg;
	}



	public String getDbid() {
		return dbid;
	}



	public void setDbid(String dbid) {
		this.dbid = dbid;
	}



	public String getDbidpwd() {
		return dbidpwd;
	}



	public void setDbidpwd(String dbidpwd) {
		this.dbidpwd = dbidpwd;
	}



	public String getId() {
		return id;
	}



	public void setId(String id) {
		this.id = id;
	}



	public String getIdpof() {
		return idpof;
	}



	public void setIdpof(String idpof) {
		this.idpof = idpof;
	}



	public String getPos() {
		return pos;
	}



	public void setPos(String pos) {
		this.pos = pos;
	}



	public String getPwd() {
		return pwd;
	}



	/**
	 * The bean stores the password text exactly as given and does no hashing or masking.
	 * Serialization writes it out like any other field.
	 */
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}



	public String getUsestalbl() {
		return usestalbl;
	}



	public void setUsestalbl(String usestalbl) {
		this.usestalbl = usestalbl;
	}



	public String getUsrstadat() {
		return usrstadat;
	}



	/**
	 * Dates are plain strings here. The bean does not parse them, so their format is whatever the
	 * caller supplies.
	 */
	public void setUsrstadat(String usrstadat) {
		this.usrstadat = usrstadat;
	}



	public String getUsrstpdat() {
		return usrstpdat;
	}



	public void setUsrstpdat(String usrstpdat) {
		this.usrstpdat = usrstpdat;
	}



	public String getUsers_num() {
		return users_num;
	}



	/**
	 * The count is kept as text, so callers doing arithmetic must parse it and handle the empty
	 * default.
	 */
	public void setUsers_num(String users_num) {
		this.users_num = users_num;
	}



	public String getCorpsecret() {
		return corpsecret;
	}

	/**
	 * This is held as plain text like pwd and dbidpwd, so anything that serializes this bean
	 * carries it along.
	 */
	public void setCorpsecret(String corpsecret) {
		this.corpsecret = corpsecret;
	}
	
	public String getSource() {
		return source;
	}
	
	public void setSource(String source) {
		this.source = source;
	}
	
	public String getAgentid() {
		return agentid;
	}
	
	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}
	
	public String getUsrs_url() {
		return usrs_url;
	}
	
	public void setUsrs_url(String usrs_url) {
		this.usrs_url = usrs_url;
	}
	
	public String getSerialNumber() {
		return serialNumber;
	}
	
	/**
	 * Passing null here restores the unset state the field starts with.
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	

}
