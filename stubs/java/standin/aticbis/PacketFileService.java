/*
 * Stand-in for the collectors' captured files ("AticBis/packetFileService"): the files a collector
 * holds are the capture files <data folder>/pcap/<collector IP>/<name>.pcap (libpcap format, see
 * Pcap), listed, checked, sent and deleted there. A file is named without its ".pcap" in the rows.
 * What the collector knows about a file besides its packets comes from the data table
 *  pcapFiles.csv: collectorIp, fileName (without ".pcap"), pcapId (id of the capture task),
 *      pcapType (0 global, 1 ACL, 2 attack, 3 abnormal), deviceIp (the capturing device), zoneId,
 *      attackType, protocol, port, fileState (0 completed, 1 being written);
 * a file without a row has type 0, no device and no zone, and attack type, protocol and port 0;
 * a file of no device is listed with the files of every device its collector serves.
 * The capture time of a file is the time of its first packet. Attack sources, the packet list
 * and each packet's decoding, and the fingerprints are read from the packets: attack sources
 * count the packets of each source address, whatever the attack type; fingerprints are the byte
 * strings (hex, 4 to 32 bytes) that two or more packets of a protocol (or its only packet) carry
 * at the same offset (IP: of the IP packet; TCP, UDP, ICMP, HTTP, DNS: of the payload), the
 * most frequent first, ten at most, with the share of the protocol's packets that carry them; for
 * DNS_N they are the names asked in "No such name" replies. The packet list remembers its file
 * for the decoding of one packet (findPcapResolutionData). The attack logs of a file are the attack events of the data table attackEvent.csv (see
 * AticAnalysis/dataStatService) of the file's device, zone and attack type. A user who is not an
 * administrator sees the files of the devices he may see and the files of no device.
 */
package standin.aticbis;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.hs.atic.sdk.bis.form.AttackLogDetailForm;
import com.hs.atic.sdk.bis.form.AttackerCountForm;
import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.bis.form.PacketFingerPrintInfoForm;
import com.hs.atic.sdk.bis.form.ProtocolItemForm;
import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.sdk.util.PacketFileSort;
import com.hs.atic.sdk.util.PacketQueryBean;
import com.hs.atic.sdk.util.PcapLogQueryBean;
import com.hs.atic.sdk.util.ReportQueryBean;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;

import standin.StandinData;
import standin.neglobalapp.AticDeviceService;

/**
 * The captured files of the collectors.
 */
public class PacketFileService implements IPacketFileService {
    /** A file that cannot be read as a capture file. */
    private static final long UNREADABLE = 570507L;

    /** Shortest fingerprint in bytes. */
    private static final int FINGER_MIN = 4;

    /** Longest fingerprint in bytes. */
    private static final int FINGER_MAX = 32;

    /** Offsets searched for fingerprints. */
    private static final int FINGER_OFFSETS = 512;

    /** Fingerprints given at most. */
    private static final int FINGER_COUNT = 10;

    /** Collector status of an on-line collector. */
    private static final int ON_LINE = 1;

    /** The file whose packets findPcapResolution listed last. */
    private File resolved;

    public Paging listPacketFile(List<String> collectorIps, PacketQueryBean queryBean, int start, int pageSize,
        PacketFileSort<PacketFileForm> sort) {
        List<PacketFileForm> rows = new ArrayList<PacketFileForm>();
        if (null != collectorIps) {
            for (String collectorIp : collectorIps) {
                rows.addAll(files(collectorIp, queryBean));
            }
        }
        if (null != sort) {
            Collections.sort(rows, sort);
        }
        return Records.page(rows, new HashMap<String, String>(), start, pageSize);
    }

