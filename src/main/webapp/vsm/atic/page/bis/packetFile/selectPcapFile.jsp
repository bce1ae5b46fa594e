<%-- Captured files of a collector, /atic/business/getAllpcapFiles.do: picker of the normal file that
     the fingerprint window compares with. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Captured files</title>
<script type="text/javascript" src="<s:url value='/resources/libs/lego/page.js'/>"></script>
<script type="text/javascript">
function go(start) {
    var form = document.getElementById('searchForm');
    form.fingerStart.value = start;
    form.submit();
    return false;
}
function choose(link) {
    var d = link.parentNode.parentNode.dataset;
    LegoTag.getWindowForExtId('fingerPrint').setNormalFile(d.file, d.collector);
    LegoTag.getSelfWindow().close();
    return false;
}
</script>
</head>
<body>
<form id="searchForm" action="<s:url action='getAllpcapFiles' namespace='/atic/business'/>" method="post">
<input type="hidden" name="fingerStart" value="<s:property value='fingerStart'/>"/>
<input type="hidden" name="fingerPageSize" value="<s:property value='fingerPageSize'/>"/>
<input type="hidden" name="getFingerPrintForm.collectorIp" value="<s:property value='getFingerPrintForm.collectorIp'/>"/>
</form>
<table border="1">
  <tr><th>File</th><th>Protocol</th><th>Captured</th><th></th></tr>
  <s:iterator value="zonePacketInfos">
  <tr data-file="<s:property value='fileName'/>" data-collector="<s:property value='ftpAddress'/>">
    <td><s:property value="fileName"/></td><td><s:property value="protocolType"/></td>
    <td><%= new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1000 * (Long)
        ((com.opensymphony.xwork2.util.ValueStack) request.getAttribute("struts.valueStack")).findValue("startTime"))) %></td>
    <td><a href="#" onclick="return choose(this)">Choose</a></td></tr>
  </s:iterator>
</table>
<p><s:property value="total"/> files.
<s:if test="fingerStart > 0"><a href="#" onclick="return go(<s:property value='fingerStart - fingerPageSize > 0 ? fingerStart - fingerPageSize : 0'/>)">Previous</a></s:if>
<s:if test="fingerStart + fingerPageSize < total"><a href="#" onclick="return go(<s:property value='fingerStart + fingerPageSize'/>)">Next</a></s:if></p>
</body>
</html>
