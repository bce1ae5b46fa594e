<%-- Black-hole diversion parameters, shown by /atic/business/showConfigBlackhole.do and saved by
     configBlackhole.do ("success", "offline", "error" or the error text). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Black-hole parameters</title></head>
<body>
<h1>Black-hole parameters</h1>
<form action="<s:url action='configBlackhole' namespace='/atic/business'/>" method="post"
  onsubmit="var x = new XMLHttpRequest(); x.open('POST', this.action, false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(new URLSearchParams(new FormData(this)).toString());
    document.getElementById('reply').innerHTML = x.responseText; return false;">
<table>
  <tr><td>Dynamic diversion</td><td><s:select theme="simple" name="dynamicEnable" list="#{'1':'on', '0':'off'}" value="%{configBlackholeForm.dynamicEnable.toString()}"/></td></tr>
  <tr><td>Threshold</td><td><s:textfield theme="simple" name="threshold" value="%{configBlackholeForm.threshold}"/></td></tr>
  <tr><td>Timeout</td><td><s:textfield theme="simple" name="timeout" value="%{configBlackholeForm.timeout}"/></td></tr>
</table>
<input type="submit" value="Save"/>
</form>
<p>Reply: <span id="reply"></span></p>
</body>
</html>
