/*
 * Reader of capture files for the packet file stand-in (outside code): the libpcap format, a
 * 24-byte global header (magic a1b2c3d4 with microseconds or a1b23c4d with nanoseconds, in either
 * byte order; link type 1 Ethernet, with or without an 802.1Q tag, or 101 raw IP) and records of
 * a 16-byte header (seconds, fraction, captured length, original length) and the frame. Frames
 * are decoded as IPv4 or IPv6 (skipping IPv6 extension headers), then TCP, UDP or ICMP; HTTP is
 * TCP to or from port 80 and DNS is UDP to or from port 53.
 */
package standin.aticbis;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.hs.vsm.common.sdk.util.IPUtil4Atic;

/**
 * The packets of a capture file.
 */
final class Pcap {
    /** Link type of Ethernet frames. */
    private static final int LINK_ETHERNET = 1;

    /** Link type of bare IP packets. */
    private static final int LINK_RAW = 101;

    static final int TCP = 6;

    static final int UDP = 17;

    static final int ICMP = 1;

    static final int ICMPV6 = 58;

    private Pcap() {
    }

    /**
     * One captured packet and what its headers say; offsets index the frame, -1 when absent.
     */
    static final class Packet {
        int number;

        long seconds;

        /** fraction of the second in microseconds */
        long micros;

        boolean ethernet;

        byte[] frame;

        int ipOffset = -1;

        int ipVersion;

        String source;

        String destination;

        int ttl;

        int protocol = -1;

        int transportOffset = -1;

        int payloadOffset = -1;

        /** end of the IP packet within the frame (Ethernet padding excluded) */
        int end;

        int sourcePort = -1;

        int destinationPort = -1;

        /**
         * The bytes after the transport header; none when the packet has no transport header.
         */
        byte[] payload() {
            return payloadOffset < 0 ? new byte[0] : Arrays.copyOfRange(frame, payloadOffset, end);
        }

        /**
         * The IP packet; none when the frame holds no IP packet.
         */
        byte[] ipPacket() {
            return ipOffset < 0 ? new byte[0] : Arrays.copyOfRange(frame, ipOffset, end);
        }

        boolean hasPort(int port) {
            return sourcePort == port || destinationPort == port;
        }

        boolean isHttp() {
            return TCP == protocol && hasPort(80) && payloadOffset >= 0 && end > payloadOffset;
        }

        boolean isDns() {
            return UDP == protocol && hasPort(53) && payloadOffset >= 0;
        }

        /**
         * TCP, UDP, ICMP, HTTP, DNS, ICMPv6, IPv4, IPv6 or the EtherType of another frame.
         */
        String protocolName() {
            if (isHttp()) {
                return "HTTP";
            }
            if (isDns()) {
                return "DNS";
            }
            switch (protocol) {
                case TCP:
                    return "TCP";
                case UDP:
                    return "UDP";
                case ICMP:
                    return "ICMP";
                case ICMPV6:
                    return "ICMPv6";
                default:
                    return ipOffset >= 0 ? "IPv" + ipVersion : "Ethernet";
            }
        }

