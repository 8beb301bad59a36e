<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%-- 云管理平台管理：租用帐号编辑（request中的hireaccinfo为空时显示空表单） --%>
<html>
<head><title>租用帐号信息</title></head>
<body>
<form method="post" action="${pageContext.request.contextPath}/asp/HireAccInfoForAspAction.do">
<input type="hidden" name="method" value="update">
<input type="hidden" name="aspcod" value="${aspcod}">
<table>
<tr><td>企业标识</td><td>${aspcod}</td></tr>
<tr><td>租用企业代码</td><td><input name="cocod" value="${hireaccinfo.cocod}"></td></tr>
<tr><td>企业名称</td><td><input name="coname" value="${hireaccinfo.coname}"></td></tr>
<tr><td>企业用户名</td><td><input name="id" value="${hireaccinfo.id}"></td></tr>
<tr><td>租用用户数</td><td><input name="users_num" value="${hireaccinfo.users_num}"></td></tr>
<tr><td>注册申请时间</td><td><input name="applydat" value="${hireaccinfo.applydat}"></td></tr>
<tr><td>企业地址</td><td><input name="add" value="${hireaccinfo.add}"></td></tr>
<tr><td>邮政编码</td><td><input name="pos" value="${hireaccinfo.pos}"></td></tr>
<tr><td>企业网址</td><td><input name="coweb" value="${hireaccinfo.coweb}"></td></tr>
<tr><td>企业电话</td><td><input name="cotel" value="${hireaccinfo.cotel}"></td></tr>
<tr><td>企业传真</td><td><input name="cofax" value="${hireaccinfo.cofax}"></td></tr>
<tr><td>邮箱</td><td><input name="coeml" value="${hireaccinfo.coeml}"></td></tr>
<tr><td>联系人</td><td><input name="conman" value="${hireaccinfo.conman}"></td></tr>
<tr><td>联系人性别</td><td><input name="conmansex" value="${hireaccinfo.conmansex}"></td></tr>
<tr><td>职务</td><td><input name="conmandut" value="${hireaccinfo.conmandut}"></td></tr>
<tr><td>联系人电话</td><td><input name="conmantel" value="${hireaccinfo.conmantel}"></td></tr>
<tr><td>联系人手机</td><td><input name="conmanmbl" value="${hireaccinfo.conmanmbl}"></td></tr>
<tr><td>联系人邮箱</td><td><input name="conmaneml" value="${hireaccinfo.conmaneml}"></td></tr>
<tr><td>企业密钥</td><td><input name="corpsecret" value="${hireaccinfo.corpsecret}"></td></tr>
<tr><td>首选域名</td><td><input name="usrs_url" value="${hireaccinfo.usrs_url}"></td></tr>
<tr><td>渠道编号</td><td><input name="source" value="${hireaccinfo.source}"></td></tr>
<tr><td>代理商ID</td><td><input name="agentid" value="${hireaccinfo.agentid}"></td></tr>
<tr><td>企业库用户名</td><td><input name="dbid" value="${hireaccinfo.dbid}"></td></tr>
<tr><td>企业库用户名密码</td><td><input name="dbidpwd" value="${hireaccinfo.dbidpwd}"></td></tr>
<tr><td>ConnectionPool</td><td><input name="connectionPool" value="${hireaccinfo.connectionPool}"></td></tr>
<tr><td>EntsoftPath</td><td><input name="entsoftPath" value="${hireaccinfo.entsoftPath}"></td></tr>
<tr><td>EnterdocPath</td><td><input name="enterdocPath" value="${hireaccinfo.enterdocPath}"></td></tr>
<tr><td>可用P标签</td><td><input name="usestalbl" value="${hireaccinfo.usestalbl}"></td></tr>
<tr><td>可用启用日期</td><td><input name="usrstadat" value="${hireaccinfo.usrstadat}"></td></tr>
<tr><td>可用停用日期</td><td><input name="usrstpdat" value="${hireaccinfo.usrstpdat}"></td></tr>
<tr><td>用户识别码</td><td><input name="idpof" value="${hireaccinfo.idpof}"></td></tr>
<tr><td>新库生成标志</td><td>${hireaccinfo.createdbflg}</td></tr>
<tr><td>ECP注册用户</td><td><input type="checkbox" name="isECP"></td></tr>
<tr><td>绑定手机</td><td><input name="bind" value="${hireaccinfo.bindPhone}"></td></tr>
<tr><td>是否固定手机</td><td><input name="stable" value="${hireaccinfo.stablePhone}"></td></tr>
<tr><td>ECC序列号</td><td><input name="serialNumber" value="${hireaccinfo.serialNumber}"></td></tr>
</table>
<input type="submit" value="保存">
</form>
</body>
</html>