    public Paging listPcapFileFromReport(ReportQueryBean queryBean, int start, int pageSize) {
        List<String> collectorIps = new ArrayList<String>();
        if (null != queryBean.getCollectorIp() && !queryBean.getCollectorIp().isEmpty()) {
            collectorIps.add(queryBean.getCollectorIp());
        } else {
            String[] folders = new File(StandinData.dir(), "pcap").list();
            collectorIps.addAll(Arrays.asList(null == folders ? new String[0] : folders));
        }
        List<PacketFileForm> rows = new ArrayList<PacketFileForm>();
        for (String collectorIp : collectorIps) {
            for (PacketFileForm form : files(collectorIp, null)) {
                Map<String, String> row = row(collectorIp, form.getFileName());
                String deviceIp = null == row ? "" : row.getOrDefault("deviceIp", "");
                if (same(queryBean.getDeviceIp(), deviceIp) && same(queryBean.getZoneId(), form.getZoneId())
                    && same(queryBean.getAttackType(), form.getAttackType()) && same(queryBean.getProtocol(), form.getProtocol())
                    && same(queryBean.getPort(), form.getPort()) && within(form.getStartTime(), queryBean.getStartTime(),
                        queryBean.getEndTime())) {
                    rows.add(form);
                }
            }
        }
        Collections.sort(rows, Collections.reverseOrder(Comparator.comparing(PacketFileForm::getStartTime)));
        return Records.page(rows, new HashMap<String, String>(), start, pageSize);
    }

    public Paging findAttackSource(String collectorIp, String fileName, Integer attackType, int start, int pageSize) {
        Map<String, Long> counts = new HashMap<String, Long>();
        for (Pcap.Packet packet : packets(collectorIp, fileName)) {
            if (null != packet.source) {
                counts.merge(packet.source, 1L, Long::sum);
            }
        }
        List<AttackerCountForm> rows = new ArrayList<AttackerCountForm>();
        for (Map.Entry<String, Long> count : counts.entrySet()) {
            AttackerCountForm form = new AttackerCountForm();
            form.setAttackerIp(count.getKey());
            form.setAttackCount(count.getValue());
            rows.add(form);
        }
        rows.sort(Comparator.comparing(AttackerCountForm::getAttackCount).reversed()
            .thenComparing(AttackerCountForm::getAttackerIp));
        return Records.page(rows, new HashMap<String, String>(), start, pageSize);
    }

    public Paging findPcapResolution(String fileName, String collectorIp, int start, int pageSize) {
        List<ProtocolItemForm> rows = new ArrayList<ProtocolItemForm>();
        for (Pcap.Packet packet : packets(collectorIp, fileName)) {
            ProtocolItemForm form = new ProtocolItemForm();
            form.setId(packet.number);
            form.setTime(packet.time());
            form.setSourceIp(packet.source);
            form.setDestinationIp(packet.destination);
            form.setProtocolName(packet.protocolName());
            form.setDescription(packet.summary());
            rows.add(form);
        }
        synchronized (this) {
            resolved = file(collectorIp, fileName);
        }
        return Records.page(rows, new HashMap<String, String>(), start, pageSize);
    }

    public String findPcapResolutionData(int num) {
        File file;
        synchronized (this) {
            file = resolved;
        }
        if (null == file || !file.isFile()) {
            return "";
        }
        for (Pcap.Packet packet : read(file)) {
            if (packet.number == num) {
                return packet.decode() + "pcapResolutionIp:" + Pcap.hexDump(packet.frame);
            }
        }
        return "";
    }

    public Paging pcap2AttackLogDetail(PcapLogQueryBean queryBean, int start, int pageSize) {
        Map<String, String> file = null == queryBean.getFileName() ? null
            : row(queryBean.getCollectorIp(), queryBean.getFileName());
        String deviceIp = null == file ? "" : file.getOrDefault("deviceIp", "");
        if (null != queryBean.getDeviceId()) {
            Map<String, String> device = AticDeviceService.row(queryBean.getDeviceId());
            deviceIp = null == device ? String.valueOf(queryBean.getDeviceId()) : device.get("ipAddress");
        }
        String zoneId = null != queryBean.getZoneId() ? queryBean.getZoneId() : null == file ? null : file.get("zoneId");
        String attackType = null != queryBean.getAttackType() ? String.valueOf(queryBean.getAttackType())
            : null == file ? null : file.get("attackType");
        long now = System.currentTimeMillis() / 1000;
        List<AttackLogDetailForm> rows = new ArrayList<AttackLogDetailForm>();
        for (Map<String, String> event : StandinData.read("attackEvent")) {
            long from = time(event.get("startTimeAlert"), now);
            long to = time(event.get("endTime"), now);
            boolean inSpan = (null == queryBean.getEndTime() || queryBean.getEndTime() <= 0 || from <= queryBean.getEndTime())
                && (null == queryBean.getStartTime() || queryBean.getStartTime() <= 0 || to >= queryBean.getStartTime());
            if (same(deviceIp, event.get("deviceIp")) && same(zoneId, event.get("zoneId"))
                && same(attackType, event.get("attackType")) && inSpan) {
                AttackLogDetailForm form = new AttackLogDetailForm();
                form.setAttackTypeValue((int) AticDeviceService.toLong(event.get("attackType"), 0));
                form.setAttackStatus((int) AticDeviceService.toLong(event.get("attackStatus"), 0));
                rows.add(form);
            }
        }
        return Records.page(rows, new HashMap<String, String>(), start, pageSize);
    }

