/*
 * Holds one decoded packet row as a serializable bean with plain accessors. Every value is text
 * except the packet number, which is a primitive int.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One decoded packet of a pcap file, as listed by the protocol resolution page.
 */
public class ProtocolItemForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** packet number */
    private int id;

    /** capture time */
    private String time;

    /** source address */
    private String sourceIp;

    /** destination address */
    private String destinationIp;

    /** protocol */
    private String protocolName;

    /** summary of the packet */
    private String description;

    /**
     * Primitive int, so an unset form returns 0 rather than null, and a 0 does not tell an unset
     * number from a packet numbered 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The time is kept as the text it was set with and is never parsed here.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public String getDestinationIp() {
        return destinationIp;
    }

    public void setDestinationIp(String destinationIp) {
        this.destinationIp = destinationIp;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
