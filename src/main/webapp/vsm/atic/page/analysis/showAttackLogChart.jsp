<%-- Drill-down of an attack event: its exact attack logs over the event's time, from the report engine. --%>
<%@ page contentType="text/html;charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><s:text name="reportPlug.report.attackEventAnalysis"/></title></head>
<body>
<s:url var="drill" value="/dataDrill.do" includeParams="none">
  <s:param name="reportId">attackEventAnalysis</s:param>
  <s:param name="switchOption" value="switchOption"/>
  <s:param name="netDevice_combobox" value="deviceId"/>
  <s:param name="zone_combobox" value="zoneId == null ? '0' : zoneId"/>
  <s:param name="bis_combobox">0</s:param>
  <s:param name="zone_ip" value="displayZoneIp"/>
  <s:param name="startTime" value="abnormalTime"/>
  <s:param name="endTime" value="endTimeLong"/>
  <s:param name="reportSessionId" value="reportSessionId"/>
</s:url>
<iframe src="<s:property value='#drill' escapeHtml='false'/>" style="width:100%;height:800px;border:0"></iframe>
</body></html>
