<%-- Integrated reports of /atic/report/showSynthesisReport.do: the system and zone reports, their
     branding, the scheduled report tasks and the reports they produced. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Integrated reports</title></head>
<body>
<h1>Integrated reports</h1>
<ul>
  <li><a href="<s:url action='showSystemReport' namespace='/atic/report'><s:param name='synthesisReportType'>system</s:param></s:url>">System report</a></li>
  <li><a href="<s:url action='showSystemReport' namespace='/atic/report'><s:param name='synthesisReportType'>zone</s:param></s:url>">Zone report</a></li>
  <li><a href="<s:url action='showReportConfig' namespace='/atic/report'/>">Company name and logo</a></li>
  <li><a href="<s:url action='queryReportTask' namespace='/atic/report'/>">Scheduled report tasks</a></li>
  <li><a href="<s:url action='reportDownload' namespace='/atic/report'/>">Produced reports</a></li>
</ul>
</body>
</html>
