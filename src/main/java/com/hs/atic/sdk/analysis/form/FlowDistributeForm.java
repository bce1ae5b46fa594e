/*
 * Holds a protocol flow breakdown at one log time as plain properties. It carries either one
 * protocol's flow or the separate TCP, UDP, ICMP and other parts.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Traffic by protocol at one log time (epoch seconds): flow of one protocol, or the TCP, UDP, ICMP
 * and other parts.
 */
public class FlowDistributeForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long logTime;

    /**
     * A primitive int, so an unset protocol reads 0.
     */
    private int protocol;

    /**
     * A double, while the parts below are longs. Nothing ties this value to the sum of the four
     * parts, because each field is set on its own.
     */
    private double flow;

    private long tcpFlow;

    private long udpFlow;

    private long icmpFlow;

    /**
     * Each part defaults to 0 when never set, so a part that is missing looks the same as a part
     * that is truly empty.
     */
    private long otherFlow;

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public double getFlow() {
        return flow;
    }

    public void setFlow(double flow) {
        this.flow = flow;
    }

    public long getTcpFlow() {
        return tcpFlow;
    }

    public void setTcpFlow(long tcpFlow) {
        this.tcpFlow = tcpFlow;
    }

    public long getUdpFlow() {
        return udpFlow;
    }

    public void setUdpFlow(long udpFlow) {
        this.udpFlow = udpFlow;
    }

    public long getIcmpFlow() {
        return icmpFlow;
    }

    public void setIcmpFlow(long icmpFlow) {
        this.icmpFlow = icmpFlow;
    }

    public long getOtherFlow() {
        return otherFlow;
    }

    public void setOtherFlow(long otherFlow) {
        this.otherFlow = otherFlow;
    }
}
