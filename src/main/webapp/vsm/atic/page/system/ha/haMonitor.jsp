<%-- HA state and monitor list of /atic/system/getHAInfo.do; startHA.do, stopHA.do, switchHA.do and
     synchronizationHA.do answer "success" or "error". --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>HA</title>
<script type="text/javascript">
function run(url) {
    var x = new XMLHttpRequest();
    x.open('POST', url, false);
    x.send();
    alert(x.responseText);
    location.reload();
}
</script>
</head>
<body>
<h1>HA</h1>
<s:if test="isServiceNull"><p>The HA manager does not answer.</p></s:if>
<s:else>
<table>
  <tr><td>HA running</td><td><s:property value="isHARunning ? 'yes' : 'no'"/></td></tr>
  <tr><td>Switch-over possible</td><td><s:property value="isAbleToSwitch ? 'yes' : 'no'"/></td></tr>
</table>
<h2>Monitored items</h2>
<table border="1">
  <tr><th>Name</th><th>Type</th><th>Status</th></tr>
  <s:iterator value="monitorInfoList">
  <tr><td><s:property value="name"/></td><td><s:property value="type"/></td><td><s:property value="status"/></td></tr>
  </s:iterator>
</table>
<p>
  <input type="button" value="Start" onclick="run('<s:url action="startHA" namespace="/atic/system"/>')"/>
  <input type="button" value="Stop" onclick="run('<s:url action="stopHA" namespace="/atic/system"/>')"/>
  <input type="button" value="Switch over" onclick="run('<s:url action="switchHA" namespace="/atic/system"/>')"/>
  <input type="button" value="Synchronize" onclick="run('<s:url action="synchronizationHA" namespace="/atic/system"/>')"/>
</p>
</s:else>
</body>
</html>
