<%-- The top IP flows of a device (/atic/business/viewDetail.do?deviceId=), with its inbound flow
     and threshold from the cloud cleaning configuration. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Device IP flows</title></head>
<body>
<h1>IP flows of <s:property value="deviceName"/> (<s:property value="deviceIp"/>)</h1>
<p>Inbound flow: <s:property value="inflow"/> Mbps. Threshold: <s:property value="threshold"/> Mbps.</p>
<table border="1">
  <tr><th>IP</th><th>Flow (Mbps)</th><th>Status</th></tr>
  <s:iterator value="deviceIpTopNList">
  <tr><td><s:property value="ip"/></td><td><s:property value="ipFlowValue"/></td><td><s:property value="ipStatus"/></td></tr>
  </s:iterator>
</table>
<p><a href="<s:url action='viewCloudClean' namespace='/atic/business'/>">Back</a></p>
</body>
</html>
