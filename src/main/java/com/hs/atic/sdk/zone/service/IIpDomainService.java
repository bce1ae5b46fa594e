package com.hs.atic.sdk.zone.service;

import java.util.List;

import com.hs.atic.sdk.zone.form.IpDomainForm;

/**
 * Domain names of zone IP addresses ("AticZone/ipDomainService").
 */
public interface IIpDomainService {
    /**
     * The domain names known for some addresses.
     *
     * @param ips addresses, comma separated (may be empty)
     * @return one entry per address that has a domain name; never null
     */
    List<IpDomainForm> getByIps(String ips);
}
