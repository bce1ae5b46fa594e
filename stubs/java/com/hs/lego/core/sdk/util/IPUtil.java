/*
 * Stand-in for the platform's IP address utility (outside code): IPv4 and IPv6 address and subnet
 * arithmetic.
 */
package com.hs.lego.core.sdk.util;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * IPv4/IPv6 address checks, subnet ranges and range arithmetic. Addresses are given and returned
 * as text (IPv4 dotted, IPv6 in its shortest form); a range is String[2]{start, end}.
 */
public final class IPUtil {
    private static final int IPV4_BITS = 32;

    private static final int IPV6_BITS = 128;

    private static final int IPV6_GROUPS = 8;

    private IPUtil() {
    }

    /**
     * Whether the text is a dotted IPv4 address, e.g. "10.0.0.1".
     */
    public static boolean isIpv4(String ip) {
        return null != parseIpv4(ip);
    }

    /**
     * Whether the text is an IPv6 address, e.g. "2001:db8::1" or "::ffff:10.0.0.1".
     */
    public static boolean isIpv6(String ip) {
        return null != parseIpv6(ip);
    }

    /**
     * The first and last address of the subnet ip/mask, e.g. ("10.1.2.3", 24) gives
     * {"10.1.2.0", "10.1.2.255"}.
     */
    public static String[] getSubnetRange(String ip, int mask) {
        Address address = parse(ip);
        checkMask(mask, address.bits);
        int hostBits = address.bits - mask;
        BigInteger start = address.value.shiftRight(hostBits).shiftLeft(hostBits);
        BigInteger end = start.or(BigInteger.ONE.shiftLeft(hostBits).subtract(BigInteger.ONE));
        return new String[] {format(start, address.bits), format(end, address.bits)};
    }

    /**
     * The fewest subnets "ip/mask" that together cover exactly the range from startIp to endIp,
     * in ascending order. Empty when startIp is after endIp.
     */
    public static String[] getNetworkSegment(String startIp, String endIp) {
        Address start = parse(startIp);
        Address end = parse(endIp);
        checkSameFamily(start, end);
        List<String> segments = new ArrayList<String>();
        BigInteger current = start.value;
        while (current.compareTo(end.value) <= 0) {
            int hostBits = current.signum() == 0 ? start.bits : current.getLowestSetBit();
            // shrink the block until it ends inside the range
            while (hostBits > 0 && current.add(BigInteger.ONE.shiftLeft(hostBits)).subtract(BigInteger.ONE)
                    .compareTo(end.value) > 0) {
                hostBits--;
            }
            segments.add(format(current, start.bits) + "/" + (start.bits - hostBits));
            current = current.add(BigInteger.ONE.shiftLeft(hostBits));
        }
        return segments.toArray(new String[segments.size()]);
    }

    /**
     * Splits the subnet "ip/mask" into the subnets of length maskBit that it holds, as
     * "ip/maskBit" in ascending order. A maskBit not longer than mask gives the subnet itself.
     */
    public static List<String> spiltNetworkSegmentByMask(String ipAndMask, int maskBit) {
        String[] parts = ipAndMask.split("/");
        Address address = parse(parts[0].trim());
        int mask = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : address.bits;
        checkMask(mask, address.bits);
        List<String> segments = new ArrayList<String>();
        String[] range = getSubnetRange(parts[0].trim(), mask);
        if (maskBit <= mask) {
            segments.add(range[0] + "/" + mask);
            return segments;
        }
        checkMask(maskBit, address.bits);
        BigInteger current = parse(range[0]).value;
        BigInteger end = parse(range[1]).value;
        BigInteger step = BigInteger.ONE.shiftLeft(address.bits - maskBit);
        while (current.compareTo(end) <= 0) {
            segments.add(format(current, address.bits) + "/" + maskBit);
            current = current.add(step);
        }
        return segments;
    }

    /**
     * What remains of the range after taking away the other range: nothing, one range or two
     * ranges. A range of the other address family is left whole.
     */
    public static List<String[]> getIpRangeExceptOther(String[] range, String[] other) {
        List<String[]> result = new ArrayList<String[]>();
        Address start = parse(range[0]);
        Address end = parse(range[1]);
        Address otherStart = parse(other[0]);
        Address otherEnd = parse(other[1]);
        if (start.bits != otherStart.bits || otherEnd.value.compareTo(start.value) < 0
                || otherStart.value.compareTo(end.value) > 0) {
            result.add(new String[] {range[0], range[1]});
            return result;
        }
        if (start.value.compareTo(otherStart.value) < 0) {
            result.add(new String[] {range[0], format(otherStart.value.subtract(BigInteger.ONE), start.bits)});
        }
        if (end.value.compareTo(otherEnd.value) > 0) {
            result.add(new String[] {format(otherEnd.value.add(BigInteger.ONE), start.bits), range[1]});
        }
        return result;
    }

    /**
     * Compares two addresses by value: negative, zero or positive. IPv4 addresses come before
     * IPv6 addresses.
     */
    public static int compareTo(String ip1, String ip2) {
        Address address1 = parse(ip1);
        Address address2 = parse(ip2);
        if (address1.bits != address2.bits) {
            return address1.bits < address2.bits ? -1 : 1;
        }
        return address1.value.compareTo(address2.value);
    }

