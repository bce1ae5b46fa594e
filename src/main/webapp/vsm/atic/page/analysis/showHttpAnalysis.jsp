<%-- HTTP analysis tab page: one report of the report engine per tab. --%>
<%@ page contentType="text/html;charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title><s:text name="atic.analysis.report.tab.http"/></title></head>
<body>
<h2><s:text name="atic.analysis.report.tab.http"/></h2>
<p>
  <a href="<%=request.getContextPath()%>/reportPage.do?reportId=httpSrcTopN" target="httpReport"><s:text name="atic.analysis.report.tab.http.src.topn"/></a> |
  <a href="<%=request.getContextPath()%>/reportPage.do?reportId=httpsSrcTopN" target="httpReport"><s:text name="reportPlug.report.httpsSrcTopN"/></a> |
  <a href="<%=request.getContextPath()%>/reportPage.do?reportId=httpUrlTopN" target="httpReport"><s:text name="atic.analysis.report.tab.http.url.topn"/></a> |
  <a href="<%=request.getContextPath()%>/reportPage.do?reportId=httpHostTopN" target="httpReport"><s:text name="reportPlug.report.httpHostTopN"/></a>
</p>
<iframe name="httpReport" src="<%=request.getContextPath()%>/reportPage.do?reportId=httpSrcTopN" style="width:100%;height:800px;border:0"></iframe>
</body></html>
