package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;

import java.rmi.RemoteException;

/**
 * Fault severity rules ("AticBis/faultSeverityRuleService").
 */
public interface FaultSeverityRuleService {
    /**
     * @return the rules of the four severities
     */
    FaultSeverityRuleForm listRule();

    /**
     * Saves the rules.
     *
     * @param form rules
     * @return whether they were saved
     * @throws RemoteException when the fault server cannot be reached
     */
    boolean saveRule(FaultSeverityRuleForm form) throws RemoteException;
}
