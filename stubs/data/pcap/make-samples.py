#!/usr/bin/env python3
"""Writes the sample capture files of the packet file stand-in (AticBis/packetFileService).

pcap/<collector IP>/<name>.pcap, libpcap format (little-endian, microseconds, Ethernet):
  http-flood.pcap  TCP SYNs and HTTP GETs to 203.0.113.10:80, two ICMP echoes, one IPv6 UDP packet;
  dns-flood.pcap   DNS queries to 203.0.113.53 and "No such name" replies.
Run from this folder: python3 make-samples.py
"""
import os
import struct

BASE = 1704164645  # 2024-01-02 03:04:05 UTC
MAC_A = bytes.fromhex("020000000001")
MAC_B = bytes.fromhex("020000000002")


def checksum(data):
    if len(data) % 2:
        data += b"\0"
    total = sum(struct.unpack("!%dH" % (len(data) // 2), data))
    while total >> 16:
        total = (total & 0xFFFF) + (total >> 16)
    return ~total & 0xFFFF


def ip4(src, dst, proto, payload, ident):
    a = bytes(int(x) for x in src.split("."))
    b = bytes(int(x) for x in dst.split("."))
    header = struct.pack("!BBHHHBBH4s4s", 0x45, 0, 20 + len(payload), ident, 0, 64, proto, 0, a, b)
    header = header[:10] + struct.pack("!H", checksum(header)) + header[12:]
    return MAC_B + MAC_A + b"\x08\x00" + header + payload


def ip6(src, dst, proto, payload):
    import ipaddress
    header = struct.pack("!IHBB", 0x60000000, len(payload), proto, 64)
    header += ipaddress.IPv6Address(src).packed + ipaddress.IPv6Address(dst).packed
    return MAC_B + MAC_A + b"\x86\xdd" + header + payload


def tcp(sport, dport, flags, seq, data=b""):
    return struct.pack("!HHIIBBHHH", sport, dport, seq, 0, 5 << 4, flags, 8192, 0, 0) + data


def udp(sport, dport, data):
    return struct.pack("!HHHH", sport, dport, 8 + len(data), 0) + data


def icmp_echo(ident, seq, data):
    body = struct.pack("!BBHHH", 8, 0, 0, ident, seq) + data
    return body[:2] + struct.pack("!H", checksum(body)) + body[4:]


def dns(ident, flags, name):
    qname = b"".join(bytes([len(p)]) + p.encode() for p in name.split(".")) + b"\0"
    return struct.pack("!HHHHHH", ident, flags, 1, 0, 0, 0) + qname + struct.pack("!HH", 1, 1)


def write(path, frames):
    with open(path, "wb") as out:
        out.write(struct.pack("<IHHiIII", 0xA1B2C3D4, 2, 4, 0, 0, 65535, 1))
        for i, frame in enumerate(frames):
            out.write(struct.pack("<IIII", BASE + i // 4, (i % 4) * 250000, len(frame), len(frame)))
            out.write(frame)


def http_flood():
    frames = []
    sources = [("192.0.2.7", 6), ("192.0.2.8", 3), ("198.51.100.4", 1)]
    n = 0
    for src, count in sources:
        for _ in range(count):
            n += 1
            frames.append(ip4(src, "203.0.113.10", 6, tcp(40000 + n, 80, 0x02, 1000 * n), n))
    gets = [("192.0.2.7", "/login.php"), ("192.0.2.7", "/login.php"), ("192.0.2.9", "/login.php"),
            ("192.0.2.9", "/index.html")]
    for src, path in gets:
        n += 1
        data = ("GET %s HTTP/1.1\r\nHost: shop.example\r\nUser-Agent: flood/1.0\r\n\r\n" % path).encode()
        frames.append(ip4(src, "203.0.113.10", 6, tcp(40000 + n, 80, 0x18, 1000 * n, data), n))
    for seq in (1, 2):
        n += 1
        frames.append(ip4("192.0.2.8", "203.0.113.10", 1, icmp_echo(7, seq, b"abcdefghijklmnop"), n))
    frames.append(ip6("2001:db8::7", "2001:db8::10", 17, udp(5000, 80, b"ping6")))
    return frames


def dns_flood():
    frames = []
    queries = [("192.0.2.20", "a1.example.com"), ("192.0.2.20", "b2.example.com"),
               ("192.0.2.21", "c3.example.com"), ("192.0.2.22", "nx1.example.com"),
               ("192.0.2.22", "nx2.example.com")]
    for i, (src, name) in enumerate(queries):
        frames.append(ip4(src, "203.0.113.53", 17, udp(53000 + i, 53, dns(0x1000 + i, 0x0100, name)), i + 1))
    replies = [("192.0.2.22", "nx1.example.com"), ("192.0.2.22", "nx1.example.com"),
               ("192.0.2.22", "nx2.example.com")]
    for i, (dst, name) in enumerate(replies):
        frames.append(ip4("203.0.113.53", dst, 17, udp(53, 53003 + i, dns(0x2000 + i, 0x8183, name)), 20 + i))
    return frames


if __name__ == "__main__":
    folder = os.path.join(os.path.dirname(os.path.abspath(__file__)), "10.3.0.1")
    os.makedirs(folder, exist_ok=True)
    write(os.path.join(folder, "http-flood.pcap"), http_flood())
    write(os.path.join(folder, "dns-flood.pcap"), dns_flood())
