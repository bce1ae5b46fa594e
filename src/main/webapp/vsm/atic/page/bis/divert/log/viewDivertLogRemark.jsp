<%-- Remark of a divert log entry, shown by /atic/business/viewDivertLogRemark.do?logId=. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Divert log remark</title></head>
<body>
<h1>Remark</h1>
<p><s:property value="divertLogRemark"/></p>
</body>
</html>
