/*
 * Stand-in for the report engine's link to the host product: the signed-in user and mail
 * delivery (outside code). There is no mail server here: notifySendEmail hands the mail to the
 * stand-in mail sender (standin.ireport.MailSender), which writes it into the mail folder.
 */
package com.security.ireport.util;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.StrutsStatics;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.opensymphony.xwork2.ActionContext;

import standin.ireport.MailSender;

/**
 * The host product's services the report engine uses.
 */
public final class ProductFaceUtil {

    private static final ProductFaceUtil INSTANCE = new ProductFaceUtil();

    private static final CodeLog LOGGER = FELogFactory.getInstance("ireport_productface", 0L);

    private ProductFaceUtil() {
    }

    public static ProductFaceUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @return the name of the user signed in to the current request, or null outside a request or
     *         without a signed-in user
     */
    public String getUserName() {
        ActionContext context = ActionContext.getContext();
        if (null == context) {
            return null;
        }
        HttpServletRequest request = (HttpServletRequest) context.get(StrutsStatics.HTTP_REQUEST);
        HttpSession session = null == request ? null : request.getSession(false);
        Object user = null == session ? null : session.getAttribute("currentUser");
        return user instanceof User ? ((User) user).getsUserName() : null;
    }

    /**
     * Hands a mail with one attachment to the product's mail delivery.
     *
     * @return "success", or why the mail was not accepted
     */
    public String notifySendEmail(String[] addressees, String theme, String content, String attachPath) {
        boolean hasAddressee = false;
        if (null != addressees) {
            for (String addressee : addressees) {
                if (null != addressee && addressee.trim().length() > 0) {
                    hasAddressee = true;
                }
            }
        }
        if (!hasAddressee) {
            return "no addressee";
        }
        if (null == attachPath || !new File(attachPath).isFile()) {
            return "attachment not found: " + attachPath;
        }
        try {
            File mail = MailSender.send(addressees, theme, content, new File(attachPath));
            LOGGER.info("mail sent, to: " + String.join(";", addressees) + ", theme: " + theme + ", written to " + mail);
            return "success";
        } catch (IOException e) {
            LOGGER.error("mail to " + String.join(";", addressees) + " failed", e);
            return "mail not sent: " + e.getMessage();
        }
    }
}