        String time() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000))
                + String.format(".%06d", micros);
        }

        /**
         * One line about the packet, as a packet list shows it.
         */
        String summary() {
            if (isDns()) {
                Dns dns = Dns.of(payload());
                return null == dns ? "DNS" : dns.toString();
            }
            if (isHttp()) {
                String text = new String(payload(), StandardCharsets.ISO_8859_1);
                int line = text.indexOf("\r\n");
                return line > 0 ? text.substring(0, line) : sourcePort + " > " + destinationPort + " Len=" + text.length();
            }
            if (TCP == protocol && transportOffset >= 0) {
                return sourcePort + " > " + destinationPort + " [" + tcpFlags(frame[transportOffset + 13]) + "] Seq="
                    + u32(frame, transportOffset + 4) + " Len=" + (end - payloadOffset);
            }
            if (UDP == protocol && transportOffset >= 0) {
                return sourcePort + " > " + destinationPort + " Len=" + (end - payloadOffset);
            }
            if ((ICMP == protocol || ICMPV6 == protocol) && transportOffset >= 0) {
                int type = frame[transportOffset] & 0xFF;
                int code = frame[transportOffset + 1] & 0xFF;
                if (8 == type || 128 == type) {
                    return "Echo (ping) request id=" + u16(frame, transportOffset + 4) + " seq=" + u16(frame, transportOffset + 6);
                }
                if (0 == type || 129 == type) {
                    return "Echo (ping) reply id=" + u16(frame, transportOffset + 4) + " seq=" + u16(frame, transportOffset + 6);
                }
                return "Type " + type + " Code " + code;
            }
            return "Len=" + frame.length;
        }

        /**
         * The packet decoded layer by layer, one line per layer.
         */
        String decode() {
            StringBuilder text = new StringBuilder();
            text.append("Frame ").append(number).append(": ").append(frame.length).append(" bytes captured, ")
                .append(time()).append('\n');
            if (ethernet) {
                text.append("Ethernet II, Src: ").append(mac(frame, 6)).append(", Dst: ").append(mac(frame, 0))
                    .append('\n');
            }
            if (ipOffset >= 0) {
                text.append(4 == ipVersion ? "Internet Protocol Version 4" : "Internet Protocol Version 6")
                    .append(", Src: ").append(source).append(", Dst: ").append(destination)
                    .append(4 == ipVersion ? ", TTL: " : ", Hop limit: ").append(ttl).append(", Length: ")
                    .append(end - ipOffset).append('\n');
            }
            if (TCP == protocol && transportOffset >= 0) {
                text.append("Transmission Control Protocol, Src Port: ").append(sourcePort).append(", Dst Port: ")
                    .append(destinationPort).append(", Seq: ").append(u32(frame, transportOffset + 4))
                    .append(", Flags: [").append(tcpFlags(frame[transportOffset + 13])).append("], Len: ")
                    .append(end - payloadOffset).append('\n');
            } else if (UDP == protocol && transportOffset >= 0) {
                text.append("User Datagram Protocol, Src Port: ").append(sourcePort).append(", Dst Port: ")
                    .append(destinationPort).append(", Length: ").append(end - transportOffset).append('\n');
            } else if ((ICMP == protocol || ICMPV6 == protocol) && transportOffset >= 0) {
                text.append(ICMP == protocol ? "Internet Control Message Protocol" : "Internet Control Message Protocol v6")
                    .append(", Type: ").append(frame[transportOffset] & 0xFF).append(", Code: ")
                    .append(frame[transportOffset + 1] & 0xFF).append('\n');
            }
            if (isHttp()) {
                text.append("Hypertext Transfer Protocol: ").append(summary()).append('\n');
            } else if (isDns()) {
                text.append("Domain Name System: ").append(summary()).append('\n');
            }
            return text.toString();
        }
    }

    /**
     * The first question of a DNS message.
     */
    static final class Dns {
        int id;

        boolean response;

        int rcode;

        String name;

        int type;

        /**
         * The message, or null when the bytes are no DNS message with a question.
         */
        static Dns of(byte[] data) {
            if (data.length < 12 || 0 == u16(data, 4)) {
                return null;
            }
            Dns dns = new Dns();
            dns.id = u16(data, 0);
            dns.response = (data[2] & 0x80) != 0;
            dns.rcode = data[3] & 0x0F;
            StringBuilder name = new StringBuilder();
            int at = 12;
            while (at < data.length && 0 != data[at]) {
                int length = data[at] & 0xFF;
                // A label length of 0xC0 or more, as a compression pointer has, makes the bytes
                // count as no DNS message here, so only a question name written out in plain
                // labels is read.
                if (length >= 0xC0 || at + 1 + length > data.length) {
                    return null;
                }
                if (name.length() > 0) {
                    name.append('.');
                }
                name.append(new String(data, at + 1, length, StandardCharsets.ISO_8859_1));
                at += 1 + length;
            }
            if (at + 3 > data.length) {
                return null;
            }
            dns.name = name.toString();
            dns.type = u16(data, at + 1);
            return dns;
        }

        @Override
        public String toString() {
            String kind = 1 == type ? "A" : 28 == type ? "AAAA" : 15 == type ? "MX" : 16 == type ? "TXT" : "type " + type;
            String id16 = String.format("0x%04x", id);
            if (!response) {
                return "Standard query " + id16 + " " + kind + " " + name;
            }
            return "Standard query response " + id16 + (3 == rcode ? " No such name " : 0 == rcode ? " " : " rcode " + rcode + " ")
                + kind + " " + name;
        }
    }

    /**
     * Reads the packets of a capture file.
     *
     * @param file capture file
     * @return packets, numbered from 1
     * @throws IOException when the file cannot be read or is no capture file
     */
    static List<Packet> read(File file) throws IOException {
        List<Packet> packets = new ArrayList<Packet>();
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            byte[] header = new byte[24];
            in.readFully(header);
            int magic = (int) u32(header, 0);
            boolean little;
            boolean nanos;
            if (0xA1B2C3D4 == magic || 0xA1B23C4D == magic) {
                little = false;
                nanos = 0xA1B23C4D == magic;
            } else if (0xD4C3B2A1 == magic || 0x4D3CB2A1 == magic) {
                little = true;
                nanos = 0x4D3CB2A1 == magic;
            } else {
                throw new IOException(file + " is not a pcap file");
            }
            int link = (int) number(header, 20, little);
            byte[] record = new byte[16];
            while (true) {
                try {
                    in.readFully(record);
                } catch (EOFException e) {
                    break;
                }
                Packet packet = new Packet();
                packet.number = packets.size() + 1;
                packet.seconds = number(record, 0, little);
                // Nanosecond fractions are divided down to microseconds, so their last three
                // digits are dropped.
                packet.micros = nanos ? number(record, 4, little) / 1000 : number(record, 4, little);
                packet.frame = new byte[(int) number(record, 8, little)];
                in.readFully(packet.frame);
                decode(packet, link);
                packets.add(packet);
            }
        }
        return packets;
    }

    private static void decode(Packet packet, int link) {
        byte[] f = packet.frame;
        packet.end = f.length;
        int at;
        int version;
        if (LINK_ETHERNET == link) {
            packet.ethernet = true;
            if (f.length < 14) {
                return;
            }
            int type = u16(f, 12);
            at = 14;
            if (0x8100 == type && f.length >= 18) {
                type = u16(f, 16);
                at = 18;
            }
            version = 0x0800 == type ? 4 : 0x86DD == type ? 6 : 0;
        } else if (LINK_RAW == link) {
            at = 0;
            version = f.length > 0 ? (f[0] & 0xF0) >> 4 : 0;
        } else {
            return;
        }
        if (4 == version && f.length >= at + 20) {
            int headerLength = (f[at] & 0x0F) * 4;
            packet.end = Math.min(f.length, at + u16(f, at + 2));
            packet.ttl = f[at + 8] & 0xFF;
            packet.source = address(f, at + 12, 4);
            packet.destination = address(f, at + 16, 4);
            packet.ipOffset = at;
            packet.ipVersion = 4;
            packet.protocol = f[at + 9] & 0xFF;
            boolean firstFragment = 0 == (u16(f, at + 6) & 0x1FFF);
            // Only the first fragment is decoded past the IP header, so later fragments get no
            // ports or payload and show as plain IPv4.
            if (firstFragment) {
                transport(packet, at + headerLength);
            }
        } else if (6 == version && f.length >= at + 40) {
            packet.end = Math.min(f.length, at + 40 + u16(f, at + 4));
            packet.ttl = f[at + 7] & 0xFF;
            packet.source = address(f, at + 8, 16);
            packet.destination = address(f, at + 24, 16);
            packet.ipOffset = at;
            packet.ipVersion = 6;
            int next = f[at + 6] & 0xFF;
            int offset = at + 40;
            // Only extension headers 0, 43, 60 and 44 are skipped, so any other next-header value,
            // such as an authentication header (51), is taken as the transport protocol.
            while ((0 == next || 43 == next || 60 == next || 44 == next) && offset + 8 <= packet.end) {
                int length = 44 == next ? 8 : ((f[offset + 1] & 0xFF) + 1) * 8;
                next = f[offset] & 0xFF;
                offset += length;
            }
            packet.protocol = next;
            transport(packet, offset);
        }
    }

    private static void transport(Packet packet, int at) {
        byte[] f = packet.frame;
        if (TCP == packet.protocol && packet.end >= at + 20) {
            packet.sourcePort = u16(f, at);
            packet.destinationPort = u16(f, at + 2);
            packet.transportOffset = at;
            packet.payloadOffset = Math.min(packet.end, at + ((f[at + 12] & 0xF0) >> 4) * 4);
        } else if (UDP == packet.protocol && packet.end >= at + 8) {
            packet.sourcePort = u16(f, at);
            packet.destinationPort = u16(f, at + 2);
            packet.transportOffset = at;
            packet.payloadOffset = at + 8;
        } else if ((ICMP == packet.protocol || ICMPV6 == packet.protocol) && packet.end >= at + 8) {
            packet.transportOffset = at;
            packet.payloadOffset = at + 8;
        }
    }

    /**
     * The bytes as a hex dump: offset, 16 bytes in hex, the same bytes as text.
     */
    static String hexDump(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (int line = 0; line < data.length; line += 16) {
            text.append(String.format("%04x ", line));
            StringBuilder chars = new StringBuilder();
            for (int i = line; i < line + 16; i++) {
                if (i < data.length) {
                    text.append(String.format(" %02x", data[i] & 0xFF));
                    chars.append(data[i] >= 0x20 && data[i] < 0x7F ? (char) data[i] : '.');
                } else {
                    text.append("   ");
                }
            }
            text.append("  ").append(chars).append('\n');
        }
        return text.toString();
    }

    static String hex(byte[] data, int from, int to) {
        StringBuilder text = new StringBuilder();
        for (int i = from; i < to; i++) {
            text.append(String.format("%02x", data[i] & 0xFF));
        }
        return text.toString();
    }

    private static String tcpFlags(byte flags) {
        String[] names = {"FIN", "SYN", "RST", "PSH", "ACK", "URG"};
        StringBuilder text = new StringBuilder();
        // Only the low six flag bits are named, so ECE and CWR, the top two bits of the TCP flags
        // byte, never appear in the text.
        for (int i = 0; i < names.length; i++) {
            if ((flags & (1 << i)) != 0) {
                text.append(text.length() > 0 ? ", " : "").append(names[i]);
            }
        }
        return text.toString();
    }

    private static String mac(byte[] data, int at) {
        StringBuilder text = new StringBuilder();
        for (int i = at; i < at + 6; i++) {
            text.append(i > at ? ":" : "").append(String.format("%02x", data[i] & 0xFF));
        }
        return text.toString();
    }

    private static String address(byte[] data, int at, int length) {
        try {
            return IPUtil4Atic.compressIP(InetAddress.getByAddress(Arrays.copyOfRange(data, at, at + length)).getHostAddress());
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }

    static int u16(byte[] data, int at) {
        return ((data[at] & 0xFF) << 8) | (data[at + 1] & 0xFF);
    }

    private static long u32(byte[] data, int at) {
        return ((long) u16(data, at) << 16) | u16(data, at + 2);
    }

    private static long number(byte[] data, int at, boolean little) {
        if (!little) {
            return u32(data, at);
        }
        return (data[at] & 0xFFL) | (data[at + 1] & 0xFFL) << 8 | (data[at + 2] & 0xFFL) << 16 | (data[at + 3] & 0xFFL) << 24;
    }
}
