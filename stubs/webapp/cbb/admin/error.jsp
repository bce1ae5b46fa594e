<%-- Stand-in for the platform's error reply: the text of lego.err.<code> with the error's parameters, unless the action has already answered. --%>
<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" import="com.hs.lego.core.sdk.exception.LegoCheckedException,com.opensymphony.xwork2.ActionSupport,com.opensymphony.xwork2.util.ValueStack"
%><% if (!response.isCommitted()) {
    ValueStack stack = (ValueStack) request.getAttribute("struts.valueStack");
    LegoCheckedException e = (LegoCheckedException) stack.findValue("exception");
    ActionSupport action = (ActionSupport) stack.findValue("action");
    out.write(action.getText("lego.err." + e.getErrorCode(), null == e.getParameters() ? new String[0] : e.getParameters()));
} %>
