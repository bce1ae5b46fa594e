<%-- One home page item, shown by /atic/homepage/showHomePageReport.do: its data from getHomePageReportData.do
     (traffic series "{label, color, data: [[time, value], ...]}" joined by '#', or alarms "severity#text#time#brief##"),
     fetched again every 10 seconds. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Home page item</title></head>
<body>
<pre id="reportData"></pre>
<script type="text/javascript">
function loadReportData() {
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="getHomePageReportData" namespace="/atic/homepage"/>', true);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.onload = function () {
        document.getElementById('reportData').textContent = x.responseText.split('#').join('\n');
    };
    x.send('homePageEntityId=<s:property value="homePageEntityId"/>&passcode=<s:property value="currentPassCode"/>');
}
loadReportData();
setInterval(loadReportData, 10000);
</script>
</body>
</html>
