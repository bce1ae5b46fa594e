package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.bis.form.PacketFingerPrintInfoForm;
import com.hs.atic.sdk.util.PacketFileSort;
import com.hs.atic.sdk.util.PacketQueryBean;
import com.hs.atic.sdk.util.PcapLogQueryBean;
import com.hs.atic.sdk.util.ReportQueryBean;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

/**
 * Captured pcap files on the collectors and their analysis ("AticBis/packetFileService").
 */
public interface IPacketFileService {
    /**
     * One page of pcap files.
     *
     * @param collectorIps collectors to read
     * @param queryBean filter and user
     * @param start first row
     * @param pageSize rows per page
     * @param sort order of the rows
     * @return rows (PacketFileForm) and the count of all matching rows
     */
    Paging listPacketFile(List<String> collectorIps, PacketQueryBean queryBean, int start, int pageSize,
            PacketFileSort<PacketFileForm> sort);

    /**
     * @return the pcap files of an attack shown in a report (rows PacketFileForm)
     */
    Paging listPcapFileFromReport(ReportQueryBean queryBean, int start, int pageSize);

    /**
     * @return the attack sources in a pcap file (rows AttackerCountForm)
     */
    Paging findAttackSource(String collectorIp, String fileName, Integer attackType, int start,
            int pageSize);

    /**
     * @return the decoded packets of a pcap file (rows ProtocolItemForm)
     */
    Paging findPcapResolution(String fileName, String collectorIp, int start, int pageSize);

    /**
     * @param num packet number of the last decoded file
     * @return the packet's decoded text, "pcapResolutionIp:", then its bytes; "" when none
     */
    String findPcapResolutionData(int num);

    /**
     * @return the attack logs related to a pcap file (rows AttackLogDetailForm)
     */
    Paging pcap2AttackLogDetail(PcapLogQueryBean queryBean, int start, int pageSize);

    /**
     * The fingerprints of a pcap file for one protocol.
     *
     * @param fileName file
     * @param protocol protocol name, "DNS_N" for DNS (No Such Name)
     * @param collectorIp collector holding the file
     * @return fingerprints
     */
    List<PacketFingerPrintInfoForm> getFingerPinrt(String fileName, String protocol, String collectorIp);

    /**
     * @return the pcap files on a collector (rows PacketFileForm)
     */
    Paging getPcapFilesByCollector(String collectorIp, int start, int pageSize, PacketQueryBean queryBean);

    /**
     * Deletes pcap files.
     *
     * @param fileNames files
     * @param collectorIps collector of each file
     * @return the outcome text sent to the page
     */
    String delPacketFiles(String[] fileNames, String[] collectorIps);

    /**
     * @return whether the collector holds the file, null when the collector cannot be asked
     */
    Boolean findPcapFileByName(String collectorIp, String fileName);

    /**
     * @return the file's content
     */
    byte[] downloadPcapFile(String collectorIp, String fileName);
}
