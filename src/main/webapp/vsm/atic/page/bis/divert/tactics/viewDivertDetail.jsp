<%-- Anomaly detail of a divert tactic, shown by /atic/business/viewDivertDetail.do?nfaId=. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Divert detail</title></head>
<body>
<h1>Divert detail</h1>
<pre><s:property value="divertDetail"/></pre>
</body>
</html>
