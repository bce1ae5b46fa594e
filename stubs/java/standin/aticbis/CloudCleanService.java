/*
 * Stand-in for the cloud cleaning server ("AticBis/cloudCleanService"): keeps the cloud cleaning
 * policies in memory (one store per data folder, standin.data.dir, so a test with its own folder
 * starts clean) and gives them back sorted (sortName, sortType) and paged. Handing policies to the
 * provider platforms (enable, disable, for CTCC or HW) only records their status, "enable" or
 * "disable"; an update, deletion or status change of a policy that is not stored fails with 570505
 * after the other policies of the call are done. The parameters are those saved through
 * "AticBis/cloudCleanConfigService". The traffic of the devices' IP addresses is inventory, read
 * afresh on each call from the data table
 *  deviceIpFlow.csv: moId (device), ip, ipFlowValue (current inbound flow to the address, Mbps),
 *      ipStatus ("attack" when the address is under attack, else "normal").
 * The top-N list of a device holds its addresses, largest flow first, that pass the keys ipStatus
 * ("attack": attacked ones only; "all"), ipFlowValue (least flow), ipVersion ("ipv4"), ipWhiteList
 * (addresses left out, separated by commas, semicolons or white space) and topn (how many). A
 * device's current inbound flow (curFlowValue of its flow threshold) is the sum of its addresses'
 * flows when the table has any.
 */
package standin.aticbis;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.hs.atic.sdk.bis.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.sdk.bis.form.CloudCleanConfigForm;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.form.DeviceIpTopN;
import com.hs.atic.sdk.bis.service.ICloudCleanConfigService;
import com.hs.atic.sdk.bis.service.ICloudCleanService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;

import standin.StandinData;

/**
 * The cloud cleaning policies and the devices' top IP flows.
 */
public class CloudCleanService implements ICloudCleanService {
    /** The policies, by data folder. */
    private final Map<String, Records.Table<CloudCleanForm>> tables = new HashMap<String, Records.Table<CloudCleanForm>>();

    public synchronized int getByStaticPolicy() {
        int count = 0;
        for (CloudCleanForm policy : policies().values()) {
            count += "static".equals(policy.getPolicyType()) ? 1 : 0;
        }
        return count;
    }

    public synchronized Paging queryByPage(Map<String, String> condition, int start, int pageSize) {
        List<CloudCleanForm> rows = new ArrayList<CloudCleanForm>();
        for (CloudCleanForm policy : policies().values()) {
            rows.add(Records.copy(policy));
        }
        return Records.page(rows, condition, start, pageSize);
    }

    public CloudCleanConfigForm getCloudCleanConf() {
        return configService().findCloudCleanConfig();
    }

    public synchronized CloudCleanForm getByIpMaskAndPolicyType(String ipMask, String sp, String policyType) {
        for (CloudCleanForm policy : policies().values()) {
            if (Objects.equals(policy.getIpMask(), ipMask) && Objects.equals(policy.getSP(), sp)
                && Objects.equals(policy.getPolicyType(), policyType)) {
                return Records.copy(policy);
            }
        }
        return null;
    }

    public synchronized void saveCloudClean(CloudCleanForm form) {
        CloudCleanForm policy = Records.copy(form);
        policy.setId(table().nextId());
        policies().put(policy.getId(), policy);
    }

    public synchronized void updateCloudClean(CloudCleanForm form) {
        find(form.getId());
        policies().put(form.getId(), Records.copy(form));
    }

    public synchronized CloudCleanForm getById(Long id) {
        CloudCleanForm policy = policies().get(id);
        return null == policy ? null : Records.copy(policy);
    }

    public synchronized void deteleByForm(List<CloudCleanForm> forms) {
        LegoCheckedException failure = null;
        for (CloudCleanForm form : forms) {
            if (null == policies().remove(form.getId())) {
                failure = new LegoCheckedException(Records.BAD_PARAMETER);
            }
        }
        throwIf(failure);
    }

    public synchronized void enableCloudClean4CTCC(List<CloudCleanForm> forms) {
        setStatus(forms, "enable");
    }

    public synchronized void enableCloudClean4HW(List<CloudCleanForm> forms) {
        setStatus(forms, "enable");
    }

    public synchronized void disableCloudClean4CTCC(List<CloudCleanForm> forms) {
        setStatus(forms, "disable");
    }

