<%-- IP location picker of the flux reports: the locations of the IP location library, a page at a time. --%>
<%@ page contentType="text/html;charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><s:text name="atic.analysis.report.tab.ipLocationTopN"/></title></head>
<body>
<s:form action="getIpLocaList" namespace="/atic/analysis" method="get" theme="simple">
  <s:textfield name="zoneInfoBean.zoneName"/>
  <s:hidden name="selectZoneId"/>
  <s:submit key="atic.public.query"/>
</s:form>
<table border="1">
  <tr><th>ID</th><th><s:text name="atic.user.name"/></th><th><s:text name="atic.user.desc"/></th><th><s:text name="atic.user.type"/></th></tr>
  <s:iterator value="queryZoneFormList">
    <tr><td><s:property value="zoneId"/></td><td><s:property value="zoneName"/></td><td><s:property value="zoneDesc"/></td><td><s:property value="zoneType"/></td></tr>
  </s:iterator>
</table>
<p><s:property value="start"/> / <s:property value="total"/>
  <s:url var="next" action="getIpLocaList" namespace="/atic/analysis" includeParams="none" escapeAmp="false">
    <s:param name="start" value="start + pageSize"/><s:param name="pageSize" value="pageSize"/><s:param name="selectZoneId" value="selectZoneId"/>
  </s:url>
  <s:if test="start + pageSize < total"><a href="<s:property value='#next'/>">&gt;</a></s:if></p>
</body></html>
