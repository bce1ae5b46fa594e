/*
 * Stand-in for the condition framework's base action (outside code).
 */
package com.security.logserver.module.condition.common;

import com.opensymphony.xwork2.ActionSupport;

/**
 * Base of the actions that answer condition combo boxes: an action puts its answer into
 * getOperateResult() and returns "jsonResult", the result that sends that answer as JSON.
 */
public abstract class BaseAction extends ActionSupport {

    private static final long serialVersionUID = 1L;

    private final OperateResult operateResult = new OperateResult();

    public OperateResult getOperateResult() {
        return operateResult;
    }

    /**
     * The answer of an Ajax call: success flag and data.
     */
    public static class OperateResult {

        private boolean success = true;

        private Object data;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