    public List<PacketFingerPrintInfoForm> getFingerPinrt(String fileName, String protocol, String collectorIp) {
        List<Pcap.Packet> packets = packets(collectorIp, fileName);
        if ("DNS_N".equalsIgnoreCase(protocol)) {
            return noSuchNames(packets);
        }
        List<byte[]> data = new ArrayList<byte[]>();
        for (Pcap.Packet packet : packets) {
            if (carries(packet, protocol)) {
                data.add("IP".equalsIgnoreCase(protocol) ? packet.ipPacket() : packet.payload());
            }
        }
        return fingerprints(data);
    }

    public Paging getPcapFilesByCollector(String collectorIp, int start, int pageSize, PacketQueryBean queryBean) {
        List<PacketFileForm> rows = files(collectorIp, queryBean);
        Collections.sort(rows, Collections.reverseOrder(Comparator.comparing(PacketFileForm::getStartTime)));
        return Records.page(rows, new HashMap<String, String>(), start, pageSize);
    }

    /**
     * @return "success" when every file was deleted, else "failure"
     */
    public String delPacketFiles(String[] fileNames, String[] collectorIps) {
        boolean deleted = true;
        for (int i = 0; i < fileNames.length; i++) {
            File file = null == collectorIps || i >= collectorIps.length ? null : file(collectorIps[i], fileNames[i]);
            deleted &= null != file && file.delete();
        }
        return deleted ? "success" : "failure";
    }

    /**
     * @return null when no collector on line has the address
     */
    public Boolean findPcapFileByName(String collectorIp, String fileName) {
        ICollectorService collectors = (ICollectorService) ServiceContext.getInstance().lookup("collectorApp/collectorService");
        for (CollectorInfo collector : collectors.listCollector(null)) {
            if (collector.getIpAddress().equals(collectorIp) && ON_LINE == collector.getStatus()) {
                return null != file(collectorIp, fileName);
            }
        }
        return null;
    }

    /**
     * @throws LegoCheckedException 570505 when the collector has no such file
     */
    public byte[] downloadPcapFile(String collectorIp, String fileName) {
        File file = file(collectorIp, fileName);
        if (null == file) {
            throw new LegoCheckedException(Records.BAD_PARAMETER, new String[] {fileName});
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new LegoCheckedException(UNREADABLE, new String[] {fileName});
        }
    }

    /**
     * The rows of a collector's files that pass the filter (device, type, state, user).
     */
    private List<PacketFileForm> files(String collectorIp, PacketQueryBean filter) {
        List<PacketFileForm> rows = new ArrayList<PacketFileForm>();
        File folder = folder(collectorIp);
        File[] files = null == folder ? null : folder.listFiles((dir, name) -> name.endsWith(".pcap"));
        if (null == files) {
            return rows;
        }
        Arrays.sort(files);
        for (File file : files) {
            String fileName = file.getName().substring(0, file.getName().length() - ".pcap".length());
            Map<String, String> row = row(collectorIp, fileName);
            if (null == row) {
                row = new HashMap<String, String>();
            }
            String deviceIp = row.getOrDefault("deviceIp", "");
            if (null != filter) {
                Map<String, String> device = deviceIp.isEmpty() ? null : AticDeviceService.rowByIp(deviceIp);
                boolean visible = !Boolean.FALSE.equals(filter.getIsAdmin()) || null == device
                    || AticDeviceService.isVisible(device, filter.getCurrentUseId());
                boolean ofDevice = deviceIp.isEmpty() || same(filter.getQueryDeviceIp(), deviceIp);
                if (!visible || !ofDevice || !same(filter.getPcapType(), row.getOrDefault("pcapType", "0"))
                    || !same(filter.getFileState(), row.getOrDefault("fileState", "0"))) {
                    continue;
                }
            }
            PacketFileForm form = new PacketFileForm();
            form.setFileName(fileName);
            form.setFtpAddress(collectorIp);
            form.setPcapId(number(row.get("pcapId")));
            form.setPcapType((int) AticDeviceService.toLong(row.get("pcapType"), 0));
            form.setZoneId(number(row.get("zoneId")));
            form.setAttackType((int) AticDeviceService.toLong(row.get("attackType"), 0));
            form.setProtocol((int) AticDeviceService.toLong(row.get("protocol"), 0));
            form.setPort((int) AticDeviceService.toLong(row.get("port"), 0));
            form.setStartTime(startTime(file));
            rows.add(form);
        }
        return rows;
    }

