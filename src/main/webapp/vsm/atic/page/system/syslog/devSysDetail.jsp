<%-- One device syslog's full text, shown by /atic/system/viewDevSysDetail.do?idStr=<id>. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Device syslog detail</title></head>
<body>
<h1>Device syslog detail</h1>
<pre><s:property value="devSysDetail"/></pre>
<p><a href="javascript:history.back()">Back</a></p>
</body>
</html>
