<%-- Start page: the program's pages, opened in the frame "funcFrm" that the pages address. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<% String ctx = request.getContextPath(); %>
<html>
<head><title>Security</title>
<script type="text/javascript">var WEB_ROOT_ABS_PATH = "<%= ctx %>";</script>
<script type="text/javascript" src="<%= ctx %>/resources/libs/lego/page.js"></script>
</head>
<body>
<table width="100%" height="95%"><tr>
<td valign="top" width="220">
<h3>Security</h3>
<% if (session.getAttribute("currentUser") == null) { %>
<p><a href="<%= ctx %>/cbb/admin/login.jsp">Sign in</a></p>
<% } %>
<b>Home page</b>
<ul>
  <li><a href="<%= ctx %>/atic/homepage/showHomePage.do" target="funcFrm">Home page</a></li>
  <li><a href="<%= ctx %>/atic/homepage/listHomePageConfig.do" target="funcFrm">Home page configuration</a></li>
</ul>
<b>Diversion</b>
<ul>
  <li><a href="<%= ctx %>/atic/business/showDivertPanel.do" target="funcFrm">Divert tactics and log</a></li>
  <li><a href="<%= ctx %>/atic/business/blackHoleDivertList.do" target="funcFrm">Black-hole routes</a></li>
</ul>
<b>Cleaning</b>
<ul>
  <li><a href="<%= ctx %>/atic/business/viewCloudClean.do" target="funcFrm">Cloud cleaning</a></li>
  <li><a href="<%= ctx %>/atic/business/showConfigCloudClean.do" target="funcFrm">Cloud cleaning configuration</a></li>
  <li><a href="<%= ctx %>/atic/business/listDefendGroup.do" target="funcFrm">Defend groups</a></li>
  <li><a href="<%= ctx %>/atic/business/listFaultSeverityRule.do" target="funcFrm">Fault severity rules</a></li>
</ul>
<b>Libraries</b>
<ul>
  <li><a href="<%= ctx %>/atic/business/listLibraryFile.do" target="funcFrm">Signature libraries</a></li>
  <li><a href="<%= ctx %>/atic/business/listLocationCustom.do" target="funcFrm">Custom IP locations</a></li>
  <li><a href="<%= ctx %>/atic/business/listSyncLibFile.do" target="funcFrm">Online library update</a></li>
</ul>
<b>Packet capture</b>
<ul>
  <li><a href="<%= ctx %>/atic/business/listPacketTab.do" target="funcFrm">Capture tasks</a></li>
  <li><a href="<%= ctx %>/atic/business/listPacketFile.do" target="funcFrm">Captured files</a></li>
</ul>
<b>Analysis</b>
<ul>
  <li><a href="<%= ctx %>/atic/analysis/showAttackAnalysisReport.do" target="funcFrm">Attack analysis</a></li>
  <li><a href="<%= ctx %>/atic/analysis/showFluxAnalysisReport.do" target="funcFrm">Flux analysis</a></li>
  <li><a href="<%= ctx %>/atic/analysis/showDnsAnalysisReport.do" target="funcFrm">Dns analysis</a></li>
  <li><a href="<%= ctx %>/atic/analysis/showBotAnalysisReport.do" target="funcFrm">Bot analysis</a></li>
  <li><a href="<%= ctx %>/atic/analysis/showSipAnalysisReport.do" target="funcFrm">Sip analysis</a></li>
  <li><a href="<%= ctx %>/atic/analysis/showHttpAnalysisReport.do" target="funcFrm">Http analysis</a></li>
</ul>
<b>Reports</b>
<ul>
  <li><a href="<%= ctx %>/atic/report/showSynthesisReport.do" target="funcFrm">Synthesis report</a></li>
  <li><a href="<%= ctx %>/atic/report/showSystemReport.do" target="funcFrm">System report</a></li>
  <li><a href="<%= ctx %>/atic/report/queryReportTask.do" target="funcFrm">Report tasks</a></li>
  <li><a href="<%= ctx %>/atic/report/reportDownload.do" target="funcFrm">Report results</a></li>
  <li><a href="<%= ctx %>/atic/report/showReportConfig.do" target="funcFrm">Report settings</a></li>
</ul>
<b>System</b>
<ul>
  <li><a href="<%= ctx %>/atic/system/antiDdosData.do" target="funcFrm">Log retention</a></li>
  <li><a href="<%= ctx %>/atic/system/showSyslogServer.do" target="funcFrm">Syslog server</a></li>
  <li><a href="<%= ctx %>/atic/system/devSyslogList.do" target="funcFrm">Device syslog</a></li>
  <li><a href="<%= ctx %>/atic/system/listSyslogLinkage.do" target="funcFrm">Syslog linkage</a></li>
  <li><a href="<%= ctx %>/atic/system/viewCascade.do" target="funcFrm">Cascade control</a></li>
  <li><a href="<%= ctx %>/atic/system/getHAInfo.do" target="funcFrm">HA</a></li>
  <li><a href="<%= ctx %>/atic/system/list.do" target="funcFrm">Configuration backup</a></li>
</ul>
<b>Interfaces</b>
<ul>
  <li><a href="<%= ctx %>/services/" target="funcFrm">SOAP services</a></li>
  <li><a href="<%= ctx %>/rest/openapi?_wadl" target="funcFrm">REST API</a></li>
</ul>
</td>
<td valign="top"><iframe name="funcFrm" id="funcFrm" width="100%" height="100%" frameborder="0"></iframe></td>
</tr></table>
</body>
</html>
