<%-- Stand-in for the platform's sign-in page. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>Sign in</title></head>
<body>
<h1>Security</h1>
<% if (request.getParameter("failed") != null) { %><p>Wrong user name or password.</p><% } %>
<form action="<%= request.getContextPath() %>/cbb/admin/directLogin.do" method="post">
  <p>User name <input type="text" name="userName"/></p>
  <p>Password <input type="password" name="password"/></p>
  <p><select name="language"><option value="en">English</option><option value="zh">中文</option></select>
  <input type="submit" value="Sign in"/></p>
</form>
</body>
</html>
