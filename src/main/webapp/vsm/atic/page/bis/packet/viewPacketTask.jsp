<%-- One capture task of /atic/business/viewPacketTask.do, with its device's capture settings and its ACL rules. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Capture task</title></head>
<body>
<table>
  <tr><td>Name</td><td><s:property value="packetTaskForm.pcapTaskName"/></td></tr>
  <tr><td>Type</td><td><s:property value="combTypeDisplay"/></td></tr>
  <tr><td>Sampling</td><td><s:property value="combPercentDisplay"/></td></tr>
  <tr><td>Packets to capture</td><td><s:property value="packetTaskForm.pcapNumber"/></td></tr>
  <tr><td>State</td><td><s:property value="packetTaskForm.pcapTaskState == 1 ? getText('atic.bis.packet.task.state.start') : getText('atic.bis.packet.task.state.stop')"/></td></tr>
  <tr><td>Device</td><td><s:property value="packetTaskForm.pcapDeviceName"/></td></tr>
  <tr><td>Zone</td><td><s:property value="packetTaskForm.zoneName"/></td></tr>
  <tr><td>Fingerprint filter</td><td><s:iterator value="fingerFilterCombData"><s:if test="key == fingerFilterValue"><s:property value="label"/></s:if></s:iterator></td></tr>
  <tr><td>Capture mode</td><td><s:iterator value="captureLengthCombData"><s:if test="key == captureModeValue"><s:property value="label"/></s:if></s:iterator></td></tr>
  <tr><td>Capture length</td><td><s:property value="pcapLength"/></td></tr>
</table>
<h3>ACL rules</h3>
<table border="1">
  <tr><th>IP type</th><th>Protocol</th><th>Source</th><th>Source port</th><th>Destination</th><th>Destination port</th></tr>
  <s:iterator value="packetTaskForm.listAclRuleForm">
  <tr><td><s:property value="aclRuleIpType"/></td><td><s:property value="aclRuleType"/></td>
    <td><s:property value="sourceIpAndMask"/></td><td><s:property value="sourcePort"/></td>
    <td><s:property value="destIpAndMask"/></td><td><s:property value="destPort"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
