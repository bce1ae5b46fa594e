<%-- Attack logs of a captured file, /atic/business/pcap2AttackLogDetail.do, with paging. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Attack logs</title>
<script type="text/javascript">
function go(start) {
    var form = document.getElementById('searchForm');
    form.start.value = start;
    form.submit();
    return false;
}
</script>
</head>
<body>
<p>File <s:property value="pcapQueryBean.fileName"/> on <s:property value="pcapQueryBean.collectorIp"/>: <s:property value="total"/> attack logs.</p>
<form id="searchForm" action="<s:url action='pcap2AttackLogDetail' namespace='/atic/business'/>" method="post">
<input type="hidden" name="start" value="<s:property value='start'/>"/>
<input type="hidden" name="logPageSize" value="<s:property value='logPageSize'/>"/>
<input type="hidden" name="pcapQueryBean.fileName" value="<s:property value='pcapQueryBean.fileName'/>"/>
<input type="hidden" name="pcapQueryBean.collectorIp" value="<s:property value='pcapQueryBean.collectorIp'/>"/>
</form>
<table border="1">
  <tr><th>Attack type</th><th>Status</th></tr>
  <s:iterator value="attackLogDetailFormList">
  <tr><td><s:property value="attackTypes"/></td><td><s:property value="attackStatusStr"/></td></tr>
  </s:iterator>
</table>
<p><s:if test="start > 0"><a href="#" onclick="return go(<s:property value='start - logPageSize > 0 ? start - logPageSize : 0'/>)">Previous</a></s:if>
<s:if test="start + logPageSize < total"><a href="#" onclick="return go(<s:property value='start + logPageSize'/>)">Next</a></s:if></p>
</body>
</html>
