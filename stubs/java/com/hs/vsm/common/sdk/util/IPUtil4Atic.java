/*
 * Stand-in for the host product's IP address utility for ATIC (outside code).
 */
package com.hs.vsm.common.sdk.util;

/**
 * IPv4 and IPv6 address text forms.
 * <p>
 * The complete form writes every IPv4 byte with three decimal digits ("010.001.000.001") and every IPv6 group
 * with four lower-case hex digits ("2001:0db8:0000:0000:0000:0000:0000:0001"), so that addresses of one family
 * order as strings the way they order as numbers. The compressed form is the usual short one ("10.1.0.1",
 * "2001:db8::1").
 */
public final class IPUtil4Atic {
    private static final int IPV4_BYTES = 4;

    private static final int IPV6_BYTES = 16;

    private static final int IPV6_GROUPS = 8;

    private IPUtil4Atic() {
    }

    /**
     * Writes an address in its short form: IPv4 without leading zeros, IPv6 with leading zeros dropped and the
     * longest run of two or more zero groups written as "::". A "/mask" suffix is kept. Text that is not an
     * address is returned unchanged.
     *
     * @param ip address, may be null
     * @return the short form
     */
    public static String compressIP(String ip) {
        if (ip == null) {
            return null;
        }
        String address = ip.trim();
        String suffix = "";
        int slash = address.indexOf('/');
        if (slash >= 0) {
            suffix = address.substring(slash);
            address = address.substring(0, slash);
        }
        byte[] bytes = parse(address);
        if (bytes == null) {
            return ip;
        }
        if (bytes.length == IPV4_BYTES) {
            return formatIpv4(bytes, false) + suffix;
        }
        return compressIpv6(bytes) + suffix;
    }

    /**
     * Writes an IPv4 or IPv6 address in the complete form.
     *
     * @param ip address, may be null
     * @return the complete form, or null when the text is not an address
     */
    public static String convert2CompleteIp(String ip) {
        byte[] bytes = parse(ip);
        if (bytes == null) {
            return null;
        }
        return bytes.length == IPV4_BYTES ? formatIpv4(bytes, true) : completeIpv6(bytes);
    }

    /**
     * Writes an IPv6 address in the complete form.
     *
     * @param ip IPv6 address, may be null
     * @return the complete form, or null when the text is not an IPv6 address
     */
    public static String convert2CompleteIpV6(String ip) {
        byte[] bytes = parse(ip);
        if (bytes == null || bytes.length != IPV6_BYTES) {
            return null;
        }
        return completeIpv6(bytes);
    }

    /**
     * Checks a range given as {start, end}: both are addresses of the same family and start is not after end.
     *
     * @param startEnd {start, end}
     * @return whether the range is valid
     */
    public static boolean checkStartEndIpArray(String[] startEnd) {
        if (startEnd == null || startEnd.length != 2) {
            return false;
        }
        byte[] start = parse(startEnd[0]);
        byte[] end = parse(startEnd[1]);
        return start != null && end != null && start.length == end.length && compare(start, end) <= 0;
    }

    /**
     * Tells whether two ranges, each given as {start, end}, share an address. Ranges of different families, and
     * ranges that are not valid, never cross.
     *
     * @param ipRange {start, end}
     * @param otherIpRange {start, end}
     * @return whether the ranges overlap
     */
    public static boolean isCrossIpRange(String[] ipRange, String[] otherIpRange) {
        if (!checkStartEndIpArray(ipRange) || !checkStartEndIpArray(otherIpRange)) {
            return false;
        }
        byte[] start = parse(ipRange[0]);
        byte[] end = parse(ipRange[1]);
        byte[] otherStart = parse(otherIpRange[0]);
        byte[] otherEnd = parse(otherIpRange[1]);
        if (start.length != otherStart.length) {
            return false;
        }
        return compare(start, otherEnd) <= 0 && compare(otherStart, end) <= 0;
    }

    /**
     * Reads an IPv4 or IPv6 address.
     *
     * @param ip text
     * @return 4 or 16 bytes, or null when the text is not an address
     */
    private static byte[] parse(String ip) {
        if (ip == null) {
            return null;
        }
        String text = ip.trim();
        if (text.isEmpty()) {
            return null;
        }
        return text.indexOf(':') >= 0 ? parseIpv6(text) : parseIpv4(text);
    }

