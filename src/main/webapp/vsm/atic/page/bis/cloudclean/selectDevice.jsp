<%-- The anti-DDoS devices the user may see (/atic/business/selectDeviceView.do and
     findDeviceViewList.do); picking one fills the page that opened this one. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Select a device</title>
<script type="text/javascript">
function pick(row) {
    window.opener.pickDevice(row.getAttribute('data-id'), row.getAttribute('data-name'), row.getAttribute('data-ip'));
    window.close();
    return false;
}
</script>
</head>
<body>
<h1>Select a device</h1>
<table border="1">
  <tr><th>Name</th><th>IP</th><th>Model</th></tr>
  <s:iterator value="deviceList">
  <tr><td><a href="#" data-id="<s:property value='moId'/>" data-name="<s:property value='name'/>" data-ip="<s:property value='ipAddress'/>"
      onclick="return pick(this)"><s:property value="name"/></a></td>
    <td><s:property value="ipAddress"/></td><td><s:property value="deviceModel"/></td></tr>
  </s:iterator>
</table>
</body>
</html>
