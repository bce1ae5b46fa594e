<%-- Stand-in for the platform's error reply: the text of lego.err.<code>, unless the action has already answered. --%>
<%@ page contentType="text/html;charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags"
%><% if (!response.isCommitted()) { %><s:text name="%{'lego.err.' + exception.errorCode}"/><% } %>