    private static byte[] parseIpv4(String text) {
        String[] parts = text.split("\\.", -1);
        if (parts.length != IPV4_BYTES) {
            return null;
        }
        byte[] bytes = new byte[IPV4_BYTES];
        for (int i = 0; i < IPV4_BYTES; i++) {
            String part = parts[i];
            if (part.isEmpty() || part.length() > 3) {
                return null;
            }
            int value = 0;
            for (int j = 0; j < part.length(); j++) {
                char c = part.charAt(j);
                if (c < '0' || c > '9') {
                    return null;
                }
                value = value * 10 + (c - '0');
            }
            if (value > 255) {
                return null;
            }
            bytes[i] = (byte) value;
        }
        return bytes;
    }

    private static byte[] parseIpv6(String text) {
        int doubleColon = text.indexOf("::");
        if (doubleColon >= 0 && text.indexOf("::", doubleColon + 1) >= 0) {
            return null;
        }
        int[] head;
        int[] tail;
        if (doubleColon >= 0) {
            head = parseGroups(text.substring(0, doubleColon), false);
            tail = parseGroups(text.substring(doubleColon + 2), true);
            if (head == null || tail == null || head.length + tail.length > IPV6_GROUPS - 1) {
                return null;
            }
        } else {
            head = parseGroups(text, true);
            tail = new int[0];
            if (head == null || head.length != IPV6_GROUPS) {
                return null;
            }
        }
        int[] groups = new int[IPV6_GROUPS];
        System.arraycopy(head, 0, groups, 0, head.length);
        System.arraycopy(tail, 0, groups, IPV6_GROUPS - tail.length, tail.length);
        byte[] bytes = new byte[IPV6_BYTES];
        for (int i = 0; i < IPV6_GROUPS; i++) {
            bytes[2 * i] = (byte) (groups[i] >> 8);
            bytes[2 * i + 1] = (byte) groups[i];
        }
        return bytes;
    }

    /**
     * Reads colon-separated hex groups; the last part may be an IPv4 address (two groups) when allowed.
     *
     * @param text groups, may be empty
     * @param ipv4Last whether the last part may be an IPv4 address
     * @return group values, or null when the text is not valid
     */
    private static int[] parseGroups(String text, boolean ipv4Last) {
        if (text.isEmpty()) {
            return new int[0];
        }
        String[] parts = text.split(":", -1);
        int count = parts.length;
        byte[] ipv4 = null;
        if (ipv4Last && parts[count - 1].indexOf('.') >= 0) {
            ipv4 = parseIpv4(parts[count - 1]);
            if (ipv4 == null) {
                return null;
            }
            count--;
        }
        int[] groups = new int[count + (ipv4 == null ? 0 : 2)];
        for (int i = 0; i < count; i++) {
            String part = parts[i];
            if (part.isEmpty() || part.length() > 4) {
                return null;
            }
            int value = 0;
            for (int j = 0; j < part.length(); j++) {
                int digit = Character.digit(part.charAt(j), 16);
                if (digit < 0) {
                    return null;
                }
                value = value * 16 + digit;
            }
            groups[i] = value;
        }
        if (ipv4 != null) {
            groups[count] = ((ipv4[0] & 0xff) << 8) | (ipv4[1] & 0xff);
            groups[count + 1] = ((ipv4[2] & 0xff) << 8) | (ipv4[3] & 0xff);
        }
        return groups;
    }

    private static String formatIpv4(byte[] bytes, boolean complete) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < IPV4_BYTES; i++) {
            if (i > 0) {
                sb.append('.');
            }
            int value = bytes[i] & 0xff;
            sb.append(complete ? String.format("%03d", value) : String.valueOf(value));
        }
        return sb.toString();
    }

    private static int group(byte[] bytes, int i) {
        return ((bytes[2 * i] & 0xff) << 8) | (bytes[2 * i + 1] & 0xff);
    }

    private static String completeIpv6(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < IPV6_GROUPS; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%04x", group(bytes, i)));
        }
        return sb.toString();
    }

    private static String compressIpv6(byte[] bytes) {
        // the longest run of at least two zero groups, the first one on a tie
        int bestStart = -1;
        int bestLength = 1;
        for (int i = 0; i < IPV6_GROUPS; i++) {
            if (group(bytes, i) != 0) {
                continue;
            }
            int j = i;
            while (j < IPV6_GROUPS && group(bytes, j) == 0) {
                j++;
            }
            if (j - i > bestLength) {
                bestStart = i;
                bestLength = j - i;
            }
            i = j;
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
            sb.append(Integer.toHexString(group(bytes, i)));
        }
        return sb.toString();
    }

    private static int compare(byte[] a, byte[] b) {
        for (int i = 0; i < a.length; i++) {
            int diff = (a[i] & 0xff) - (b[i] & 0xff);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
