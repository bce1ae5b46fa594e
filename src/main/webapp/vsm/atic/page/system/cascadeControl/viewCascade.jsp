<%-- Cascade settings, shown by /atic/system/viewCascade.do; changed on modifyCascade.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Cascade control</title></head>
<body>
<h1>Cascade control</h1>
<table>
  <tr><td>Cascade</td><td><s:property value="cascadeControlForm.status == null ? 'not set'
      : (cascadeControlForm.status == 0 ? 'enabled' : 'disabled')"/></td></tr>
  <tr><td>Superior IP</td><td><s:property value="cascadeControlForm.superIp"/></td></tr>
  <tr><td>SOAP user at the superior</td><td><s:property value="cascadeControlForm.superSoapName"/></td></tr>
  <tr><td>SOAP password at the superior</td><td><s:if test="cascadeControlForm.superSoapPwd != null">********</s:if></td></tr>
  <tr><td>SOAP user of the superior here</td><td><s:property value="cascadeControlForm.inferiorSoapName"/></td></tr>
  <tr><td>SOAP password of the superior here</td><td><s:if test="cascadeControlForm.inferiorSoapPwd != null">********</s:if></td></tr>
</table>
<p><a href="<s:url action='modifyCascade' namespace='/atic/system'/>">Modify</a></p>
</body>
</html>