    /**
     * The address just before ip; the lowest address ("0.0.0.0", "::") gives itself.
     */
    public static String ipPrevious(String ip) {
        Address address = parse(ip);
        if (address.value.signum() == 0) {
            return format(address.value, address.bits);
        }
        return format(address.value.subtract(BigInteger.ONE), address.bits);
    }

    private static void checkMask(int mask, int bits) {
        if (mask < 0 || mask > bits) {
            throw new IllegalArgumentException("invalid mask: " + mask);
        }
    }

    private static void checkSameFamily(Address address1, Address address2) {
        if (address1.bits != address2.bits) {
            throw new IllegalArgumentException("addresses of different families");
        }
    }

    private static Address parse(String ip) {
        BigInteger value = parseIpv4(ip);
        if (null != value) {
            return new Address(value, IPV4_BITS);
        }
        value = parseIpv6(ip);
        if (null != value) {
            return new Address(value, IPV6_BITS);
        }
        throw new IllegalArgumentException("invalid ip address: " + ip);
    }

    private static BigInteger parseIpv4(String ip) {
        if (null == ip) {
            return null;
        }
        String[] parts = ip.split("\\.", -1);
        if (parts.length != 4) {
            return null;
        }
        long value = 0;
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3 || !isDigits(part)) {
                return null;
            }
            int octet = Integer.parseInt(part);
            if (octet > 255) {
                return null;
            }
            value = (value << 8) | octet;
        }
        return BigInteger.valueOf(value);
    }

    private static BigInteger parseIpv6(String ip) {
        if (null == ip || ip.length() < 2 || ip.indexOf(':') < 0) {
            return null;
        }
        String text = ip;
        // an IPv4 address in the last 32 bits
        BigInteger tail = null;
        int lastColon = text.lastIndexOf(':');
        if (text.indexOf('.', lastColon) > 0) {
            tail = parseIpv4(text.substring(lastColon + 1));
            if (null == tail) {
                return null;
            }
            text = text.substring(0, lastColon + 1) + "0:0";
        }
        int doubleColon = text.indexOf("::");
        if (doubleColon >= 0 && text.indexOf("::", doubleColon + 1) >= 0) {
            return null;
        }
        List<String> head = new ArrayList<String>();
        List<String> rest = new ArrayList<String>();
        if (doubleColon >= 0) {
            if (!splitGroups(text.substring(0, doubleColon), head)
                    || !splitGroups(text.substring(doubleColon + 2), rest)
                    || head.size() + rest.size() > IPV6_GROUPS - 1) {
                return null;
            }
        } else if (!splitGroups(text, head) || head.size() != IPV6_GROUPS) {
            return null;
        }
        List<String> groups = new ArrayList<String>(head);
        for (int i = head.size() + rest.size(); i < IPV6_GROUPS; i++) {
            groups.add("0");
        }
        groups.addAll(rest);
        BigInteger value = BigInteger.ZERO;
        for (String group : groups) {
            value = value.shiftLeft(16).or(BigInteger.valueOf(Integer.parseInt(group, 16)));
        }
        if (null != tail) {
            value = value.shiftRight(IPV4_BITS).shiftLeft(IPV4_BITS).or(tail);
        }
        return value;
    }

    /**
     * Splits colon-separated hex groups of 1 to 4 digits; an empty text gives no group.
     */
    private static boolean splitGroups(String text, List<String> groups) {
        if (text.isEmpty()) {
            return true;
        }
        for (String group : text.split(":", -1)) {
            if (group.isEmpty() || group.length() > 4) {
                return false;
            }
            for (int i = 0; i < group.length(); i++) {
                if (Character.digit(group.charAt(i), 16) < 0) {
                    return false;
                }
            }
            groups.add(group);
        }
        return true;
    }

    private static boolean isDigits(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    private static String format(BigInteger value, int bits) {
        if (bits == IPV4_BITS) {
            long v = value.longValue();
            return ((v >> 24) & 0xFF) + "." + ((v >> 16) & 0xFF) + "." + ((v >> 8) & 0xFF) + "." + (v & 0xFF);
        }
        int[] groups = new int[IPV6_GROUPS];
        for (int i = 0; i < IPV6_GROUPS; i++) {
            groups[i] = value.shiftRight(16 * (IPV6_GROUPS - 1 - i)).intValue() & 0xFFFF;
        }
        // the longest run of two or more zero groups (the first one on a tie) becomes "::"
        int bestStart = -1;
        int bestLength = 1;
        for (int i = 0; i < IPV6_GROUPS; i++) {
            int j = i;
            while (j < IPV6_GROUPS && groups[j] == 0) {
                j++;
            }
            if (j - i > bestLength) {
                bestStart = i;
                bestLength = j - i;
            }
            i = Math.max(i, j);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < IPV6_GROUPS; i++) {
            if (i == bestStart) {
                sb.append("::");
                i += bestLength - 1;
                continue;
            }
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':') {
                sb.append(':');
            }
            sb.append(Integer.toHexString(groups[i]).toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }

    /**
     * An address value and the bit count of its family (32 or 128).
     */
    private static final class Address {
        private final BigInteger value;

        private final int bits;

        private Address(BigInteger value, int bits) {
            this.value = value;
            this.bits = bits;
        }
    }
}
