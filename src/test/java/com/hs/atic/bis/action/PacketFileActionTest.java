package com.hs.atic.bis.action;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.form.AttackerCountForm;
import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.bis.form.PacketFingerPrintInfoForm;
import com.hs.atic.sdk.bis.form.ProtocolItemForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.opensymphony.xwork2.ActionProxy;

import standin.aticzone.ZoneStore;

/**
 * Captured files: the list (by device and from a report), attack sources, packets, attack logs,
 * fingerprints, the zone fingerprints and black list, existence, download and delete.
 */
public class PacketFileActionTest extends JobTestCase {
    private File files;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // ddosVersion is 4 for fwA and fwC and 1 for fwB, and the fingerprint test gets different
        // answers from fwA and fwB.
        writeData("devices", "moId,name,ipAddress,ddosType,status,ddosVersion,collectorId",
            "101,fwA,10.1.1.1,0,0,4,1", "102,fwB,10.1.1.2,0,0,1,1", "103,fwC,10.1.1.3,0,0,4,2");
        writeData("collectors", "id,ipAddress,status", "1,10.3.0.1,1", "2,10.3.0.2,2");
        writeData("zones", "zoneId,zoneName,zoneDesc,zoneType", "1,default,Default zone,1", "2,web,Web servers,2");
        writeData("zoneDevices", "zoneId,deviceId,vpnName", "2,101,", "2,103,");
        // Each record names its collector and file; custom has pcapType 1 and no zone, and the
        // other two have pcapType 2 with attack types 27 and 29.
        writeData("pcapFiles", "collectorIp,fileName,pcapId,pcapType,deviceIp,zoneId,attackType,protocol,port,fileState",
            "10.3.0.1,http-flood,1,2,10.1.1.1,2,27,6,80,0", "10.3.0.1,dns-flood,2,2,10.1.1.2,2,29,17,53,0",
            "10.3.0.1,custom,1,1,10.1.1.1,,3,0,0,0");
        files = new File(dataDir, "pcap/10.3.0.1");
        files.mkdirs();
        for (String name : new String[] {"http-flood", "dns-flood"}) {
            Files.copy(Paths.get("stubs/data/pcap/10.3.0.1", name + ".pcap"), new File(files, name + ".pcap").toPath());
        }
        // The copies share http-flood's packets; other capture has no record, and its name
        // contains a space.
        Files.copy(new File(files, "http-flood.pcap").toPath(), new File(files, "custom.pcap").toPath());
        Files.copy(new File(files, "http-flood.pcap").toPath(), new File(files, "other capture.pcap").toPath());
        signIn("admin");
        // Task cap goes to devices 101 and 103 in zone 2 before every test.
        setParameters("submitToken", "t", "addPacketTaskForm.pcapTaskName", "cap", "addPacketTaskForm.pcapType", "2",
            "addPacketTaskForm.samplingPercent", "0", "addPacketTaskForm.pcapNumber", "100", "neIds", "101,103", "zoneIds", "2");
        assertEquals("success", call("/atic/business/deployPacketTask.do"));
    }

    public void testFilesOfTheDeviceAndOfAnOffLineCollector() throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/listPacketFile.do");
        assertEquals("list", proxy.execute());
        nextRequest();
        PacketFileAction action = (PacketFileAction) proxy.getAction();
        // With no device given, the listing defaults to fwA's address 10.1.1.1.
        assertEquals("10.1.1.1", action.getPacketQueryBean().getQueryDeviceIp());
        List<PacketFileForm> rows = action.getPacketFileFormList();
        assertEquals(3, rows.size());
        assertEquals("custom", rows.get(0).getFileName());
        // A pcapType 1 record shows the zone's custom security policy as its attack type, and a
        // file with no record shows --.
        assertEquals("Custom security policy of this zone", rows.get(0).getAttackTypeName());
        assertEquals("Attack capture", rows.get(1).getPcapTypeStr());
        assertEquals("other capture", rows.get(2).getFileName());
        assertEquals("--", rows.get(2).getAttackTypeName());

        request.setParameter("packetQueryBean.queryDeviceIp", "10.1.1.3");
        proxy = getActionProxy("/atic/business/listPacketFile.do");
        assertEquals("list", proxy.execute());
        action = (PacketFileAction) proxy.getAction();
        // fwC's collector is off line, so nothing is listed.
        assertEquals("collectorOffLine", action.getCollectorStatus());
        assertTrue(action.getPacketFileFormList().isEmpty());
    }

    public void testFilesFromAReport() throws Exception {
        PacketFileAction action = fromReport("10.3.0.1", "27");
        assertEquals(1, action.getPacketFileFormList().size());
        // Attack type 27 matches the http-flood record, and the row is named after task cap.
        assertEquals("cap_1", action.getPacketFileFormList().get(0).getPcapName());
        action = fromReport("10.3.0.1", "99");
        assertTrue(action.getPacketFileFormList().isEmpty());
        // With no matching file the task ids still come back.
        assertEquals("1", action.getTaskIds());
        assertEquals("offLine", fromReport("10.3.0.2", "27").getCollectorStatus());
    }

    public void testAttackSources() throws Exception {
        setParameters("packetFileForm.fileName", "http-flood", "packetFileForm.ftpAddress", "10.3.0.1",
            "packetFileForm.attackType", "27", "packetFileForm.pcapType", "2");
        PacketFileAction action = run("/atic/business/findPacketAttackSource.do", "list");
        assertEquals("5", action.getAttackerNumber());
        AttackerCountForm first = action.getAttackerCountFormList().get(0);
        assertEquals("192.0.2.7", first.getAttackerIp());
        assertEquals(Long.valueOf(8), first.getAttackCount());
        assertEquals("192.0.2.8", action.getAttackerCountFormList().get(1).getAttackerIp());
    }

    public void testPacketsAndTheDecodingOfOne() throws Exception {
        setParameters("packetFileForm.fileName", "http-flood", "packetFileForm.ftpAddress", "10.3.0.1");
        PacketFileAction action = run("/atic/business/packetPcapResolution.do", "list");
        assertEquals(17, action.getTotal());
        ProtocolItemForm first = action.getPcapResolutionDataList().get(0);
        assertEquals("192.0.2.7", first.getSourceIp());
        assertEquals("TCP", first.getProtocolName());
        assertEquals("40001 > 80 [SYN] Seq=1000 Len=0", first.getDescription());
        // num picks one packet, and the reply carries its decoded HTTP request followed by a hex
        // dump starting at offset 0000.
        request.setParameter("num", "11");
        String data = call("/atic/business/packetPcapResolutionData.do");
        assertTrue(data, data.contains("Hypertext Transfer Protocol: GET /login.php HTTP/1.1\npcapResolutionIp:0000 "));
    }

    public void testAttackLogsOfAFile() throws Exception {
        writeData("attackEvent", "logId,deviceIp,zoneId,attackType,attackStatus,startTimeAlert,endTime",
            "1,10.1.1.1,2,27,0,-7200,-3600", "2,10.1.1.1,2,27,2,-600,", "3,10.1.1.2,2,27,0,-600,", "4,10.1.1.1,2,11,0,-600,");
        setParameters("pcapQueryBean.fileName", "http-flood", "pcapQueryBean.collectorIp", "10.3.0.1");
        PacketFileAction action = run("/atic/business/pcap2AttackLogDetail.do", "list");
        assertEquals(2, action.getTotal());
        assertEquals("Ended", action.getAttackLogDetailFormList().get(0).getAttackStatusStr());
        assertEquals("Attacking", action.getAttackLogDetailFormList().get(1).getAttackStatusStr());
    }

    public void testFingerprintsOfAnAttackFileAndOfANormalFile() throws Exception {
        setParameters("getFingerPrintForm.fileName", "http-flood", "getFingerPrintForm.collectorIp", "10.3.0.1",
            "getFingerPrintForm.attackType", "27", "getFingerPrintForm.protocol", "0");
        PacketFileAction action = run("/atic/business/openFingerPrint.do", "success");
        // Protocol "0" is replaced by HTTP, which goes with attack type 27.
        assertEquals("HTTP", action.getGetFingerPrintForm().getProtocol());
        PacketFingerPrintInfoForm print = action.getAttackFingerInfoList().get(0);
        assertEquals("474554202f", print.getContent());
        assertEquals("0", print.getOffset());
        // Percentages carry two decimals and a percent sign.
        assertEquals("100.00%", print.getPercent());
        assertEquals("75.00%", action.getAttackFingerInfoList().get(1).getPercent());

        setParameters("getFingerPrintForm.fileName", "dns-flood", "getFingerPrintForm.collectorIp", "10.3.0.1",
            "getFingerPrintForm.protocol", "DNS(No Such Name)");
        // The DNS protocol yields domain-name fingerprints in place of byte patterns.
        List<PacketFingerPrintInfoForm> names = run("/atic/business/getFingerPrint.do", "success").getAttackFingerInfoList();
        assertEquals("nx1.example.com", names.get(0).getContent());
        assertEquals("66.67%", names.get(0).getPercent());

        setParameters("getFingerPrintForm.normalFileName", "dns-flood", "getFingerPrintForm.normalCollectorIp", "10.3.0.1",
            "getFingerPrintForm.normalProtocol", "DNS(No Such Name)");
        // The normal-file reply is a text table in which the offset is -- and the two names get
        // 66.67% and 33.33%.
        assertEquals("{data : [[{name:\"content\",body:'nx1.example.com',title:'nx1.example.com'},"
            + "{name:\"offset\",body:'--',title:'--'},{name:\"percent\",body:'66.67%',title:'66.67%'}],"
            + "[{name:\"content\",body:'nx2.example.com',title:'nx2.example.com'},"
            + "{name:\"offset\",body:'--',title:'--'},{name:\"percent\",body:'33.33%',title:'33.33%'}]]}",
            call("/atic/business/getNormalFingerPrint.do"));

        request.setParameter("getFingerPrintForm.collectorIp", "10.3.0.1");
        // The listing covers all four files of the collector, whether or not they have a record.
        List<PacketFileForm> all = run("/atic/business/getAllpcapFiles.do", "success").getZonePacketInfos();
        assertEquals(4, all.size());
        assertEquals("http-flood", all.get(2).getFileName());
        assertEquals("HTTP", all.get(2).getProtocolType());
    }

    public void testZoneFingerprintsAndTheDeviceVersion() throws Exception {
        assertEquals("addFingerSuccess", deployFinger("2", "10.1.1.1", "HTTP"));
        assertEquals("474554202f", ZoneStore.current().fingerPrints().get(0).getContent());
        // fwB, with ddosVersion 1, refuses ICMP and IP fingerprints.
        assertEquals("DeviceNotSupport", deployFinger("2", "10.1.1.2", "ICMP"));
        assertEquals("DeviceNotSupport", deployFinger("2", "10.1.1.2", "IP"));
        // fwA accepts HTTP but refuses a domain fingerprint.
        assertEquals("DeviceNotSupportDomain", deployFinger("2", "10.1.1.1", "DNS(No Such Name)"));
        // Zone 9 doesn't exist, so the reply is UserNotExist.
        assertEquals("UserNotExist", deployFinger("9", "10.1.1.1", "HTTP"));
        // Only the first, accepted fingerprint reached the zone.
        assertEquals(1, ZoneStore.current().fingerPrints().size());
    }

    public void testSourcesAddedToTheZoneBlacklist() throws Exception {
        request.setParameter("zoneIdOfBlack", "2");
        // The three lists pair up by position into the address, protocol and port of each source.
        request.addParameter("ipsOfBlack", new String[] {"192.0.2.7", "2001:db8::7"});
        request.addParameter("protocolsOfBlack", new String[] {"TCP", "OTHER"});
        request.addParameter("portsOfBlack", new String[] {"80", "0"});
        assertEquals("success", call("/atic/business/addBlacklist.do"));
        List<ZoneBlacklistForm> blacklist = ZoneStore.current().blacklists();
        // An IPv4 address gets mask /32 and an IPv6 address /128.
        assertEquals("192.0.2.7/32", blacklist.get(0).getIpAndMask());
        assertEquals("2001:db8::7/128", blacklist.get(1).getIpAndMask());
        // Protocol OTHER is stored as ALL.
        assertEquals("ALL", blacklist.get(1).getProtocol());
    }

    public void testExistenceDownloadAndDelete() throws Exception {
        assertEquals("exist", exists("10.3.0.1", "other capture"));
        assertEquals("noexist", exists("10.3.0.1", "missing"));
        // The off-line collector answers offLine whatever the file name.
        assertEquals("offLine", exists("10.3.0.2", "other capture"));

        setParameters("collectorAddress", "10.3.0.1", "fileName", "other capture");
        executeAction("/atic/business/pcapFileDownload.do");
        // The space in the file name becomes an underscore in the download name, and .pcap is
        // added.
        assertEquals("attachment;filename=other_capture.pcap", response.getHeader("Content-Disposition"));
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File(files, "other capture.pcap").toPath()),
            response.getContentAsByteArray()));
        nextRequest();

        // Delete pairs each file name with its collector by position.
        setParameters("zonePacketFileNames", "custom", "collectorIps", "10.3.0.1");
        assertEquals("success", call("/atic/business/delPacketFiles.do"));
        assertFalse(new File(files, "custom.pcap").exists());
    }

    private PacketFileAction fromReport(String collectorIp, String attackType) throws Exception {
        setParameters("collectorIp", collectorIp, "deviceId", "101", "attackType", attackType);
        return run("/atic/business/listPcapFileFromReport.do", "list");
    }

    private String deployFinger(String zoneId, String deviceIp, String protocol) throws Exception {
        setParameters("zoneId", zoneId, "deviceIp", deviceIp, "protocol", protocol, "contents", "474554202f", "offsets", "0");
        return call("/atic/business/deployZoneFinger.do");
    }

    private String exists(String collectorIp, String fileName) throws Exception {
        setParameters("collectorAddress", collectorIp, "fileName", fileName);
        return call("/atic/business/queryPcapFileExist.do");
    }

    private PacketFileAction run(String uri, String result) throws Exception {
        ActionProxy proxy = getActionProxy(uri);
        assertEquals(result, proxy.execute());
        nextRequest();
        return (PacketFileAction) proxy.getAction();
    }

    /**
     * Names and values alternate; an odd count throws ArrayIndexOutOfBoundsException when the last
     * name has no value.
     */
    private void setParameters(String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            request.setParameter(namesAndValues[i], namesAndValues[i + 1]);
        }
    }
}