    public synchronized void disableCloudClean4HW(List<CloudCleanForm> forms) {
        setStatus(forms, "disable");
    }

    public List<DeviceIpTopN> getTopNIPFlow(Long moId, Map<String, String> condition) {
        List<String> whiteList = Arrays.asList(valueOf(condition.get("ipWhiteList")).split("[,;\\s]+"));
        BigDecimal least = number(condition.get("ipFlowValue"));
        List<DeviceIpTopN> items = new ArrayList<DeviceIpTopN>();
        for (Map<String, String> row : ipFlows(moId)) {
            String ip = row.get("ip");
            boolean statusMatches = !"attack".equals(condition.get("ipStatus")) || "attack".equals(row.get("ipStatus"));
            boolean versionMatches = !"ipv4".equals(condition.get("ipVersion")) || IPUtil.isIpv4(ip);
            if (statusMatches && versionMatches && !whiteList.contains(ip)
                && (null == least || least.compareTo(flow(row.get("ipFlowValue"))) <= 0)) {
                DeviceIpTopN item = new DeviceIpTopN();
                item.setIp(ip);
                item.setIpFlowValue(row.get("ipFlowValue"));
                item.setIpStatus(row.get("ipStatus"));
                items.add(item);
            }
        }
        Collections.sort(items, new Comparator<DeviceIpTopN>() {
            public int compare(DeviceIpTopN a, DeviceIpTopN b) {
                return flow(b.getIpFlowValue()).compareTo(flow(a.getIpFlowValue()));
            }
        });
        BigDecimal topn = number(condition.get("topn"));
        if (null != topn && topn.intValue() < items.size()) {
            return new ArrayList<DeviceIpTopN>(items.subList(0, Math.max(0, topn.intValue())));
        }
        return items;
    }

    public CloudCleanConfigDevFlowForm getCloudCleanConfDevByDeviceId(Long moId) {
        CloudCleanConfigForm config = getCloudCleanConf();
        if (null == config || null == moId) {
            return null;
        }
        for (CloudCleanConfigDevFlowForm flow : config.getCloudCleanConfigDevFlows()) {
            if (moId.equals(flow.getDeviceId())) {
                List<Map<String, String>> rows = ipFlows(moId);
                if (!rows.isEmpty()) {
                    BigDecimal sum = BigDecimal.ZERO;
                    for (Map<String, String> row : rows) {
                        sum = sum.add(flow(row.get("ipFlowValue")));
                    }
                    flow.setCurFlowValue(sum.toPlainString());
                }
                return flow;
            }
        }
        return null;
    }

    /**
     * The data rows of a device's addresses.
     */
    private static List<Map<String, String>> ipFlows(Long moId) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : StandinData.read("deviceIpFlow")) {
            if (String.valueOf(moId).equals(row.get("moId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private void setStatus(List<CloudCleanForm> forms, String status) {
        LegoCheckedException failure = null;
        for (CloudCleanForm form : forms) {
            CloudCleanForm policy = policies().get(form.getId());
            if (null == policy) {
                failure = new LegoCheckedException(Records.BAD_PARAMETER);
            } else {
                policy.setStatus(status);
            }
        }
        throwIf(failure);
    }

    private static void throwIf(LegoCheckedException failure) {
        if (null != failure) {
            throw failure;
        }
    }

    private CloudCleanForm find(Long id) {
        CloudCleanForm policy = policies().get(id);
        if (null == policy) {
            throw new LegoCheckedException(Records.BAD_PARAMETER);
        }
        return policy;
    }

    /**
     * A number of a key or record, null when empty or not a number.
     */
    private static BigDecimal number(String value) {
        try {
            return null == value || value.trim().isEmpty() ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A flow of a record, 0 when empty or not a number.
     */
    private static BigDecimal flow(String value) {
        BigDecimal flow = number(value);
        return null == flow ? BigDecimal.ZERO : flow;
    }

    private static String valueOf(String value) {
        return null == value ? "" : value.trim();
    }

    private Records.Table<CloudCleanForm> table() {
        return tables.computeIfAbsent(Records.folder(), k -> new Records.Table<CloudCleanForm>());
    }

    private Map<Long, CloudCleanForm> policies() {
        return table().rows;
    }

    private static ICloudCleanConfigService configService() {
        return (ICloudCleanConfigService) ServiceContext.getInstance().lookup("AticBis/cloudCleanConfigService");
    }
}
