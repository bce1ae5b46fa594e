<%-- The user's home page of /atic/homepage/showHomePage.do: each portal with its title and its report
     (its url, showHomePageReport.do, in a frame), in the column (x) and row (y) stored for it, collapsed or
     not. Moving or collapsing a portal posts every portal's place to saveHomePagePortal.do as
     portalIds=id-x-y-collapsed, then opens the page again. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Home page</title>
<style type="text/css">
.column { display: inline-block; vertical-align: top; width: 32%; }
.portal { border: 1px solid #99BBE8; margin: 4px; }
.portalTitle { background: #DFE8F6; padding: 2px; }
</style>
</head>
<body>
<div id="columns"><div class="column"></div><div class="column"></div><div class="column"></div></div>
<div id="portals">
<s:iterator value="listHomePagePortal">
<div class="portal" data-id="<s:property value='id'/>" data-x="<s:property value='x'/>" data-y="<s:property value='y'/>" data-collapsed="<s:property value='collapsed'/>">
<div class="portalTitle"><s:property value="title"/>
<input type="button" value="&lt;" title="Left" onclick="move(this, -1, 0)"/>
<input type="button" value="^" title="Up" onclick="move(this, 0, -1)"/>
<input type="button" value="v" title="Down" onclick="move(this, 0, 1)"/>
<input type="button" value="&gt;" title="Right" onclick="move(this, 1, 0)"/>
<input type="button" value="<s:if test='collapsed'>Expand</s:if><s:else>Collapse</s:else>" onclick="collapse(this)"/>
</div>
<s:if test="!collapsed"><iframe src="<s:property value='url'/>" width="100%" height="240" frameborder="0"></iframe></s:if>
</div>
</s:iterator>
</div>
<script type="text/javascript">
var columns = document.getElementById('columns').children;
var portals = Array.prototype.slice.call(document.getElementById('portals').children);
portals.sort(function (a, b) {
    return a.getAttribute('data-y') - b.getAttribute('data-y');
});
portals.forEach(function (portal) {
    columns[Math.min(Math.max(portal.getAttribute('data-x'), 0), columns.length - 1)].appendChild(portal);
});

function portalOf(button) {
    return button.parentNode.parentNode;
}

function move(button, dx, dy) {
    var portal = portalOf(button);
    var column = portal.parentNode;
    var x = Array.prototype.indexOf.call(columns, column) + dx;
    if (dx != 0 && x >= 0 && x < columns.length) {
        columns[x].appendChild(portal);
    } else if (dy < 0 && portal.previousElementSibling) {
        column.insertBefore(portal, portal.previousElementSibling);
    } else if (dy > 0 && portal.nextElementSibling) {
        column.insertBefore(portal.nextElementSibling, portal);
    }
    save();
}

function collapse(button) {
    var portal = portalOf(button);
    portal.setAttribute('data-collapsed', portal.getAttribute('data-collapsed') != 'true');
    save();
}

function save() {
    var data = new URLSearchParams();
    for (var x = 0; x < columns.length; x++) {
        for (var y = 0; y < columns[x].children.length; y++) {
            var portal = columns[x].children[y];
            data.append('portalIds', [portal.getAttribute('data-id'), x, y, portal.getAttribute('data-collapsed')].join('-'));
        }
    }
    var request = new XMLHttpRequest();
    request.open('POST', '<s:url action="saveHomePagePortal" namespace="/atic/homepage"/>', false);
    request.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    request.send(data.toString());
    location.reload();
}
</script>
</body>
</html>
