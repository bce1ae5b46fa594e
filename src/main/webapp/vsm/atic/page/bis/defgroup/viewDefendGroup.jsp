<%-- A defend group (/atic/business/viewDefendGroup.do?defendGroupId=) with its devices. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Defend group</title></head>
<body>
<h1><s:text name="atic.public.button.view_defend_group"/></h1>
<table>
  <tr><td><s:text name="atic.bis.defend.group.name"/></td><td><s:property value="defendGroupForm.groupName"/></td></tr>
  <tr><td>Remark</td><td><s:property value="defendGroupForm.remark" escapeHtml="false"/></td></tr>
  <tr><td><s:text name="atic.bis.defend.group.detect.mode"/></td><td><s:property value="detectModeDisplay"/></td></tr>
  <tr><td>Cleaning</td><td><s:property value="cleanModeDisplay"/></td></tr>
</table>
<h2><s:text name="atic.bis.defend.group.device"/></h2>
<table border="1">
  <tr><th><s:text name="atic.bis.defend.group.add.devicelist.device.name"/></th><th><s:text name="atic.bis.defend.group.add.devicelist.device.ip"/></th></tr>
  <s:iterator value="firewallList">
  <tr><td><s:property value="name"/></td><td><s:property value="ipAddress"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
