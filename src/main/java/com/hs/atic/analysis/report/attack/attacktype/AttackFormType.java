package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;

import java.util.Objects;

/**
 * Identity of a custom attack event (attack type below 10), used as a map key to merge the
 * counts of the same custom event: two rows are the same event when they have the same device
 * IP, protocol and port.
 */
public class AttackFormType {

    private String deviceIp;

    private Integer protocol;

    private Integer port;

    public AttackFormType(AttackTypeDistributeForm form) {
        this.deviceIp = form.getDeviceIp();
        this.protocol = form.getProtocol();
        this.port = form.getPort();
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public Integer getPort() {
        return port;
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceIp, protocol, port);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttackFormType)) {
            return false;
        }
        AttackFormType other = (AttackFormType) obj;
        return Objects.equals(deviceIp, other.deviceIp) && Objects.equals(protocol, other.protocol)
                && Objects.equals(port, other.port);
    }
}
