<%-- Next hop of the black-hole routes, shown by /atic/business/nextHopPage.do and saved by nextHop.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Black-hole next hop</title></head>
<body>
<h1>Black-hole next hop</h1>
<form action="<s:url action='nextHop' namespace='/atic/business'/>" method="post"
  onsubmit="var x = new XMLHttpRequest(); x.open('POST', this.action, false);
    x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    x.send(new URLSearchParams(new FormData(this)).toString());
    document.getElementById('reply').innerHTML = x.responseText; return false;">
Next hop IP <s:textfield theme="simple" name="nexthopIP"/> <input type="submit" value="Save"/>
</form>
<p>Reply: <span id="reply"></span></p>
</body>
</html>
