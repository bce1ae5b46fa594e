/*
 * Stand-in for the zone server's domain-name records ("AticZone/ipDomainService"): the domain
 * names of zone addresses are inventory, read afresh on each call from the data table
 *  ipDomains.csv: ip, domain.
 */
package standin.aticzone;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import standin.StandinData;

/**
 * The domain names of the addresses asked for.
 */
public class IpDomainService implements IIpDomainService {
    public List<IpDomainForm> getByIps(String ips) {
        List<IpDomainForm> forms = new ArrayList<IpDomainForm>();
        if (null == ips || ips.trim().isEmpty()) {
            return forms;
        }
        List<String> wanted = new ArrayList<String>();
        for (String ip : ips.split(",")) {
            String complete = IPUtil4Atic.convert2CompleteIp(ip.trim());
            if (null != complete) {
                wanted.add(complete);
            }
        }
        for (Map<String, String> row : StandinData.read("ipDomains")) {
            if (wanted.contains(IPUtil4Atic.convert2CompleteIp(row.get("ip")))) {
                IpDomainForm form = new IpDomainForm();
                form.setDestIp(row.get("ip"));
                form.setDomain(row.get("domain"));
                forms.add(form);
            }
        }
        return forms;
    }
}
