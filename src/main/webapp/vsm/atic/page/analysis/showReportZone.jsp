<%-- Zone picker of the analysis reports, /atic/analysis/getReportZoneList.do: the zones of the chosen device, a page at a time. --%>
<%@ page contentType="text/html;charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><s:text name="atic.public.window.title.select.zone"/></title></head>
<body>
<s:form action="getReportZoneList" namespace="/atic/analysis" method="get" theme="simple">
  <s:textfield name="zoneInfoBean.zoneName"/>
  <s:hidden name="deviceId"/><s:hidden name="source"/><s:hidden name="selectZoneId"/>
  <s:submit key="atic.public.query"/>
</s:form>
<table border="1">
  <tr><th>ID</th><th><s:text name="atic.user.name"/></th><th><s:text name="atic.user.desc"/></th><th><s:text name="atic.user.type"/></th></tr>
  <s:iterator value="queryZoneFormList">
    <tr><td><s:property value="zoneId"/></td><td><s:property value="zoneName"/></td><td><s:property value="zoneDesc"/></td><td><s:property value="zoneType"/></td></tr>
  </s:iterator>
</table>
<p><s:property value="start"/> / <s:property value="total"/>
  <s:url var="previous" action="getReportZoneList" namespace="/atic/analysis" includeParams="none" escapeAmp="false">
    <s:param name="start" value="start - pageSize > 0 ? start - pageSize : 0"/><s:param name="pageSize" value="pageSize"/><s:param name="deviceId" value="deviceId"/>
    <s:param name="source" value="source"/><s:param name="selectZoneId" value="selectZoneId"/><s:param name="zoneInfoBean.zoneName" value="zoneInfoBean.zoneName"/>
  </s:url>
  <s:url var="next" action="getReportZoneList" namespace="/atic/analysis" includeParams="none" escapeAmp="false">
    <s:param name="start" value="start + pageSize"/><s:param name="pageSize" value="pageSize"/><s:param name="deviceId" value="deviceId"/>
    <s:param name="source" value="source"/><s:param name="selectZoneId" value="selectZoneId"/><s:param name="zoneInfoBean.zoneName" value="zoneInfoBean.zoneName"/>
  </s:url>
  <s:if test="start > 0"><a href="<s:property value='#previous'/>">&lt;</a></s:if>
  <s:if test="start + pageSize < total"><a href="<s:property value='#next'/>">&gt;</a></s:if></p>
</body></html>
