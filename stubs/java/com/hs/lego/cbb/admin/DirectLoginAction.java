/*
 * Stand-in for the platform's sign-in (outside code): checks the user manager and keeps the user
 * in the session attribute "currentUser".
 */
package com.hs.lego.cbb.admin;

import java.util.Locale;

import org.apache.struts2.ServletActionContext;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

/**
 * /cbb/admin/directLogin.do?userName=..&amp;password=..&amp;language=en|zh
 */
public class DirectLoginAction extends ActionSupport {
    private static final long serialVersionUID = 1L;

    private String userName;

    private String password;

    private String language;

    @Override
    public String execute() {
        IUserMgr userMgr = (IUserMgr) ServiceContext.getInstance().lookup("user/usermgr");
        for (User user : userMgr.getAllUser()) {
            if (user.getsUserName().equals(userName) && user.getsUserPassword().equals(password)) {
                user.setsIpAdr(ServletActionContext.getRequest().getRemoteAddr());
                ServletActionContext.getRequest().getSession().setAttribute("currentUser", user);
                if (null != language) {
                    Locale locale = language.startsWith("zh") ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
                    ServletActionContext.getRequest().getSession().setAttribute("WW_TRANS_I18N_LOCALE", locale);
                    ActionContext.getContext().setLocale(locale);
                }
                return SUCCESS;
            }
        }
        return LOGIN;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
