<%-- Export of the divert log with the last search, shown by /atic/business/showExportDivertTacticsLog.do:
     exportDivertTacticsLog.do writes the file, downloadNameFile.do sends it. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Export divert log</title>
<script type="text/javascript">
function exportAll(form) {
    var x = new XMLHttpRequest();
    x.open('POST', form.action, false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(new URLSearchParams(new FormData(form)).toString());
    location.href = '<s:url action="downloadNameFile" namespace="/atic/business"/>?downFileName=' + encodeURIComponent(x.responseText);
    return false;
}
</script>
</head>
<body>
<h1>Export divert log</h1>
<form action="<s:url action='exportDivertTacticsLog' namespace='/atic/business'/>" method="post" onsubmit="return exportAll(this)">
<input type="hidden" name="sortField" value="<s:property value='sortField'/>"<s:if test="sortField == null || sortField.isEmpty()"> disabled="disabled"</s:if>/>
<input type="hidden" name="sortType" value="<s:property value='sortType'/>"<s:if test="sortType == null || sortType.isEmpty()"> disabled="disabled"</s:if>/>
<s:if test="queryBean != null">
<s:hidden theme="simple" name="queryBean.deviceId"/><s:hidden theme="simple" name="queryBean.zoneId"/><s:hidden theme="simple" name="queryBean.divertIp"/>
<s:hidden theme="simple" name="queryBean.startTime"/><s:hidden theme="simple" name="queryBean.endTime"/><s:hidden theme="simple" name="queryBean.divertMode"/><s:hidden theme="simple" name="queryBean.level"/>
</s:if>
<p><s:property value="total"/> entries match the last search.</p>
<input type="submit" value="Export"/>
</form>
</body>
</html>
