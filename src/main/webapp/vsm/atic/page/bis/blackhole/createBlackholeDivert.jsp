<%-- Create a black-hole route, shown by /atic/business/showCteatePage.do: createBlackholeDivert.do
     ("null": no next hop yet), the subnet's first address by validateIPMask.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Create a black-hole route</title>
<script type="text/javascript">
function post(form, action) {
    var x = new XMLHttpRequest();
    x.open('POST', '<s:url action="dummy" namespace="/atic/business"/>'.replace('dummy', action), false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(new URLSearchParams(new FormData(form)).toString());
    var reply = x.responseText == 'null' ? 'Set the next hop first.' : x.responseText;
    document.getElementById('reply').innerHTML = reply;
    return false;
}
</script>
</head>
<body>
<h1>Create a black-hole route</h1>
<form onsubmit="return post(this, 'createBlackholeDivert')">
<table>
  <tr><td>Device</td><td><s:select theme="simple" name="deviceId" list="firewallList" listKey="moId" listValue="name" value="defDeviceId"/></td></tr>
  <tr><td>IP</td><td><s:textfield theme="simple" name="ip"/></td></tr>
  <tr><td>Mask length</td><td><s:textfield theme="simple" name="mask" value="32"/>
    <input type="button" value="First address" onclick="post(this.form, 'validateIPMask')"/></td></tr>
  <tr><td>Enable at once</td><td><select name="autoAvailble"><option value="true">yes</option><option value="false">no</option></select></td></tr>
</table>
<input type="submit" value="Create"/>
<a href="<s:url action='nextHopPage' namespace='/atic/business'/>" target="nextHop">Next hop</a>
</form>
<p>Reply: <span id="reply"></span></p>
</body>
</html>
