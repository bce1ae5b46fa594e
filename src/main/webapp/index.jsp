<%-- Start page: the program's pages. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<% String ctx = request.getContextPath(); %>
<html>
<head><title>Security</title></head>
<body>
<h1>Security: anti-DDoS management</h1>
<% if (session.getAttribute("currentUser") == null) { %>
<p><a href="<%= ctx %>/cbb/admin/login.jsp">Sign in</a></p>
<% } %>
<h2>System</h2>
<ul>
  <li><a href="<%= ctx %>/atic/system/antiDdosData.do">Log retention</a></li>
</ul>
</body>
</html>