    private static Long startTime(File file) {
        try {
            List<Pcap.Packet> packets = Pcap.read(file);
            if (!packets.isEmpty()) {
                return packets.get(0).seconds;
            }
        } catch (IOException e) {
            // an unreadable file keeps the time it was written
        }
        return file.lastModified() / 1000;
    }

    /**
     * The record of pcapFiles.csv of a file, or null.
     */
    private static Map<String, String> row(String collectorIp, String fileName) {
        String name = bare(fileName);
        for (Map<String, String> row : StandinData.read("pcapFiles")) {
            if (row.getOrDefault("collectorIp", "").equals(collectorIp) && bare(row.get("fileName")).equals(name)) {
                return row;
            }
        }
        return null;
    }

    private static String bare(String fileName) {
        return null == fileName ? "" : fileName.endsWith(".pcap") ? fileName.substring(0, fileName.length() - 5) : fileName;
    }

    /**
     * The folder of a collector's files, or null when the address cannot name one.
     */
    private static File folder(String collectorIp) {
        return safe(collectorIp) ? new File(new File(StandinData.dir(), "pcap"), collectorIp) : null;
    }

    /**
     * A collector's file, named with or without ".pcap", or null when it has none.
     */
    private static File file(String collectorIp, String fileName) {
        File folder = folder(collectorIp);
        if (null == folder || !safe(fileName)) {
            return null;
        }
        for (String name : new String[] {fileName, fileName + ".pcap"}) {
            File file = new File(folder, name);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static boolean safe(String name) {
        return null != name && !name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.contains("..");
    }

    private static List<Pcap.Packet> packets(String collectorIp, String fileName) {
        File file = file(collectorIp, fileName);
        if (null == file) {
            throw new LegoCheckedException(Records.BAD_PARAMETER, new String[] {fileName});
        }
        return read(file);
    }

    private static List<Pcap.Packet> read(File file) {
        try {
            return Pcap.read(file);
        } catch (IOException e) {
            throw new LegoCheckedException(UNREADABLE, new String[] {file.getName()});
        }
    }

    /**
     * Whether a packet belongs to the protocol of a fingerprint: IP (or none) any IP packet.
     */
    private static boolean carries(Pcap.Packet packet, String protocol) {
        String name = null == protocol ? "IP" : protocol.trim().toUpperCase(Locale.ENGLISH);
        switch (name) {
            case "TCP":
                return Pcap.TCP == packet.protocol;
            case "UDP":
                return Pcap.UDP == packet.protocol;
            case "ICMP":
                return Pcap.ICMP == packet.protocol || Pcap.ICMPV6 == packet.protocol;
            case "HTTP":
                return packet.isHttp();
            case "DNS":
                return packet.isDns();
            default:
                return packet.ipOffset >= 0;
        }
    }

    /**
     * The byte strings that packets share at the same offset.
     */
    private static List<PacketFingerPrintInfoForm> fingerprints(List<byte[]> data) {
        Map<String, List<Integer>> windows = new LinkedHashMap<String, List<Integer>>();
        for (int i = 0; i < data.size(); i++) {
            byte[] bytes = data.get(i);
            for (int offset = 0; offset + FINGER_MIN <= bytes.length && offset < FINGER_OFFSETS; offset++) {
                String key = offset + ":" + Pcap.hex(bytes, offset, offset + FINGER_MIN);
                windows.computeIfAbsent(key, k -> new ArrayList<Integer>()).add(i);
            }
        }
        List<Map.Entry<String, List<Integer>>> candidates = new ArrayList<Map.Entry<String, List<Integer>>>(windows.entrySet());
        candidates.sort((a, b) -> b.getValue().size() != a.getValue().size() ? b.getValue().size() - a.getValue().size()
            : offset(a.getKey()) - offset(b.getKey()));
        List<int[]> taken = new ArrayList<int[]>();
        List<List<Integer>> takenBy = new ArrayList<List<Integer>>();
        List<PacketFingerPrintInfoForm> prints = new ArrayList<PacketFingerPrintInfoForm>();
        for (Map.Entry<String, List<Integer>> candidate : candidates) {
            List<Integer> group = candidate.getValue();
            int offset = offset(candidate.getKey());
            if (group.size() < Math.min(2, data.size()) || prints.size() == FINGER_COUNT
                || overlaps(offset, offset + FINGER_MIN, group, taken, takenBy)) {
                continue;
            }
            byte[] first = data.get(group.get(0));
            int end = offset + FINGER_MIN;
            while (end - offset < FINGER_MAX && sameByteAt(end, group, data)) {
                end++;
            }
            taken.add(new int[] {offset, end});
            takenBy.add(group);
            prints.add(print(Pcap.hex(first, offset, end), String.valueOf(offset), group.size(), data.size()));
        }
        return prints;
    }

    private static boolean overlaps(int from, int to, List<Integer> group, List<int[]> taken, List<List<Integer>> takenBy) {
        for (int i = 0; i < taken.size(); i++) {
            if (from < taken.get(i)[1] && taken.get(i)[0] < to && !Collections.disjoint(group, takenBy.get(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameByteAt(int at, List<Integer> group, List<byte[]> data) {
        byte[] first = data.get(group.get(0));
        for (Integer i : group) {
            byte[] bytes = data.get(i);
            if (at >= bytes.length || at >= first.length || bytes[at] != first[at]) {
                return false;
            }
        }
        return true;
    }

    private static int offset(String key) {
        return Integer.parseInt(key.substring(0, key.indexOf(':')));
    }

    /**
     * The names asked in "No such name" DNS replies.
     */
    private static List<PacketFingerPrintInfoForm> noSuchNames(List<Pcap.Packet> packets) {
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        int replies = 0;
        for (Pcap.Packet packet : packets) {
            Pcap.Dns dns = packet.isDns() ? Pcap.Dns.of(packet.payload()) : null;
            if (null != dns && dns.response && 3 == dns.rcode) {
                replies++;
                counts.merge(dns.name, 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> names = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
        names.sort((a, b) -> b.getValue() - a.getValue());
        List<PacketFingerPrintInfoForm> prints = new ArrayList<PacketFingerPrintInfoForm>();
        for (Map.Entry<String, Integer> name : names.subList(0, Math.min(FINGER_COUNT, names.size()))) {
            prints.add(print(name.getKey(), "--", name.getValue(), replies));
        }
        return prints;
    }

    private static PacketFingerPrintInfoForm print(String content, String offset, int count, int total) {
        PacketFingerPrintInfoForm form = new PacketFingerPrintInfoForm();
        form.setContent(content);
        form.setOffset(offset);
        form.setPercent(String.format(Locale.ENGLISH, "%.2f%%", 100.0 * count / total));
        return form;
    }

    /**
     * Whether a value passes a filter: a null or empty filter lets every value pass.
     */
    private static boolean same(Object filter, Object value) {
        return null == filter || String.valueOf(filter).isEmpty() || String.valueOf(filter).equals(String.valueOf(value));
    }

    private static boolean within(Long time, Long from, Long to) {
        return (null == from || from <= 0 || time >= from) && (null == to || to <= 0 || time <= to);
    }

    /**
     * A time cell in seconds; negative is relative to now, empty is now.
     */
    private static long time(String value, long now) {
        long time = AticDeviceService.toLong(value, 0);
        return 0 == time ? now : time < 0 ? now + time : time;
    }

    private static Long number(String value) {
        return null == value || value.trim().isEmpty() ? null : Long.valueOf(value.trim());
    }
}
