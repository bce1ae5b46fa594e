<%-- Packet capture of /atic/business/listPacketTab.do: the capture tasks and the captured files, one tab each. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Packet capture</title></head>
<body>
<h1>Packet capture</h1>
<p><a href="<s:url action='listPacketTask' namespace='/atic/business'/>" target="packetFrame">Capture tasks</a> |
<a href="<s:url action='listPacketFile' namespace='/atic/business'/>" target="packetFrame">Captured files</a></p>
<iframe name="packetFrame" id="packetFrame" src="<s:url action='listPacketTask' namespace='/atic/business'/>" style="width:100%;height:80%;border:0"></iframe>
</body>
</html>
