/*
 * Stand-in for the platform's page script (outside code): the LegoTag functions the pages call,
 * and the few Ext calls they make, working on the plain HTML of the stand-in UI tags
 * (com.hs.lego.ui.tag.*). Included by the head tag; loading it twice is harmless.
 */
if (!window.LegoTag) (function () {
    var L = window.LegoTag = {};

    function byId(id) {
        return typeof id == 'string' ? document.getElementById(id) : id;
    }

    function each(list, fn) {
        for (var i = 0; list && i < list.length; i++) {
            fn(list[i], i);
        }
    }

    /* Evaluates page script text in the page's global scope. */
    function globalEval(text) {
        return (0, eval)(text);
    }

    function ready(fn) {
        if (document.readyState == 'loading') {
            document.addEventListener('DOMContentLoaded', fn);
        } else {
            fn();
        }
    }

    /* ---------- Ajax ---------- */

    function encode(params, pairs) {
        for (var k in params) {
            var v = params[k];
            each(v instanceof Array ? v : [v], function (item) {
                pairs.push([k, item == null ? '' : String(item)]);
            });
        }
        return pairs;
    }

    L.Ajax = {
        /* opts: url, params, form, method, timeout, success(response, opts), failure(response, opts) */
        request: function (opts) {
            var xhr = new XMLHttpRequest();
            var form = byId(opts.form);
            var body = null;
            var pairs = encode(opts.params || {}, []);
            if (form && /multipart/i.test(form.enctype || '')) {
                body = new FormData(form);
                each(pairs, function (p) { body.append(p[0], p[1]); });
            } else if (form || pairs.length) {
                if (form) {
                    each(form.elements, function (el) {
                        if (!el.name || el.disabled || /^(button|file|submit|reset)$/.test(el.type)
                                || (/^(checkbox|radio)$/.test(el.type) && !el.checked)) {
                            return;
                        }
                        pairs.push([el.name, el.value]);
                    });
                }
                body = pairs.map(function (p) {
                    return encodeURIComponent(p[0]) + '=' + encodeURIComponent(p[1]);
                }).join('&');
            }
            xhr.open(opts.method || (body != null ? 'POST' : 'GET'), opts.url, true);
            if (typeof body == 'string') {
                xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded; charset=UTF-8');
            }
            xhr.setRequestHeader('X-Requested-With', 'XMLHttpRequest');
            xhr.timeout = opts.timeout || 30000;
            xhr.onload = function () {
                var fn = xhr.status >= 200 && xhr.status < 300 ? opts.success : opts.failure;
                if (fn) {
                    fn.call(opts.scope || window, xhr, opts);
                }
            };
            xhr.onerror = xhr.ontimeout = function () {
                if (opts.failure) {
                    opts.failure.call(opts.scope || window, xhr, opts);
                }
            };
            xhr.send(body);
            return xhr;
        }
    };

    /* ---------- messages ---------- */

    var waiting = false;

    function waitBox(show, text) {
        var box = document.getElementById('lego-wait');
        if (!document.body) {
            return;
        }
        if (show && !box) {
            box = document.createElement('div');
            box.id = 'lego-wait';
            box.style.cssText = 'position:fixed;left:0;top:0;right:0;bottom:0;z-index:9999;'
                + 'background:rgba(0,0,0,0.2);text-align:center;padding-top:20%;';
            document.body.appendChild(box);
        }
        if (show) {
            box.innerHTML = '<span style="background:#fff;border:1px solid #888;padding:8px 16px">'
                + (text || 'Please wait...') + '</span>';
        } else if (box) {
            box.parentNode.removeChild(box);
        }
    }

    function message(title, msg, fn) {
        L.Msg.hide();
        if (msg === undefined || typeof msg == 'function') {
            fn = msg;
            msg = title;
        }
        window.alert(msg == null ? '' : String(msg));
        if (typeof fn == 'function') {
            fn('ok');
        }
    }

    L.Msg = {
        wait: function (msg) {
            waiting = true;
            if (document.body) {
                waitBox(true, msg);
            } else {
                ready(function () { if (waiting) { waitBox(true, msg); } });
            }
        },
        hide: function () {
            waiting = false;
            waitBox(false);
        },
        isVisible: function () {
            return waiting;
        },
        alert: message,
        confirm: function (title, msg, fn) {
            L.Msg.hide();
            var yes = window.confirm(msg == null ? '' : String(msg));
            if (typeof fn == 'function') {
                fn(yes ? 'yes' : 'no');
            }
        },
        succeed: function (msg, fn) {
            message(msg || 'Succeeded.', fn);
        },
        failed: function (msg, fn) {
            message(msg || 'Failed.', fn);
        }
    };
    L.MessageBox = L.Msg;

    /* ---------- windows and frames ---------- */

    function findFrame(win, name) {
        try {
            var f = win.frames[name];
            if (f && f.window === f) {
                return f;
            }
            for (var i = 0; i < win.frames.length; i++) {
                f = findFrame(win.frames[i], name);
                if (f) {
                    return f;
                }
            }
        } catch (e) {
            /* a frame of another origin */
        }
        return null;
    }

    /* Opens url in a window (a block with a title bar and an iframe named extId) on the top page. */
    L.frameWindow = function (url, extId, features) {
        var doc = window.top.document;
        var opts = {};
        each(String(features || '').split(','), function (part) {
            var kv = part.split('=');
            if (kv.length > 1) {
                opts[kv[0].replace(/\s/g, '')] = kv.slice(1).join('=').replace(/^\s+|\s+$/g, '');
            }
        });
        var w = parseInt(opts.width, 10) || 600;
        var h = parseInt(opts.height, 10) || 400;
        var old = doc.getElementById('lego-win-' + extId);
        if (old) {
            old.parentNode.removeChild(old);
        }
        var box = doc.createElement('div');
        box.id = 'lego-win-' + extId;
        box.style.cssText = 'position:fixed;z-index:9000;left:50%;top:50%;background:#fff;border:1px solid #666;'
            + 'width:' + w + 'px;height:' + h + 'px;margin-left:' + (-w / 2) + 'px;margin-top:' + (-h / 2) + 'px';
        var bar = doc.createElement('div');
        bar.style.cssText = 'height:22px;line-height:22px;padding:0 6px;background:#dde;font-weight:bold';
        bar.innerHTML = '<span style="float:right;cursor:pointer" onclick="var b=this.parentNode.parentNode;'
            + 'b.parentNode.removeChild(b)">&times;</span>';
        bar.appendChild(doc.createTextNode(opts.title || ''));
        var frame = doc.createElement('iframe');
        frame.name = frame.id = extId;
        frame.setAttribute('data-legowin', 'true');
        frame.setAttribute('frameborder', '0');
        frame.style.cssText = 'width:100%;height:' + (h - 24) + 'px;border:0';
        box.appendChild(bar);
        box.appendChild(frame);
        doc.body.appendChild(box);
        frame.src = url;
        return frame.contentWindow;
    };

    L.getSelfWindow = function () {
        return {
            close: function () {
                var fe = window.frameElement;
                if (fe && fe.getAttribute('data-legowin')) {
                    var box = fe.parentNode;
                    setTimeout(function () {
                        if (box.parentNode) {
                            box.parentNode.removeChild(box);
                        }
                    }, 0);
                } else {
                    window.close();
                }
            }
        };
    };

    L.getWindowForExtId = function (extId, from) {
        return findFrame(from || window.top, extId);
    };

    L.getDocumentForExtId = function (extId) {
        var w = L.getWindowForExtId(extId);
        return w ? w.document : null;
    };

    L.getDocument = function (frameName) {
        var w = findFrame(window.top, frameName);
        return w ? w.document : null;
    };

    /* ---------- fields ---------- */

    L.focus = function (idOrName) {
        var el = byId(idOrName) || document.getElementsByName(idOrName)[0];
        if (el && el.focus && !el.disabled) {
            try { el.focus(); } catch (e) { /* hidden */ }
        }
    };

    L.setDisabled = function (id, disabled) {
        var el = byId(id);
        if (!el) {
            return;
        }
        var list = /^(INPUT|SELECT|TEXTAREA|BUTTON)$/.test(el.tagName) ? [el] : el.querySelectorAll('input,select,textarea,button');
        each(list, function (c) {
            c.disabled = !!disabled || c.getAttribute('data-noauth') == 'true';
        });
        var btn = document.getElementById(el.id + '_btn');
        if (btn) {
            btn.disabled = !!disabled;
        }
    };

    L.setDisableds = function (ids, disabled) {
        each(ids, function (id) { L.setDisabled(id, disabled); });
    };

    L.getChecked = function (id) {
        var el = byId(id);
        return !!(el && el.checked);
    };

    /* setCheck(id, checked) for a check box; setCheck(id, index, checked) for a radio group. */
    L.setCheck = function (id, a, b) {
        var el = byId(id);
        if (!el) {
            return;
        }
        if (b === undefined) {
            el.checked = !!a;
        } else {
            var radios = el.querySelectorAll('input[type=radio]');
            if (radios[a]) {
                radios[a].checked = !!b;
            }
        }
    };

    /* The checked radio button of a group (by the group's id or the buttons' name). */
    L.getRdiCheckedValue = function (idOrName) {
        var el = byId(idOrName);
        var radios = el ? el.querySelectorAll('input[type=radio]') : document.getElementsByName(idOrName);
        for (var i = 0; i < radios.length; i++) {
            if (radios[i].checked) {
                return radios[i];
            }
        }
        return {};
    };

    L.checkIpv4 = function (text) {
        var m = /^(\d{1,3})\.(\d{1,3})\.(\d{1,3})\.(\d{1,3})$/.exec(String(text == null ? '' : text));
        return !!m && m[1] <= 255 && m[2] <= 255 && m[3] <= 255 && m[4] <= 255;
    };

    L.checkIpv6 = function (text) {
        var s = String(text == null ? '' : text);
        if (!/^[0-9a-fA-F:.]+$/.test(s) || s.indexOf(':') < 0) {
            return false;
        }
        var halves = s.split('::');
        if (halves.length > 2) {
            return false;
        }
        var count = 0;
        var ok = true;
        each(halves, function (half, h) {
            var groups = half ? half.split(':') : [];
            each(groups, function (g, i) {
                if (g.indexOf('.') >= 0) {
                    ok = ok && h == halves.length - 1 && i == groups.length - 1 && L.checkIpv4(g);
                    count += 2;
                } else {
                    ok = ok && /^[0-9a-fA-F]{1,4}$/.test(g);
                    count++;
                }
            });
        });
        return ok && (halves.length == 2 ? count < 8 : count == 8);
    };

    function ipAndMask(text) {
        var parts = String(text == null ? '' : text).replace(/^\s+|\s+$/g, '').split('/');
        return { ip: parts[0], mask: parts.length > 1 ? parts[1] : null, parts: parts.length };
    }

    /* Whether the field holds an IPv4 address (with an optional "/mask" when withMask). */
    L.isIpv4 = function (id, withMask) {
        var el = byId(id);
        var v = ipAndMask(el ? el.value : '');
        return (withMask || v.parts == 1) && L.checkIpv4(v.ip);
    };

    L.isIpv6 = function (id, withMask) {
        var el = byId(id);
        var v = ipAndMask(el ? el.value : '');
        return (withMask || v.parts == 1) && L.checkIpv6(v.ip);
    };

    /* ---------- combo boxes ---------- */

    function comboOption(id, key) {
        var sel = byId(id);
        for (var i = 0; sel && i < sel.options.length; i++) {
            if (sel.options[i].getAttribute('data-key') == String(key)) {
                return sel.options[i];
            }
        }
        return null;
    }

    function placeholder(sel) {
        var opt = sel.querySelector('option[data-placeholder]');
        if (!opt) {
            opt = document.createElement('option');
            opt.setAttribute('data-placeholder', 'true');
            sel.insertBefore(opt, sel.firstChild);
        }
        return opt;
    }

    function hiddenOf(id) {
        return document.getElementById('comb_' + (byId(id) ? byId(id).id : id));
    }

    L.getCombValue = function (id) {
        var hidden = hiddenOf(id);
        return hidden ? hidden.value : '';
    };

    L.setCombValue = function (id, key, text) {
        var sel = byId(id);
        var hidden = hiddenOf(id);
        if (!sel || !hidden) {
            return;
        }
        hidden.value = key == null ? '' : key;
        var opt = comboOption(id, hidden.value);
        if (!opt || opt.getAttribute('data-placeholder')) {
            opt = placeholder(sel);
            opt.setAttribute('data-key', hidden.value);
            if (text !== undefined || !opt.text) {
                opt.text = opt.value = text == null ? '' : text;
            }
        }
        opt.selected = true;
    };

    L.setCombDisplay = function (id, text) {
        var sel = byId(id);
        if (sel) {
            var opt = placeholder(sel);
            opt.setAttribute('data-key', L.getCombValue(id));
            opt.text = opt.value = text == null ? '' : text;
            opt.selected = true;
        }
    };

    L.addCombItem = function (id, key, text) {
        var sel = byId(id);
        if (sel) {
            var opt = document.createElement('option');
            opt.setAttribute('data-key', key);
            opt.text = opt.value = text == null ? '' : text;
            sel.appendChild(opt);
        }
    };

    L.delCombItem = function (id, key) {
        var opt = comboOption(id, key);
        if (opt && !opt.getAttribute('data-placeholder')) {
            opt.parentNode.removeChild(opt);
        }
    };

    /* onchange of a combo: stores the key, then calls oncmbselect ("fn()" gets (text, key)). */
    L.combSelected = function (sel) {
        var opt = sel.options[sel.selectedIndex];
        var key = opt ? opt.getAttribute('data-key') : '';
        var hidden = hiddenOf(sel.id);
        if (hidden) {
            hidden.value = key;
        }
        var handler = sel.getAttribute('data-oncmbselect');
        var m = /^\s*([\w$.]+)\s*\(\s*\)\s*;?\s*$/.exec(handler || '');
        if (m) {
            var fn = globalEval(m[1]);
            if (typeof fn == 'function') {
                fn(opt ? opt.text : '', key);
            }
        } else if (handler) {
            new Function(handler).call(sel);
        }
    };

    function loadCombo(sel) {
        L.Ajax.request({
            url: sel.getAttribute('data-dataurl'),
            success: function (xhr) {
                var data;
                try {
                    data = JSON.parse(xhr.responseText);
                } catch (e) {
                    return;
                }
                var root = sel.getAttribute('data-dataroot');
                var vf = sel.getAttribute('data-valuefield');
                var df = sel.getAttribute('data-displayfield');
                each(root ? data[root] : data, function (item) {
                    if (!comboOption(sel, item[vf])) {
                        L.addCombItem(sel, item[vf], item[df]);
                    }
                });
                var opt = comboOption(sel, L.getCombValue(sel));
                if (opt) {
                    opt.selected = true;
                }
            }
        });
    }

    /* ---------- grids ---------- */

    function gridRows(id) {
        var grid = byId(id);
        return grid && grid.tBodies[0] ? grid.tBodies[0].rows : [];
    }

    function record(tr) {
        try {
            return JSON.parse(tr.getAttribute('data-record') || '{}');
        } catch (e) {
            return {};
        }
    }

    L.getGridAllData = function (id) {
        var data = [];
        each(gridRows(id), function (tr) { data.push(record(tr)); });
        return data;
    };

    L.getGridSelectedData = function (id) {
        var data = [];
        each(gridRows(id), function (tr) {
            if (/\blego-selected\b/.test(tr.className)) {
                data.push(record(tr));
            }
        });
        return data;
    };

    function selectRow(tr, on) {
        tr.className = on ? 'lego-selected' : '';
        var box = tr.querySelector('td.lego-grid-sel input');
        if (box) {
            box.checked = on;
        }
    }

    function fireSelect(grid) {
        var handler = grid.getAttribute('data-onselect');
        if (handler) {
            new Function(handler).call(grid);
        }
    }

    /* A click in a grid: its check box or radio button, or (without those) the row. */
    L.gridClicked = function (event, grid) {
        var target = event.target || event.srcElement;
        var tr = target;
        while (tr && tr !== grid && tr.tagName != 'TR') {
            tr = tr.parentNode;
        }
        if (!tr || tr === grid || tr.parentNode.tagName != 'TBODY') {
            return;
        }
        var mode = grid.getAttribute('data-checkbox');
        if (mode && !(target.tagName == 'INPUT' && /lego-grid-sel/.test(target.parentNode.className))) {
            return;
        }
        var on = mode == 'checkbox' ? target.checked : true;
        if (mode != 'checkbox') {
            each(grid.tBodies[0].rows, function (r) { selectRow(r, false); });
        }
        selectRow(tr, on);
        fireSelect(grid);
    };

    L.selectAllGrid = function (box) {
        var grid = box;
        while (grid.tagName != 'TABLE') {
            grid = grid.parentNode;
        }
        each(grid.tBodies[0].rows, function (r) { selectRow(r, box.checked); });
        fireSelect(grid);
    };

    /* Adds a row; cells: [{name, value, body, title, hidden}], placed under the columns of those names. */
    L.addGridItem = function (id, cells) {
        var grid = byId(id);
        if (!grid) {
            return;
        }
        var data = {};
        var tr = grid.tBodies[0].insertRow(-1);
        if (grid.getAttribute('data-checkbox')) {
            var sel = tr.insertCell(-1);
            sel.className = 'lego-grid-sel';
            sel.innerHTML = '<input type="' + (grid.getAttribute('data-checkbox') == 'radio' ? 'radio' : 'checkbox')
                + '" name="' + grid.id + '_sel"/>';
        }
        each(grid.tHead.rows[0].cells, function (th) {
            var name = th.getAttribute('data-name');
            if (name === null) {
                return;
            }
            var cell = null;
            each(cells, function (c) { if (c.name == name) { cell = c; } });
            var td = tr.insertCell(-1);
            td.style.display = th.style.display;
            if (cell) {
                td.innerHTML = cell.body == null ? '' : cell.body;
                if (cell.title != null) {
                    td.title = cell.title;
                }
                data[name] = cell.value == null ? '' : cell.value;
            }
        });
        tr.setAttribute('data-record', JSON.stringify(data));
    };

    L.delAllGridItem = function (id) {
        var rows = gridRows(id);
        while (rows.length) {
            rows[0].parentNode.removeChild(rows[0]);
        }
    };

    /* A sortable header: posts the sort form with sortField and sortType (ASC, or DESC when already ASC). */
    L.sortGrid = function (link, field) {
        var grid = link;
        while (grid.tagName != 'TABLE') {
            grid = grid.parentNode;
        }
        var form = findForm(grid.getAttribute('data-sortform'));
        if (!form) {
            return;
        }
        var asc = grid.getAttribute('data-sortfield') == field && /^asc$/i.test(grid.getAttribute('data-sorttype') || '');
        setField(form, 'sortField', field);
        setField(form, 'sortType', asc ? 'DESC' : 'ASC');
        form.submit();
    };

    /* ---------- page bar ---------- */

    function findForm(name) {
        return name ? (document.getElementById(name) || document.forms[name] || null) : null;
    }

    function setField(form, name, value) {
        var el = form.elements[name];
        if (el && el.length && !el.tagName) {
            el = el[0];
        }
        if (!el) {
            el = document.createElement('input');
            el.type = 'hidden';
            el.name = name;
            form.appendChild(el);
        }
        el.value = value;
    }

    L.turnPage = function (button, start) {
        var bar = button.parentNode;
        var form = findForm(bar.getAttribute('data-postform'));
        if (!form) {
            form = document.createElement('form');
            form.action = bar.getAttribute('data-action');
            form.method = bar.getAttribute('data-method') || 'post';
            document.body.appendChild(form);
        }
        setField(form, bar.getAttribute('data-startname'), start);
        setField(form, bar.getAttribute('data-sizename'), bar.getAttribute('data-size'));
        form.submit();
    };

    /* ---------- tab panels ---------- */

    /* Shows tab index; when it changed, calls the panel's onActiveTab function with the index. */
    L.activeTabIndx = function (id, index) {
        var panel = byId(id);
        if (!panel) {
            return;
        }
        var tabs = panel.querySelector('ul.lego-tabs').children;
        var items = panel.querySelector('div.lego-tabpanel-body').children;
        var current = parseInt(panel.getAttribute('data-active'), 10);
        if (index < 0 || index >= tabs.length) {
            return;
        }
        each(tabs, function (li, i) { li.className = i == index ? 'lego-tab lego-tab-active' : 'lego-tab'; });
        var n = 0;
        each(items, function (div) {
            if (/\blego-tabitem\b/.test(div.className)) {
                div.style.display = n++ == index ? '' : 'none';
            }
        });
        panel.setAttribute('data-active', index);
        var m = /^\s*([\w$.]+)\s*\(/.exec(panel.getAttribute('data-onactivetab') || '');
        if (index != current && m) {
            var fn = globalEval(m[1]);
            if (typeof fn == 'function') {
                fn(index);
            }
        }
    };

    L.tabClicked = function (li, index) {
        var panel = li;
        while (!/\blego-tabpanel\b/.test(panel.className)) {
            panel = panel.parentNode;
        }
        L.activeTabIndx(panel, index);
    };

    /* ---------- form check ---------- */

    function dateRegex(format) {
        return new RegExp('^' + format.replace(/[.*+?^${}()|[\]\\]/g, '\\$&')
            .replace(/yyyy/, '\\d{4}').replace(/MM|dd|HH|mm|ss/g, '\\d{2}') + '$');
    }

    function callValidator(spec, value) {
        if (/\(/.test(spec)) {
            return globalEval(spec);
        }
        var fn = globalEval(spec);
        return typeof fn == 'function' ? fn(value) : true;
    }

    function fieldError(el) {
        var v = el.value == null ? '' : String(el.value);
        var t = v.replace(/^\s+|\s+$/g, '');
        var a = function (n) { return el.getAttribute(n); };
        if (a('data-required') == 'true' && t === '') {
            return a('data-blanktext') || 'This field is required.';
        }
        var max = parseInt(a('maxlength'), 10);
        if (max >= 0 && v.length > max) {
            return a('data-maxlengthtext') || 'At most ' + max + ' characters.';
        }
        var re = a('data-regex');
        if (re && t !== '') {
            var cut = re.lastIndexOf('/');
            var rx = re.charAt(0) == '/' && cut > 0 ? new RegExp(re.substring(1, cut), re.substring(cut + 1)) : new RegExp(re);
            if (!rx.test(v)) {
                return a('data-regextext') || 'The value is not valid.';
            }
        }
        var type = a('data-vtype');
        if (t !== '' && type == 'number') {
            var n = Number(t);
            if (!/^-?\d+$/.test(t) || (a('data-min') && n < Number(a('data-min'))) || (a('data-max') && n > Number(a('data-max')))) {
                return a('data-numerrtext') || 'Enter a whole number from ' + a('data-min') + ' to ' + a('data-max') + '.';
            }
        }
        if (t !== '' && type == 'ipv4' && !L.checkIpv4(t)) {
            return 'The IP address is not valid.';
        }
        if (t !== '' && type == 'ip') {
            var ip = ipAndMask(t);
            var v4 = L.checkIpv4(ip.ip);
            var bad = !(v4 || L.checkIpv6(ip.ip)) || ip.parts > 2
                || (ip.mask === null ? a('data-maskrequired') == 'true'
                    : !/^\d{1,3}$/.test(ip.mask) || Number(ip.mask) > (v4 ? 32 : 128));
            if (bad) {
                return a('data-numerrtext') || 'The IP address is not valid.';
            }
        }
        if (t !== '' && a('data-dateformat') && !dateRegex(a('data-dateformat')).test(t)) {
            return 'Enter a date as ' + a('data-dateformat') + '.';
        }
        if (a('data-validator')) {
            var r = callValidator(a('data-validator'), v);
            if (r !== true && r !== undefined && r !== null) {
                return typeof r == 'string' ? r : 'The value is not valid.';
            }
        }
        return null;
    }

    function shown(el) {
        for (var n = el; n && n.style; n = n.parentNode) {
            if (n.style.display == 'none') {
                return false;
            }
        }
        return true;
    }

    /*
     * Checks the shown, enabled fields of the form. Returns null when all are valid, else
     * [message, field]; with showMsg the message is also shown (and the field focused after).
     */
    L.validFormResult = function (form, showMsg, focus, title) {
        form = byId(form);
        var result = null;
        each(form ? form.elements : [], function (el) {
            if (result || el.disabled || el.type == 'hidden' || !shown(el)) {
                return;
            }
            var msg = fieldError(el);
            if (msg) {
                result = [msg, el];
            }
        });
        if (result && showMsg) {
            L.Msg.alert(title || 'Information', result[0], function () {
                if (focus) {
                    L.focus(result[1]);
                }
            });
        }
        return result;
    };

    /* ---------- the few Ext calls of the pages ---------- */

    if (!window.Ext) {
        window.Ext = {
            Ajax: L.Ajax,
            MessageBox: L.Msg,
            Msg: L.Msg,
            EventObject: { ESC: 27 },
            getDom: byId,
            get: function (id) {
                var el = byId(id);
                return el ? { dom: el } : null;
            }
        };
    }

    ready(function () {
        each(document.querySelectorAll('select[data-dataurl]'), loadCombo);
    });
    window.addEventListener('load', function () {
        if (typeof L.onLoad == 'function') {
            L.onLoad();
        }
    });
})();
