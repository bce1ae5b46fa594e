/*
 * Stand-in for the platform's operation log writer (outside code): writes to system/sysLogService.
 */
package com.hs.lego.ui.plat.common.webapp.action;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

/**
 * Records the operations of the signed-in user.
 */
public class OperateLog {
    private final HttpServletRequest request;

    OperateLog(HttpServletRequest request) {
        this.request = request;
    }

    public void info(String operation, String module) {
        write(SysoplogLevel.info, operation, module, "", null, null);
    }

    public void normal(String operation, String module) {
        write(SysoplogLevel.normal, operation, module, "", null, null);
    }

    public void normal(String operation, String module, String target, boolean batch, String detail, String[] para) {
        write(SysoplogLevel.normal, operation, module, target, detail, para);
    }

    public void warning(String operation, String module) {
        write(SysoplogLevel.warning, operation, module, "", null, null);
    }

    public void warning(String operation, String module, String target, boolean batch, String detail,
            String[] para) {
        write(SysoplogLevel.warning, operation, module, target, detail, para);
    }

    private void write(SysoplogLevel level, String operation, String module, String target, String detail,
            String[] para) {
        ISysOptLog service = (ISysOptLog) ServiceContext.getInstance().lookup("system/sysLogService");
        SysOptLog optLog = new SysOptLog();
        optLog.setDate(new Date());
        optLog.setLevel(level.getValue());
        optLog.setOperation(operation);
        optLog.setModule(module);
        optLog.setTarget(target);
        optLog.setDetail(detail);
        optLog.setDetailPara(para);
        optLog.setResult(1);
        if (null != request) {
            User user = (User) request.getSession().getAttribute("currentUser");
            optLog.setOperator(null == user ? "" : user.getsUserName());
            optLog.setTerminalIp(request.getRemoteAddr());
        }
        service.writeOptLog(optLog);
    }
}
